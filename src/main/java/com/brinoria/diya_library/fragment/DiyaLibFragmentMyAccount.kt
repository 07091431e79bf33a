/*
 * Runs the account screen. Each menu row checks connectivity and, where needed, the stored login
 * status, then opens another activity, a policy page in DiyaLibWebView, a guest prompt or a
 * confirmation dialog. The Language and Customer Support rows share one request: getLanguage sends
 * a LanguageList call through the ViewModel, and the getlanguagelist observer uses
 * clickcustomercare to pick which dialog to show, while languageclick ignores repeat taps until
 * that observer runs. The same observer builds customercaredetails as HTML; callDialog renders it
 * in a WebView, and later support taps reuse it. Logout and account deletion clear the same stored
 * user fields, then restart at an entry activity chosen by the DIRECT_APP preference.
 */
package com.brinoria.diya_library.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibActivityHomePageDynamic
import com.brinoria.diya_library.activity.DiyaLibAddressList
import com.brinoria.diya_library.activity.DiyaLibCartList
import com.brinoria.diya_library.activity.DiyaLibMyOrder
import com.brinoria.diya_library.activity.DiyaLibWebView
import com.brinoria.diya_library.activity.DiyaLibWishList
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.databinding.DiyaLibLayoutFragmentMyAccountNewBinding
import com.brinoria.diya_library.model.DiyaLibLanguageListModel
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.objects.DiyaLibCountValues
import com.brinoria.diya_library.objects.DiyaLibGotoKeys
import com.brinoria.diya_library.objects.DiyaLibOtherMenuClick
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.URL_ABOUT
import com.brinoria.diya_library.support.URL_PRIVACY
import com.brinoria.diya_library.support.URL_REFUND
import com.brinoria.diya_library.support.URL_SHIPPING
import com.brinoria.diya_library.support.URL_TERMS
import com.brinoria.diya_library.support.messageLoading
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserLoginStatus
import com.brinoria.diya_library.support.putUserLoginStatus
import com.brinoria.diya_library.support.putUserId
import com.brinoria.diya_library.support.putUserMobile
import com.brinoria.diya_library.support.putUserAddressId
import com.brinoria.diya_library.support.putUserName
import com.brinoria.diya_library.support.putUserWishList
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getAppFCMToken
import com.brinoria.diya_library.support.loadingProgress
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.DiyaLibUtils.custom_tabs
import com.brinoria.diya_library.support.DiyaLibUtils.isNetworkAvailable
import com.brinoria.diya_library.support.DiyaLibUtils.sentFcm
import com.brinoria.diya_library.support.DiyaLibUtils.setAppLanguageProperty
import com.brinoria.diya_library.support.DiyaLibUtils.showToastMessage

import java.util.HashSet
import java.util.Locale

/**
 * Every step reads fragmentActivityMyAccount, so the fragment must be attached to an
 * AppCompatActivity before onCreate. The ViewModel is created in onCreateView, and its two
 * LiveData observers bring the language-list and account-delete results back here.
 */
class DiyaLibFragmentMyAccount : Fragment() {
    /**
     * Filled from the ARG_COLUMN_COUNT argument in onCreate; stays 1 when the fragment is built
     * without arguments.
     */
    private var columnCount = 1


    lateinit var binding: DiyaLibLayoutFragmentMyAccountNewBinding
    /**
     * Set true when a LanguageList request is sent and reset only in the getlanguagelist observer,
     * so further taps on Language or Customer Support are ignored while a request is pending.
     */
    var languageclick = false
    lateinit var viewModel: DiyaLibViewModel

