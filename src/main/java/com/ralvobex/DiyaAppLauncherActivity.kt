/*
 * Shows a full-screen splash dialog that depends on the stored language, then asks the library's
 * view model for a launch popup, and routes on to DiyaAppHomePageDynamic before finishing.
 * onCreate shows the splash and, unless the stored privacy value is empty, builds the view model,
 * sends the popup request and arms a 2-second fallback on handlerMain. Each observer set up in
 * initViewModel first removes that fallback, then either calls popupDialog or calls
 * finishActivity. popupDialog plays a Lottie animation or loads a Glide image and schedules its
 * own move to the home page. It limits how often the popup appears each day through
 * shared-preference counters keyed by get_curday.
 */
package com.ralvobex

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.databinding.DiyaLibLayoutHomePageBinding
import com.brinoria.diya_library.model.DiyaLibPopUpModel
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.getDiyaBaseUrl
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class DiyaAppLauncherActivity : AppCompatActivity() {
    var diyaSharedPreference = DiyaLibSharedPreference()
    lateinit var binding: DiyaLibLayoutHomePageBinding
    lateinit var viewModel: DiyaLibViewModel
    /**
     * Holds the fallback runnable; removeCallbacks in the observers needs this same handler and
     * runnableMain to cancel it.
     */
    var handlerMain = Handler(Looper.getMainLooper())
    var runnableMain: Runnable? = null
    var isLoaded: Boolean = false
    lateinit var dialog: Dialog
    lateinit var dialogFlash: Dialog
    /**
     * Opens the home page and finishes only when the launched activity returns RESULT_OK; any
     * other result leaves this screen as it is.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                startActivity(Intent(this, DiyaAppHomePageDynamic::class.java))
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DiyaLibLayoutHomePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Firebase is set up here, before the analytics event is logged at the end of onCreate.
        FirebaseApp.initializeApp(this)

        // The splash is shown before the privacy check, so both branches below display it.
        launcherDialog()
        // With an empty privacy value, no request is made and finishActivity moves on after its
        // 500 ms delay.
        if (diyaSharedPreference.getString(this, "privacy") == "") {
            finishActivity()
        } else {
            initViewModel()
            getPopUp()
            // Falls back to the home page if the popup request has not answered in time
            runnableMain = Runnable {
                if (!isLoaded) {
                    // Cancels the pending request job, which getPopUPDialog must already have set,
                    // or the !! throws.
                    viewModel.job!!.cancel()
                    startActivity(Intent(this, DiyaAppHomePageDynamic::class.java))
                    finish()
                }
            }
            // If no observer removes the runnable within 2000 ms, the home page opens without a
            // popup.
            handlerMain.postDelayed(runnableMain!!, 2000L)
        }

        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_APP_LAUNCHER_ACTIVITY")
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@DiyaAppLauncherActivity.javaClass.simpleName)
            }
        )
    }

    private fun getPopUp() {
        val apiParams = HashMap<String, String>()
        apiParams["action"] = "getPopup"
        apiParams["version_code_app"] = "${getVersionCode(this)}"
        apiParams["version_code_lib"] = getVersionCodeLibrary()
        apiParams["mobileno"] = "${getUserMobile(this)}"
        apiParams["userId"] = "${getUserMobile(this)}"
        apiParams["user_Id"] = "${getUserId(this)}"
        apiParams["from_app"] = "${getUserFromApp(this)}"
        apiParams["lang_id"] = "${getUserLanguage(this)}"
        // The response reaches this activity through the LiveData observers registered in
        // initViewModel, so initViewModel must run first.
        viewModel.getPopUPDialog(this, apiParams)
    }

    private fun initViewModel() {
        // Uses the library base URL and passes 30 to the Retrofit factory; the !! throws if that
        // factory returns null.
        val diyaLibService = DiyaLibRetrofitInstance.getRetrofitInstance(getDiyaBaseUrl(), 30)!!
            .create(DiyaLibRetrofitInterface::class.java)
        val repository = DiyaLibRepository(diyaLibService)
        val viewModelFactory = DiyaLibViewModelFactory(repository)
        viewModel = ViewModelProvider(this, viewModelFactory)[DiyaLibViewModel::class.java]
        val activity = this

        viewModel.getPopUPDialog.observe(this) {
            // Removing the fallback first keeps the 2-second runnable from opening a second home
            // page after this response.
            activity.handlerMain.removeCallbacks(activity.runnableMain!!)
            // The status is compared in lower case, so "Success" or "SUCCESS" also counts; any
            // other status skips the popup.
            if (it.status!!.lowercase(Locale.ROOT) == "success") {
                activity.popupDialog(it)
            } else {
                activity.finishActivity()
            }
        }
        viewModel.errorMessage.observe(this) {
            activity.handlerMain.removeCallbacks(activity.runnableMain!!)
            activity.finishActivity()
        }
        viewModel.noInternetMessage.observe(this) {
            activity.handlerMain.removeCallbacks(activity.runnableMain!!)
            activity.finishActivity()
        }

    }

    /**
     * Dismissing shown dialogs here keeps them from outliving the destroyed activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::dialogFlash.isInitialized && dialogFlash.isShowing) {
            dialogFlash.dismiss()
        }
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Posts the move to the home page 500 ms later; the isFinishing check stops a second launch
     * when another path has already finished the activity.
     */
    private fun finishActivity() {
        val activity: Activity = this
        Handler(Looper.getMainLooper()).postDelayed({
            if (activity.isFinishing) return@postDelayed
            activity.startActivity(Intent(activity, DiyaAppHomePageDynamic::class.java))
            activity.finish()
        }, 500)
    }

    private fun launcherDialog() {
        // The splash is a non-cancelable, full-screen dialog with a transparent window over the
        // same home-page layout.
        dialogFlash = Dialog(this, R.style.Theme_DiyaStore)
        dialogFlash.setContentView(R.layout.diya_lib_layout_home_page)
        val window = dialogFlash.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogFlash.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogFlash.setCancelable(false)
        dialogFlash.setCanceledOnTouchOutside(false)
        val imageloading = dialogFlash.findViewById<ImageView>(R.id.imageloading)
        // USER_LANGUAGE "1" to "4" each select their own launch drawable; any other value,
        // including a missing one, falls through to the final else.
        if (diyaSharedPreference.getString(this, "USER_LANGUAGE") == "1") {
            imageloading!!.setImageResource(R.drawable.diya_lib_launch_english)
        } else if (diyaSharedPreference.getString(
                this@DiyaAppLauncherActivity,
                "USER_LANGUAGE"
            ) == "2"
        ) {
            imageloading!!.setImageResource(R.drawable.diya_lib_launch_tamil)
        } else if (diyaSharedPreference.getString(
                this@DiyaAppLauncherActivity,
                "USER_LANGUAGE"
            ) == "3"
        ) {
            imageloading!!.setImageResource(R.drawable.diya_lib_launch_telugu)
        } else if (diyaSharedPreference.getString(
                this@DiyaAppLauncherActivity,
                "USER_LANGUAGE"
            ) == "4"
        ) {
            imageloading!!.setImageResource(R.drawable.diya_lib_launch_hindi)
        } else {
            imageloading!!.setImageResource(R.drawable.diya_lib_launch_kannada)
        }
        // Showing a dialog for a finishing activity can fail, so it is shown only while the
        // activity is active.
        if (!isFinishing) {
            dialogFlash.show()
        }
    }

    private fun popupDialog(popUpData: DiyaLibPopUpModel) {
        dialog = Dialog(this, R.style.Theme_DiyaStore)
        dialog.setContentView(R.layout.diya_lib_home_popup_dialog)
        val window = dialog.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // background_color must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parseColor throws IllegalArgumentException.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.parseColor(popUpData.background_color!!)))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val lotteanimation = dialog.findViewById<LottieAnimationView>(R.id.lotteanimation)
        val imageLay = dialog.findViewById<ImageView>(R.id.imageview)
        val mainLay = dialog.findViewById<RelativeLayout>(R.id.main_lay)

        mainLay.setBackgroundColor(Color.parseColor(popUpData.background_color!!))

        // A non-empty lottie_url selects the animation and hides the image view; otherwise the
        // image branch below loads image_url.
        if (popUpData.lottie_url != null && popUpData.lottie_url!!.isNotEmpty()) {
            imageLay.visibility = View.GONE
            lotteanimation.visibility = View.VISIBLE
            lotteanimation.setAnimationFromUrl(popUpData.lottie_url!!)

            // lottie_speed and lottie_count are numeric strings; non-numeric text throws
            // NumberFormatException.
            lotteanimation.speed = popUpData.lottie_speed!!.toFloat()
            lotteanimation.repeatCount = popUpData.lottie_count!!.toInt()
            lotteanimation.playAnimation()
            Handler(Looper.getMainLooper()).postDelayed({
                if (isFinishing) return@postDelayed
                startActivity(Intent(this, DiyaAppHomePageDynamic::class.java))
                finish()
            }, popUpData.show_timer!!.toLong() * 100)
        } else {
            lotteanimation.visibility = View.GONE
            imageLay.visibility = View.VISIBLE

            // Glide gives up on the image after 1000 ms, which lands in onLoadFailed.
            val requestOptions = RequestOptions().timeout(1000)
            Glide.with(this)
                .setDefaultRequestOptions(requestOptions)
                .load(popUpData.image_url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).listener(object :
                RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed image load opens the home page at once instead of waiting for
                    // show_timer; returning false lets Glide continue its usual failure handling.
                    startActivity(Intent(this@DiyaAppLauncherActivity, DiyaAppHomePageDynamic::class.java))
                    finish()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val activity: Activity = this@DiyaAppLauncherActivity
                    // The show_timer delay starts only once the image is ready, so the load time
                    // adds to the time the popup is shown.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (activity.isFinishing) return@postDelayed
                        activity.startActivity(Intent(activity, DiyaAppHomePageDynamic::class.java))
                        activity.finish()
                    }, popUpData.show_timer!!.toLong() * 100)
                    return false
                }
            })
                .into(imageLay)
        }

        // open_count 0 shows the popup on every launch. With open_count 2, the first two launches
        // of a day raise the counter to 1 and 2 and show it; the third finds 2 ≥ 2 and goes to
        // finishActivity.
        if (popUpData.open_count!!.toInt() == 0) {
            if (!isFinishing) {
                dialog.show()
            }
        } else if (diyaSharedPreference.getInt(
                this,
                "popup_open_count_" + get_curday()
            ) >= popUpData.open_count!!.toInt()
        ) {
            finishActivity()
        } else {
            diyaSharedPreference.putInt(
                this,
                "popup_open_count_" + get_curday(),
                diyaSharedPreference.getInt(
                    this,
                    "popup_open_count_" + get_curday()
                ) + 1
            )
            if (!isFinishing) {
                dialog.show()
            }
        }
    }

    /**
     * Builds the day part of the per-day counter key, so every calendar day starts a new count
     * from zero.
     */
    fun get_curday(): String {
        val cal = Calendar.getInstance();
        val month = cal.get(Calendar.MONTH);
        val year = cal.get(Calendar.YEAR);
        val day = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, hence the +1; day and month are not zero-padded.
        return "$day/${month + 1}/$year"
    }
}