    lateinit var fragmentActivityMyAccount: AppCompatActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The property is assigned only for an AppCompatActivity host. Because it is lateinit, any
        // later read under another host throws UninitializedPropertyAccessException.
        if (context is AppCompatActivity) {
            fragmentActivityMyAccount = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
        // onAttach has already run, so the activity reference is set here. Logs one SCREEN_VIEW
        // event per fragment creation, with the screen name suffixed by the value returned from
        // getUserFromApp.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(fragmentActivityMyAccount)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_FRAGMENT_MY_ACCOUNT_${getUserFromApp(fragmentActivityMyAccount)}")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this::class.java.simpleName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DiyaLibLayoutFragmentMyAccountNewBinding.inflate(inflater, container, false)
        // Order here is network first, then login. A guest gets the register prompt keyed
        // "address" instead of the address list, and the list is told it was opened from
        // "myaccount".
        binding.myaddress.setOnClickListener {
            if (!isNetworkAvailable(fragmentActivityMyAccount)) {
                showToastMessage(fragmentActivityMyAccount, NET_CHECK)
                return@setOnClickListener
            }
            val loginStatus = getUserLoginStatus(fragmentActivityMyAccount).lowercase()
            if (loginStatus == "success") {
                val intent = Intent(fragmentActivityMyAccount, DiyaLibAddressList::class.java)
                intent.putExtra("activity_from", "myaccount")
                startActivity(intent)
            } else {
                alartDialogfunction("address")
            }

        }

        // This handler never opens the language picker itself. clickcustomercare 0 tells the
        // getlanguagelist observer to rebuild the support text and then show the picker.
        binding.language.setOnClickListener {
            if (isNetworkAvailable(fragmentActivityMyAccount)) {
                if (!languageclick) {
                    languageclick = true
                    clickcustomercare = 0
                    getLanguage()
                }
            } else {
                showToastMessage(fragmentActivityMyAccount, NET_CHECK)
            }
        }

        binding.customerSupport.setOnClickListener {
            if (isNetworkAvailable(fragmentActivityMyAccount)) {
                // Support text is fetched once. While customercaredetails is empty, a LanguageList
                // request runs in mode 1 and the observer opens callDialog; after that the cached
                // HTML is shown directly. A Language tap also rebuilds it, filtered for the
                // language stored at that moment.
                if (customercaredetails.isEmpty()) {
                    if (!languageclick) {
                        languageclick = true
                        clickcustomercare = 1
                        getLanguage()
                    }
                } else {
                    callDialog()
                }

            } else {
                showToastMessage(fragmentActivityMyAccount, NET_CHECK)
            }
        }

        binding.wishlist.setOnClickListener {
            if (isNetworkAvailable(fragmentActivityMyAccount)) {
                // Writes an empty string under WISH_LIST before opening the wish list. There is no
                // login check, so guests can open it too.
                DiyaLibUtils.diyaSharedPreference.putString(fragmentActivityMyAccount, "", "WISH_LIST")
                startActivity(Intent(fragmentActivityMyAccount, DiyaLibWishList::class.java))
            } else {
                showToastMessage(fragmentActivityMyAccount, NET_CHECK)
            }

        }

        binding.mycart.setOnClickListener {
            // Unlike the address row, login is checked before connectivity, so a guest who is
            // offline still sees the register prompt rather than the network toast.
            val loginStatus = getUserLoginStatus(fragmentActivityMyAccount).lowercase()
            if (loginStatus == "success") {
                if (!isNetworkAvailable(fragmentActivityMyAccount)) {
                    showToastMessage(fragmentActivityMyAccount, NET_CHECK)
                    return@setOnClickListener
                }
                val intent = Intent(fragmentActivityMyAccount, DiyaLibCartList::class.java)
                intent.putExtra("activity_from", "wishlist")
                startActivity(intent)
            } else {
                alartDialogfunction("mycart")
            }
        }

        // All five policy rows share one pattern: with no network they show a toast, otherwise
        // they open DiyaLibWebView with the matching URL constant in the "url" extra.
        binding.aboutus.setOnClickListener {
            if (!isNetworkAvailable(fragmentActivityMyAccount)) {
                showToastMessage(fragmentActivityMyAccount, NET_CHECK)
                return@setOnClickListener
            }
            val i = Intent(fragmentActivityMyAccount, DiyaLibWebView::class.java)
            i.putExtra("url", URL_ABOUT)
            startActivity(i)
        }

        binding.cancelrefund.setOnClickListener {
            if (!isNetworkAvailable(fragmentActivityMyAccount)) {
                showToastMessage(fragmentActivityMyAccount, NET_CHECK)
                return@setOnClickListener
            }
            val i = Intent(fragmentActivityMyAccount, DiyaLibWebView::class.java)
            i.putExtra("url", URL_REFUND)
            startActivity(i)
        }

        binding.privacypolicy.setOnClickListener {
            if (!isNetworkAvailable(fragmentActivityMyAccount)) {
                showToastMessage(fragmentActivityMyAccount, NET_CHECK)
                return@setOnClickListener
            }
            val i = Intent(fragmentActivityMyAccount, DiyaLibWebView::class.java)
            i.putExtra("url", URL_PRIVACY)
            startActivity(i)
        }

        binding.shipping.setOnClickListener {
            if (!isNetworkAvailable(fragmentActivityMyAccount)) {
                showToastMessage(fragmentActivityMyAccount, NET_CHECK)
                return@setOnClickListener
            }
            val i = Intent(fragmentActivityMyAccount, DiyaLibWebView::class.java)
            i.putExtra("url", URL_SHIPPING)
            startActivity(i)
        }

        binding.termscondition.setOnClickListener {
            if (!isNetworkAvailable(fragmentActivityMyAccount)) {
                showToastMessage(fragmentActivityMyAccount, NET_CHECK)
                return@setOnClickListener
            }
            val i = Intent(fragmentActivityMyAccount, DiyaLibWebView::class.java)
            i.putExtra("url", URL_TERMS)
            startActivity(i)
        }

        binding.myorders.setOnClickListener {
            // Same order as the cart row: a guest is prompted with the key "myorder" whether or
            // not the network is up.
            val loginStatus = getUserLoginStatus(fragmentActivityMyAccount).lowercase()
            if (loginStatus == "success") {
                if (!isNetworkAvailable(fragmentActivityMyAccount)) {
                    showToastMessage(fragmentActivityMyAccount, NET_CHECK)
                    return@setOnClickListener
                }
                startActivity(Intent(fragmentActivityMyAccount, DiyaLibMyOrder::class.java))
            } else {
                alartDialogfunction("myorder")
            }
        }

        binding.profileMobile.setOnClickListener {
            val loginStatus = getUserLoginStatus(fragmentActivityMyAccount).lowercase()
            // Acts only when the lowercased status is exactly empty. Any other non-success value
            // makes the tap do nothing, even though onResume still shows "Click to Login." for it.
            if (loginStatus == "") {
                DiyaLibGotoKeys.keyFrom = "fragmentcart"
                startActivity(Intent(fragmentActivityMyAccount, DiyaLibMobileNumbereRegistration::class.java))
            }
        }

        // One row serves both actions. A logged-in user gets a logout confirmation; anyone else
        // goes to mobile registration with keyFrom "fragmentcart", matching the Login label that
        // onResume sets.
        binding.logout.setOnClickListener {
            if (!isNetworkAvailable(fragmentActivityMyAccount)) {
                showToastMessage(fragmentActivityMyAccount, NET_CHECK)
                return@setOnClickListener
            }
            val loginStatus = getUserLoginStatus(fragmentActivityMyAccount).lowercase()
            if (loginStatus == "success") {
                val alertDialogBuilder = AlertDialog.Builder(fragmentActivityMyAccount)
                // set message of alert dialog
                alertDialogBuilder.setMessage("Are you sure want to logout?").setCancelable(false)
                    .setPositiveButton("Logout") { dialogInterface, i ->
                        putUserLoginStatus(fragmentActivityMyAccount, "")
                        // Together with the login status cleared just above, this empties the
                        // stored id, mobile, address id, name and wish list. The delete observer
                        // clears the same set, so both exits leave the same guest state.
                        putUserId(fragmentActivityMyAccount, "")
                        putUserMobile(fragmentActivityMyAccount, "")
                        putUserAddressId(fragmentActivityMyAccount, "")
                        putUserName(fragmentActivityMyAccount, "")
                        putUserWishList(fragmentActivityMyAccount, HashSet())

                        // DIRECT_APP 0 restarts at DiyaLibActivityHomePageDynamic. Any other value
                        // restarts at the activity from getOpenActivity; if that is null, nothing
                        // starts, the dialog closes and the user stays here with the data already
                        // cleared. NEW_TASK with CLEAR_TASK drops the existing back stack, so no
                        // earlier screen survives the restart.
                        if (DiyaLibUtils.diyaSharedPreference.getInt(fragmentActivityMyAccount, "DIRECT_APP") == 0) {
                            val intent = Intent(
                                context, DiyaLibActivityHomePageDynamic::class.java
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent.putExtra("activity_from", "language")
                            fragmentActivityMyAccount.startActivity(intent)
                            fragmentActivityMyAccount.finish()
                        } else {
                            if (DiyaLibUtils.getOpenActivity(fragmentActivityMyAccount) != null) {
                                val intent = Intent(
                                    context, DiyaLibUtils.getOpenActivity(fragmentActivityMyAccount)
                                )
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                intent.putExtra("activity_from", "language")
                                fragmentActivityMyAccount.startActivity(intent)
                                fragmentActivityMyAccount.finish()
                            }
                        }

                    }.setNegativeButton("Cancel") { dialogInterface, i ->
                        dialogInterface.dismiss()
                    }

                // create alert dialog
                val alertDialog = alertDialogBuilder.create()
                // show alert dialog
                alertDialog.setTitle("Logout")
                alertDialog.show()
            } else {
                DiyaLibGotoKeys.keyFrom = "fragmentcart"
                startActivity(Intent(fragmentActivityMyAccount, DiyaLibMobileNumbereRegistration::class.java))
            }
        }

        binding.delete.setOnClickListener {
            // This row makes no network or login check before asking. Confirming calls
            // deleteProfile, whose result arrives in the getaccoutdelet observer. The dialog is
            // not cancelable, so only its two buttons close it.
            val alertDialogBuilder = AlertDialog.Builder(fragmentActivityMyAccount)
            // set message of alert dialog
            alertDialogBuilder.setMessage("Are you sure want to Delete your Account?\n(All your history will be deleted from server like address, order history, wishlist, cart products)").setCancelable(false)
                .setPositiveButton("Delete") { dialogInterface, i ->
                    deleteProfile()
                }.setNegativeButton("Cancel") { dialogInterface, i ->
                    dialogInterface.dismiss()
                }

            // create alert dialog
            val alertDialog = alertDialogBuilder.create()

            // show alert dialog
            alertDialog.setTitle("Delete Account")
            alertDialog.show()
        }

        // DIRECT_APP 1 shows the extra menu block and the Language row. Every other value, 0
        // included, hides both, so a language change is reachable from here only in that mode.
        if (DiyaLibSharedPreference().getInt(fragmentActivityMyAccount, "DIRECT_APP") == 1) {
            binding.othermenulayout.visibility = View.VISIBLE
            binding.language.visibility = View.VISIBLE
        } else {
            binding.othermenulayout.visibility = View.GONE
            binding.language.visibility = View.GONE
        }

        binding.rateus.setOnClickListener {
            // Each callback is a nullable function held in DiyaLibOtherMenuClick. If none was
            // registered, ?.invoke makes the tap do nothing.
            DiyaLibOtherMenuClick.functionRateus?.invoke()
        }
        binding.feedback.setOnClickListener {
            DiyaLibOtherMenuClick.functionFeedback?.invoke()
        }
        binding.appshare.setOnClickListener {
            DiyaLibOtherMenuClick.functionAppShare?.invoke()
        }

        binding.versioncodeText.text = "Version : " + getVersionName(fragmentActivityMyAccount)

        // Assigns the lateinit viewModel that getLanguage and deleteProfile read; the click
        // handlers can only fire after this has run. The observers are tied to viewLifecycleOwner,
        // so they are removed when this view is destroyed.
        initViewModel()

        // Picks the profile logo from the stored language code. Codes "2" to "5" each have their
        // own drawable; any other value, including "1" or empty, gets the default logo.
        if (getUserLanguage(fragmentActivityMyAccount) == "2") {
            binding.profilePicture.setImageResource(R.drawable.diya_app_logo)
        } else if (getUserLanguage(fragmentActivityMyAccount) == "3") {
            binding.profilePicture.setImageResource(R.drawable.diya_logo_telugu)
        } else if (getUserLanguage(fragmentActivityMyAccount) == "5") {
            binding.profilePicture.setImageResource(R.drawable.diya_logo_kanada)
        } else if (getUserLanguage(fragmentActivityMyAccount) == "4") {
            binding.profilePicture.setImageResource(R.drawable.diya_logo_hindi)
        } else {
            binding.profilePicture.setImageResource(R.drawable.diya_logo_english)
        }

        return binding.root
    }

    /**
     * Shows the shared loading dialog, then requests the LanguageList action. Both the result
     * handling and the dismissal of that dialog happen in the getlanguagelist observer.
     */
    private fun getLanguage() {
        loadingProgress(fragmentActivityMyAccount, messageLoading, false).show()
        val map = mutableMapOf<String, String>()
        map["action"] = "LanguageList"
        viewModel.getLanguageList(fragmentActivityMyAccount, map)
    }

    /**
     * Sends the profileDelete action with the stored mobile as the only account key. The
     * getaccoutdelet observer dismisses the loading dialog on every response it receives.
     */
    private fun deleteProfile() {
        loadingProgress(fragmentActivityMyAccount, messageLoading, false).show()
        val map = mutableMapOf<String, String>()
        map["action"] = "profileDelete"
        map["mobile"] = getUserMobile(fragmentActivityMyAccount)
        viewModel.getaccountdelete(fragmentActivityMyAccount, map)
    }

    private fun initViewModel() {
        // The !! throws a NullPointerException if getRetrofitInstance returns null, so view
        // creation fails when no Retrofit instance comes back for diyaBaseUrl.
        val factory = DiyaLibViewModelFactory(DiyaLibRepository(DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)!!.create(DiyaLibRetrofitInterface::class.java)))
        // Scoped to the fragment, so the ViewModel and its LiveData outlive a rebuild of the view.
        // An observer attached after a rebuild is handed the last stored value straight away.
        viewModel = ViewModelProvider(this, factory).get(DiyaLibViewModel::class.java)

        viewModel.getaccoutdelet.observe(viewLifecycleOwner) {
            // The loading dialog is dismissed before the status is checked, so it closes on both
            // success and failure.
            if (isloadingInit(fragmentActivityMyAccount) && loadingDialog.isShowing) loadingDialog.dismiss()
            // Lowercasing with Locale.ROOT makes "Success" and "SUCCESS" count too. Any other
            // status only shows a toast and leaves the stored user data untouched.
            if (it.status.lowercase(Locale.ROOT) == "success") {
                putUserLoginStatus(fragmentActivityMyAccount, "")
                putUserId(fragmentActivityMyAccount, "")
                putUserMobile(fragmentActivityMyAccount, "")
                putUserAddressId(fragmentActivityMyAccount, "")
                putUserName(fragmentActivityMyAccount, "")
                putUserWishList(fragmentActivityMyAccount, HashSet())
                // The server's message is shown as is in a non-cancelable dialog. Ok is the only
                // way out, and it leads to the restart below, or to nothing when DIRECT_APP is not
                // 0 and getOpenActivity returns null.
                val msg = it.message
                val alertDialogBuilder = AlertDialog.Builder(fragmentActivityMyAccount)
                // set message of alert dialog
                alertDialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton("Ok") { dialogInterface, i ->
                    if (DiyaLibUtils.diyaSharedPreference.getInt(fragmentActivityMyAccount, "DIRECT_APP") == 0) {
                        val intent = Intent(
                            context, DiyaLibActivityHomePageDynamic::class.java
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("activity_from", "language")
                        fragmentActivityMyAccount.startActivity(intent)
                        fragmentActivityMyAccount.finish()
                    } else {
                        if (DiyaLibUtils.getOpenActivity(fragmentActivityMyAccount) != null) {
                            val intent = Intent(
                                context, DiyaLibUtils.getOpenActivity(fragmentActivityMyAccount)
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent.putExtra("activity_from", "language")
                            fragmentActivityMyAccount.startActivity(intent)
                            fragmentActivityMyAccount.finish()
                        }
                    }

                }
                // create alert dialog
                val alertDialog = alertDialogBuilder.create()
                // show alert dialog
                alertDialog.setTitle("Account Delete")
                alertDialog.show()
            } else {
                showToastMessage(fragmentActivityMyAccount, "Something went wrong. Please try again")
            }
        }

        // Handles both uses of the language list. The loading dialog is dismissed only at the end,
        // after the chosen dialog has already been shown.
        viewModel.getlanguagelist.observe(viewLifecycleOwner) { it1 ->
            languageclick = false
            val arrayList = it1.languagelist
            // The response becomes the shared arrayDiyaLangList, which the adapter later reads and
            // changes in place for the selection.
            arrayDiyaLangList = arrayList
            if (clickcustomercare == 0) {
                // Rebuilt from scratch on every response, so repeated taps never add the same
                // entries twice.
                customercaredetails = "For Further Queries Please Contact"
                if (arrayList.size > 0) {
                    for (i in arrayDiyaLangList.indices) {
                        // Marks the entry whose languageId matches the stored language with
                        // lang_set "set". The adapter highlights that entry and copies its id into
                        // select_id when it is bound.
                        if (arrayDiyaLangList[i].languageId.toString() == "" + getUserLanguage(fragmentActivityMyAccount)) {
                            arrayDiyaLangList[i].lang_set = "set"
                        }
                        if (getUserLanguage(fragmentActivityMyAccount) == "1") {
                            // Each contact becomes a numbered HTML line with a tel: link. Spaces
                            // are removed only from the href, so a mobile of "98 76" links to
                            // tel:9876 but is still shown with its space. A null mobile throws at
                            // the !!.
                            customercaredetails = "" + customercaredetails + "<br><br>" + (i + 1) + ". " + arrayDiyaLangList[i].stateText + " : <a href=tel:" + arrayDiyaLangList[i].mobile!!.replace(" ", "") + ">" + arrayDiyaLangList[i].mobile + "</a>"
                        } else {
                            // For any stored language other than "1", only entries with languageId
                            // 1 or the current language are kept, but the number still comes from
                            // the list index. With ids 1, 2, 3 and current language "3", the text
                            // lists "1." and "3.".
                            if (arrayDiyaLangList[i].languageId == 1 || arrayDiyaLangList[i].languageId.toString() == "" + getUserLanguage(fragmentActivityMyAccount)) {
                                customercaredetails = "" + customercaredetails + "<br><br>" + (i + 1) + ". " + arrayDiyaLangList[i].stateText + " : <a href=tel:" + arrayDiyaLangList[i].mobile!!.replace(" ", "") + ">" + arrayDiyaLangList[i].mobile + "</a>"
                            }
                        }
                    }
                }
                // Flag 0 makes the picker cancelable and shows its close icon.
                languageDialog(fragmentActivityMyAccount, 0)
            } else {
                // Mode 1 builds the same text without marking any entry and opens the support
                // dialog instead of the picker. An empty list just leaves the header line.
                customercaredetails = "For Further Queries Please Contact"
                for (i in arrayList.indices) {
                    if (getUserLanguage(fragmentActivityMyAccount) == "1") {
                        customercaredetails = "" + customercaredetails + "<br><br>" + (i + 1) + ". " + arrayDiyaLangList[i].stateText + " : <a href=tel:" + arrayDiyaLangList[i].mobile!!.replace(" ", "") + ">" + arrayDiyaLangList[i].mobile + "</a>"
                    } else {
                        if (arrayDiyaLangList[i].languageId == 1 || arrayDiyaLangList[i].languageId.toString() == "" + getUserLanguage(fragmentActivityMyAccount)) {
                            customercaredetails = "" + customercaredetails + "<br><br>" + (i + 1) + ". " + arrayDiyaLangList[i].stateText + " : <a href=tel:" + arrayDiyaLangList[i].mobile!!.replace(" ", "") + ">" + arrayDiyaLangList[i].mobile + "</a>"
                        }
                    }

                }
                callDialog()
            }
            if (isloadingInit(fragmentActivityMyAccount) && loadingDialog.isShowing) loadingDialog.dismiss()
        }
    }

    /**
     * Shared by the observer, languageDialog and the adapter. The adapter edits lang_set on these
     * same items, so a selection persists across dialogs until the next response replaces the
     * list.
     */
    var arrayDiyaLangList: List<DiyaLibLanguageListModel.languagelists> = ArrayList()
    /**
     * The language id applied on confirm. It starts at 1 and is overwritten whenever a "set" item
     * is bound or tapped, so if no item is marked it keeps its last value.
     */
    var select_id = 1
    /**
     * Builds a new dialog on every call. Flag 0 allows closing by back, an outside tap or the
     * close icon; any other flag hides the icon and blocks cancelling.
     */
    private fun languageDialog(context: Context, flag: Int) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.diya_layout_language)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layout_menu = dialog.findViewById<LinearLayout>(R.id.layout_menu)
        val progress = dialog.findViewById<ProgressBar>(R.id.progress)
        val cardSelectLang = dialog.findViewById<CardView>(R.id.card_select_lang)
        val rvLangList = dialog.findViewById<RecyclerView>(R.id.lang_list)
        rvLangList.layoutManager = GridLayoutManager(context, 2)
        val imageClose = dialog.findViewById<ImageView>(R.id.image_close)
        imageClose.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        // Only this card applies a choice; closing the dialog any other way keeps the old
        // language.
        cardSelectLang.setOnClickListener {
            if (!isNetworkAvailable(fragmentActivityMyAccount)) {
                showToastMessage(context, NET_CHECK)
                return@setOnClickListener
            }
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // The language property is applied on every confirm. Storing, the FCM update and the
            // restart happen only when select_id differs from the saved USER_LANGUAGE, so
            // confirming the current language just closes the dialog.
            setAppLanguageProperty(select_id.toString())
            if (DiyaLibUtils.diyaSharedPreference.getString(context, "USER_LANGUAGE") != select_id.toString()) {
                DiyaLibUtils.diyaSharedPreference.putString(context, "USER_LANGUAGE", "" + select_id)
                // Sends the FCM token together with getUserLanguage, read after the new value has
                // been stored.
                sentFcm(fragmentActivityMyAccount, getAppFCMToken(fragmentActivityMyAccount), getUserLanguage(fragmentActivityMyAccount))

                // The restart target follows the same DIRECT_APP rule as logout. Here only the
                // branch for non-zero values adds the clear-task flags.
                if (DiyaLibUtils.diyaSharedPreference.getInt(context, "DIRECT_APP") == 0) {
                    val intent = Intent(
                        context, DiyaLibActivityHomePageDynamic::class.java
                    )
                    intent.putExtra("activity_from", "language")
                    fragmentActivityMyAccount.startActivity(intent)
                    fragmentActivityMyAccount.finish()
                } else {
                    if (DiyaLibUtils.getOpenActivity(context) != null) {
                        val intent = Intent(
                            context, DiyaLibUtils.getOpenActivity(context)
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("activity_from", "language")
                        fragmentActivityMyAccount.startActivity(intent)
                        fragmentActivityMyAccount.finish()
                    }
                }
            }


        }

        if (flag == 0) {
            dialog.setCancelable(true)
            imageClose.visibility = View.VISIBLE
        } else {
            dialog.setCancelable(false)
            imageClose.visibility = View.GONE
        }
        // The progress bar is shown and hidden within this one call, because the list was loaded
        // before the dialog opens.
        layout_menu.visibility = View.GONE
        progress.visibility = View.VISIBLE
        val adapterLang = RecyclerViewAdapter(context, arrayDiyaLangList)
        rvLangList.adapter = adapterLang
        progress.visibility = View.GONE
        layout_menu.visibility = View.VISIBLE
        dialog.show()
    }

    /**
     * 0 means the pending LanguageList response opens the language picker, 1 means it opens the
     * support dialog. Set by the tap that sends the request.
     */
    var clickcustomercare = 0
    /**
     * HTML fragment of numbered tel: links, built by the language-list observer. It stays empty
     * until the first response, and the Customer Support row uses that emptiness to decide whether
     * to fetch.
     */
    var customercaredetails = ""

    /**
     * Shows customercaredetails in a cancelable WebView dialog. The text must be built first; when
     * it is empty the page holds only the header-less body and line breaks.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun callDialog() {
        // custom dialog
        val dialog1 = Dialog(fragmentActivityMyAccount, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

        dialog1.setContentView(R.layout.diya_layout_dialog_call)

        //and to cancel pop up
        dialog1.setCancelable(true)
        dialog1.setCanceledOnTouchOutside(true)
        val loading = dialog1.findViewById<ImageView>(R.id.loading)

        val txtMyAlertDialogMsg = dialog1.findViewById<WebView>(R.id.webview)

        // Consuming long clicks keeps the WebView's text-selection menu from appearing.
        txtMyAlertDialogMsg.setOnLongClickListener {
            return@setOnLongClickListener true
        }

        val set: WebSettings = txtMyAlertDialogMsg.settings
        set.javaScriptEnabled = true
        txtMyAlertDialogMsg.loadDataWithBaseURL(
            "",
            "<!DOCTYPE html> <html><head><style> body { } table {  " + "<font face='bamini' > }" + "</style>" + "<style> " + "@font-face { font-family:'bamini';" + " src:" + " url('file:///android_asset/baamini.ttf') }" + " </style> </head> <body >" + customercaredetails + "<br><br>" + "</body></html>",
            "text/html",
            "utf-8", null
        )

        txtMyAlertDialogMsg.webViewClient = object : WebViewClient() {
            // Every link is handled here and true is returned, so the WebView never navigates on
            // its own. Any URL containing "tel:" opens the dialer with ACTION_DIAL, which needs no
            // call permission; every other URL goes to custom_tabs.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                println("==== link $url")
                if (url.contains("tel:")) {
                    try {
                        val intent =
                            Intent(Intent.ACTION_DIAL) // Action for what intent called for
                        intent.data = Uri.parse(url) // Data with intent respective action on intent
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        custom_tabs(fragmentActivityMyAccount, url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            }

            // The loading image tracks the page load: it is visible from onPageStarted until
            // onPageFinished.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                try {
                    loading.visibility = View.VISIBLE
                } catch (e: java.lang.Exception) {
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                try {
                    loading.visibility = View.GONE
                } catch (e: java.lang.Exception) {
                }
                super.onPageFinished(view, url)
            }
        }

        val t_title = dialog1.findViewById<AppCompatTextView>(R.id.text_title)
        t_title.text = "Customer Support"

        dialog1.show()
    }

    /**
     * As an inner class, it reads and writes the fragment's arrayDiyaLangList and select_id and
     * uses the fragment's resources. languageDialog passes it arrayDiyaLangList itself, so its
     * positions match the indexes it edits.
     */
    inner class RecyclerViewAdapter(var activity: Context, var arrayListAdapter: List<DiyaLibLanguageListModel.languagelists>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var VIEW_TYPE_ITEM = 0
        private var isLoading = false

        override fun getItemViewType(position: Int): Int {
            return VIEW_TYPE_ITEM
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_language, parent, false)
            return DataViewHoldernew(view)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder is DataViewHoldernew) {
                viewHolder.text_lang_name.text = "" + arrayListAdapter!![position].languageName
                viewHolder.text_letter.text = "" + arrayListAdapter!![position].l_letter

                // Binding has a side effect: the highlighted item's id is copied into select_id,
                // so a new dialog starts with the stored language already selected.
                if (arrayListAdapter!![position].lang_set == "set") {
                    select_id = arrayDiyaLangList[position].languageId!!
                    viewHolder.text_lang_name.setTextColor(resources.getColor(R.color.white))
                    viewHolder.card_select.setCardBackgroundColor(resources.getColor(R.color.app_theme_color))
                } else {
                    viewHolder.card_select.setCardBackgroundColor(resources.getColor(R.color.diyaCardBackground))
                    viewHolder.text_lang_name.setTextColor(resources.getColor(R.color.diyaTxt))
                }

                // Single choice: clears every "set" flag, marks this position and rebinds all
                // rows. Rows are only recolored, never moved, so the captured position stays
                // correct.
                viewHolder.itemView.setOnClickListener {
                    for (i in arrayDiyaLangList.indices) {
                        if (arrayDiyaLangList[i].lang_set == "set") {
                            arrayDiyaLangList[i].lang_set = ""
                        }
                    }
                    arrayDiyaLangList[position].lang_set = "set"
                    select_id = arrayDiyaLangList[position].languageId!!
                    notifyDataSetChanged()

                }

            }
        }

        override fun getItemCount(): Int {

            // A null list counts as empty.
            return arrayListAdapter?.size ?: 0
        }

        fun setLoaded() {
            isLoading = false
        }

        inner class DataViewHoldernew(view: View) : RecyclerView.ViewHolder(view) {
            var text_lang_name: TextView
            var text_letter: TextView
            var card_select: CardView

            init {
                text_lang_name = itemView.findViewById(R.id.text_lang_name)
                text_letter = itemView.findViewById(R.id.text_letter)
                card_select = itemView.findViewById(R.id.card_select)
            }

        }
    }

    /**
     * Runs each time the fragment returns to view, picking up changes made on other screens.
     * Badges come from the DiyaLibCountValues counters: a count of 0 or below hides its badge,
     * while cartCount 3 shows "3".
     */
    override fun onResume() {
        super.onResume()
        if (DiyaLibCountValues.cartCount <= 0) {
            binding.cartBadge.visibility = View.GONE
        } else {
            binding.cartBadge.visibility = View.VISIBLE
            binding.cartBadge.text = DiyaLibCountValues.cartCount.toString()
        }
        if (DiyaLibCountValues.wishlistCount <= 0) {
            binding.wishlistBadge.visibility = View.GONE
        } else {
            binding.wishlistBadge.visibility = View.VISIBLE
            binding.wishlistBadge.text = DiyaLibCountValues.wishlistCount.toString()
        }

        val loginStatus = getUserLoginStatus(fragmentActivityMyAccount).lowercase()
        // When logged in, shows the stored mobile and the Logout label. Any other status shows the
        // login prompt, and the logout row then acts as Login.
        if (loginStatus == "success") {
            binding.profileMobile.text = getUserMobile(fragmentActivityMyAccount)
            binding.profileMobile.visibility = View.VISIBLE
            binding.logouttext.text = "Logout"
        } else {
            binding.profileMobile.text = "Click to Login."
            binding.profileMobile.visibility = View.VISIBLE
            binding.logouttext.text = "Login"
        }
    }

    companion object {
        const val ARG_COLUMN_COUNT = "column-count"

        /**
         * Puts columnCount into the arguments Bundle, so it survives recreation from saved state
         * and is read back in onCreate.
         */
        @JvmStatic
        fun newInstance(columnCount: Int) =
            DiyaLibFragmentMyAccount().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }

    /**
     * Shows a guest prompt for the given key; a key not listed leaves the message empty. Choosing
     * Login stores the key in DiyaLibGotoKeys.keyFrom before opening registration, so that screen
     * learns which row sent the user.
     */
    fun alartDialogfunction(fromButton: String) {
        var message = ""
        when (fromButton) {
            "address" -> {
                message = "You are guest. Please register your mobile number and get Address Details."
            }

            "mycart" -> {
                message = "You are guest. Please register your mobile number and Place Order from My Cart."
            }

            "wishlist" -> {
                message = "You are guest. Please register your mobile number and Buy Product from your Wishlist."
            }

            "myorder" -> {
                message = "You are guest. Please register your mobile number and Track your Order."
            }

            "fragmentcart" -> {
                message = "You are guest. Please register your mobile number."
            }
        }
        val alertDialogBuilder = AlertDialog.Builder(fragmentActivityMyAccount)
        // set message of alert dialog
        alertDialogBuilder.setMessage(message).setCancelable(false).setPositiveButton("Login") { dialogInterface, i ->
            DiyaLibGotoKeys.keyFrom = fromButton
            startActivity(Intent(fragmentActivityMyAccount, DiyaLibMobileNumbereRegistration::class.java))
        }.setNegativeButton("Cancel") { dialogInterface, i ->
            dialogInterface.dismiss()
        }

        // create alert dialog
        val alertDialog = alertDialogBuilder.create()

        // show alert dialog
        alertDialog.setTitle("Attention")
        alertDialog.show()
    }
}
