/*
 * Collects the library's shared helpers: preference seeding from manifest meta-data, share dialogs
 * that list the apps accepting plain text, routing of store links to screens, browser and keyboard
 * helpers, Retrofit calls for the FCM token and tracking, and formatting helpers. Each share
 * builder stores the apps it finds in listApp and its dialog in shareDialog. MyAdapter and the
 * click listener read those fields later, and share sends the chosen text. The routing methods
 * write campaign values to DiyaLibCampaign and call insertValues before starting any store screen
 * except the blog view. Language helpers branch on the codes 2, 3, 4 and 5 and treat any other
 * code as English.
 */
package com.brinoria.diya_library.support

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.text.HtmlCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibActivityHomePageDynamic
import com.brinoria.diya_library.activity.DiyaLibBlogFullView
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibProductFullViewNew
import com.brinoria.diya_library.model.DiyaLibGetStatusFCM
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.objects.DiyaLibCampaign

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.util.regex.Pattern

/**
 * Holds process-wide state in its fields. Every dialog and adapter built here therefore shares one
 * listApp and one shareDialog, and each new dialog replaces what the previous one left there.
 */
object DiyaLibUtils {

    /**
     * Apps found by showAllShareApp for the dialog built last. MyAdapter and the click listeners
     * read it by position when rows are drawn and clicked, so it has to be set before the adapter
     * is attached. A dialog built later replaces the list that an earlier dialog's listener reads.
     */
    @JvmStatic
    var listApp: List<ResolveInfo>? = null
    /**
     * The dialog most recently built by one of the three share builders; each builder overwrites
     * it. The click listeners dismiss whatever dialog the field holds at the moment of the click.
     */
    @JvmStatic
    var shareDialog: Dialog? = null
    /**
     * One preference helper, shared by every method here for the language, app, deep-link, flag
     * and direct-app keys.
     */
    var diyaSharedPreference: DiyaLibSharedPreference =
        DiyaLibSharedPreference()

    /**
     * Seeds three preference keys from manifest meta-data, but only where the stored value is
     * blank after trimming characters up to the space. A value already stored is therefore kept.
     * The routing methods call this before each store screen they start, so the keys are filled by
     * the time that screen reads them.
     */
    fun insertValues(context: Context) {
        // These prints only log the raw meta-data values. getContentFromMetaData also logs each
        // lookup, so every key appears twice in the log.
        println("== diya lang " + getContentFromMetaData(context, "app_language_id_diya_store"))
        println("== diya app_name " + getContentFromMetaData(context, "app_source_name_diya_store"))
        println("== diya app_share " + getContentFromMetaData(context, "app_share_content_diya_store"))
        println("== diya app_open_from_activity " + getContentFromMetaData(context, "brinoria.diya_library.DIYA_MAIN_CLASS"))

        // The !! makes a meta-data entry that is absent throw a NullPointerException instead of
        // storing null. When the package lookup fails, getContentFromMetaData falls back to "1"
        // for this key, and that value is stored.
        if (diyaSharedPreference.getString(context, "USER_LANGUAGE").trim { it <= ' ' }.isEmpty()) {
            diyaSharedPreference.putString(
                context, "USER_LANGUAGE", getContentFromMetaData(
                    context, "app_language_id_diya_store"
                )!!
            )
        }

        // When the package lookup fails, the fallback stored here is default_from_diya.
        if (diyaSharedPreference.getString(context, "USER_APP").trim { it <= ' ' }.isEmpty()) {
            diyaSharedPreference.putString(
                context, "USER_APP", getContentFromMetaData(
                    context, "app_source_name_diya_store"
                )!!
            )
        }
        // getContentFromMetaData has no fallback for this key. A failed package lookup therefore
        // stores an empty string, which is blank again on the next call, so the key is seeded once
        // more then.
        if (diyaSharedPreference.getString(context, "USER_APP_OPEN_FROM_ACTIVITY").trim { it <= ' ' }
                .isEmpty()
        ) {
            diyaSharedPreference.putString(
                context, "USER_APP_OPEN_FROM_ACTIVITY", getContentFromMetaData(
                    context, "brinoria.diya_library.DIYA_MAIN_CLASS"
                )!!
            )
        }

        // Cleared on every call, unlike the three keys above. Any deeplink_url value stored before
        // this call is empty afterwards.
        diyaSharedPreference.putString(context, "deeplink_url", "")
    }

    /**
     * Logs a SCREEN_VIEW whose screen name is the event text and whose screen class is the simple
     * class name of the passed context. Passing an Activity records that activity's class; passing
     * the application context records the application class.
     */
    fun fireBaseEvent(context: Context, event: String) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, event)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, context.javaClass.simpleName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Looks the name up in sqlite_master with a bound argument, so the table name needs no
     * quoting. type='table' excludes the views and indexes that share sqlite_master, and any row
     * found means a table of exactly that name exists.
     */
    fun isTableExists(db: SQLiteDatabase, tableName: String): Boolean {
        val cursor = db.rawQuery(
            "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
            arrayOf(tableName)
        )
        val tableExists = cursor.count > 0
        // The cursor is closed before returning. The database itself stays open and remains the
        // caller's to close.
        cursor.close()
        return tableExists
    }

    /**
     * True only when there is an active network and that network advertises the INTERNET
     * capability. No active network, or capabilities that cannot be read, gives false. The
     * capability says the network is meant to reach the internet, not that a request will succeed.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Shows a short toast of the text; toast_normal has the same body.
     */
    @JvmStatic
    fun showToastMessage(context: Context?, str: String) {
        Toast.makeText(context, "" + str, Toast.LENGTH_SHORT).show()
    }

    /**
     * A second entry point that shows the same short toast as showToastMessage.
     */
    @JvmStatic
    fun toast_normal(context: Context?, str: String) {
        Toast.makeText(context, "" + str, Toast.LENGTH_SHORT).show()
    }


    /**
     * Pins the custom tab to the Chrome package so that no app chooser appears. If that package
     * cannot take the intent, launchUrl throws ActivityNotFoundException and the link is retried
     * through custom_tabs, which lets the system pick a browser and has its own fallback.
     */
    @JvmStatic
    fun custom_tabs_without_openwith(context: Context, url: String) {
        try {
            val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().also {
                it.setExitAnimations(
                    context, android.R.anim.slide_in_left, android.R.anim.slide_out_right
                )
            }.build()
            // setPackage on the tab's inner intent is what restricts the handler. Without that
            // package installed, this is the line that makes launchUrl fail and sends the flow to
            // the catch block.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            println("== diya url Preview Error " + e.message)
            custom_tabs(context, url)
        }
    }


    /**
     * Opens the link in a custom tab with slide exit animations. If no activity handles it, or a
     * NullPointerException is raised while launching, it retries once with a plain ACTION_VIEW
     * intent in the BROWSABLE category. If that retry also finds no activity, the failure is only
     * logged, so callers cannot tell whether the link was shown.
     */
    @JvmStatic
    fun custom_tabs(context: Context, url: String) {
        println("== diya url $url")
        try {
            val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().also {
                it.setExitAnimations(
                    context, android.R.anim.slide_in_left, android.R.anim.slide_out_right
                )
            }.build()
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            println("== diya url Preview Error " + e.message)
            try {
                // The fallback intent names no package, so any browsable activity that accepts the
                // link's scheme may take it.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                println("== diya url Preview Error " + e.message)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            println("== diya url Preview Error " + e.message)
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                println("== diya url Preview Error " + e.message)
            }
        }
    }


    /**
     * Does nothing for a null view. Otherwise it hides the keyboard for the view's window token,
     * so any view attached to the window that holds the focus can be passed.
     */
    @JvmStatic
    fun hideKeyboardFrom(context: Context, view: View?) {
        if (view != null) {
            Log.e("keyboard", "hide key board")
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }

    /**
     * Does nothing for a null view. SHOW_IMPLICIT marks the request as one the user did not make
     * explicitly, so the system may decline to show the keyboard.
     */
    @JvmStatic
    fun showKeyboardFrom(context: Context, view: View?) {
        if (view != null) {
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Joins the second column (index 1) of every row of the named table in diya_database into one
     * comma-separated string, in the cursor's row order. Rows holding 4 and 9 give "4,9", and an
     * empty table gives an empty string. The table name is spliced into the SQL text, and the
     * database is opened and closed on every call.
     */
    @JvmStatic
    fun getId(context: Context, table_name: String): String {
        val sqLiteDatabase = context.openOrCreateDatabase(
            "diya_database", Context.MODE_PRIVATE, null
        )
        val cursor = sqLiteDatabase.rawQuery("select * from $table_name", null)
        var ids = StringBuilder()
        while (cursor.moveToNext()) {
            // The first value starts the builder and each later value is appended after a comma,
            // so the result has no leading comma. If the first value is empty the builder stays
            // empty, and the next value is again treated as the first.
            if (ids.isEmpty()) {
                ids = StringBuilder(cursor.getString(1))
            } else {
                ids.append(",").append(cursor.getString(1))
            }
        }
        cursor.close()
        sqLiteDatabase.close()
        return "" + ids
    }


    /**
     * Trims the input, and the whole trimmed text must match. The pattern is a local part of
     * letters, digits, dots, underscores or hyphens, then @, then a domain label of letters,
     * digits or hyphens, then one or more dots, then letters, digits, dots or hyphens. Text with
     * no dot after the @ fails, as does a plus sign in the local part.
     */
    @JvmStatic
    fun EmailValidation(value: String): Boolean {
        val email = value.trim { it <= ' ' }
        val matcher =
            Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+\\.+[a-zA-Z0-9.-]+").matcher(email)
        Log.e("email",email + matcher.matches())
        return matcher.matches()
    }

    /**
     * Wraps the text with the share content above and below. The text is passed on as it is, and
     * share escapes it where a package needs it.
     */
    fun shareFun(context: Context, shareFinal: String): Dialog? {
        var shareFinal = shareFinal
        shareFinal = shareFinal.replace("&".toRegex(), "&")
        // The share content is fetched twice, once for the top and once for the bottom. trimIndent
        // removes the shared indent and the first and last blank lines of the raw string, which
        // leaves header, blank line, text, blank line, footer.
        val sharefinal = """
             ${getShareContentFromMetaData(context)}
             
             $shareFinal
             
             ${getShareContentFromMetaData(context)}
             """.trimIndent()
        // A new dialog replaces any earlier one in shareDialog; the device-default no-action-bar
        // min-width theme sets its size.
        shareDialog = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        shareDialog!!.setContentView(R.layout.diya_dialog_share)

        val list: ListView = shareDialog!!.findViewById<ListView>(R.id.share_list)
        // listApp has to be filled before MyAdapter is created, because the adapter reads the
        // shared field, not a copy of the list.
        listApp = showAllShareApp(context)
        if (listApp != null) {
            list.adapter = MyAdapter(context)
            // The listener shares the wrapped text with the tapped app and then dismisses the
            // dialog. The dialog is returned without being shown, so the caller has to call show.
            list.onItemClickListener =
                AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                    share(listApp!![position], sharefinal, context)
                    shareDialog!!.dismiss()
                }
        }
        return shareDialog
    }

    /**
     * Builds the same share dialog as shareFun but passes the text on unchanged, with no HTML
     * handling and no share content around it.
     */
    fun shareDialogproduct(context: Context, result: String): Dialog? {
        shareDialog = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

        shareDialog!!.setContentView(R.layout.diya_dialog_share)

        val list: ListView = shareDialog!!.findViewById<ListView>(R.id.share_list)
        listApp = showAllShareApp(context)
        if (listApp != null) {
            list.adapter = MyAdapter(context)
            list.onItemClickListener =
                AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                    share(listApp!![position], result, context)
                    shareDialog!!.dismiss()
                }
        }
        return shareDialog
    }


    /**
     * Turns HTML into plain text for sharing, in one of three ways. Text with <tt> sections swaps
     * each section for a numbered placeholder so that only the rest goes through convertToTamil.
     * Text containing face=bamini goes whole through fromHtml and convertToTamil. Anything else
     * goes through fromHtml only. All three then map leftover entity codes. The share content is
     * added only when SHARE_FROM_FCM is 1, and the dialog is built as in shareFun.
     */
    @JvmStatic
    fun shareDialog(context: Context, result: String): Dialog? {

        var result = result
        // Null when the text has no complete <tt>…</tt> pair, which sends the text to one of the
        // other two branches.
        val stringsArray: Array<String>? =
            substringsBetween(result, "<tt>", "</tt>")
        var html: String

        if (stringsArray != null) {
            Log.e("strrr", "" + stringsArray.size)
            // Each section's inner text is replaced wherever it occurs by ((?))i((?)), where i is
            // its index; the tags stay and fromHtml drops them. a<tt>x</tt>b becomes
            // a<tt>((?))0((?))</tt>b, then plain a((?))0((?))b, and the restore loop turns the
            // placeholder back into x. This depends on convertToTamil leaving the placeholder
            // characters as they are. Identical sections all take the first index and restore to
            // the same text.
            for (i in stringsArray.indices) {
                result = result.replace(stringsArray.get(i), "((?))$i((?))")
                Log.e("strrrr1", result)
            }

            html = HtmlCompat.fromHtml(result, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            // convertToTamil is given 0 and the whole plain text; the placeholders keep the <tt>
            // text out of this step.
            html = DiyaLibCodetoTamilUtil.convertToTamil(0, html)

            for (i in stringsArray.indices) {
                // Each section is restored as its own fromHtml plain text, so markup inside a
                // section is dropped and its entities are decoded.
                html = html.replace("((?))$i((?))", Html.fromHtml(stringsArray[i]).toString())
                Log.e("strrrr2", html)
            }
            // Entity text that is still present after fromHtml is mapped by hand. Both &#8242; and
            // &#39; become U+2032, the prime sign, written here as a literal and below as an
            // escape.
            val response_title_replace = arrayOf("&#36;", "&#8242;", "&#39;")
            val replace_with = arrayOf("$", "′", "′")
            // The two arrays are paired by index: the entry at i in the first is replaced by the
            // entry at i in the second, so both must keep the same length and order.
            for (i in response_title_replace.indices) {
                html = html.replace(response_title_replace[i], replace_with[i])
            }
        } else if (result.contains("face=bamini")) {
            html = HtmlCompat.fromHtml(result, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            html = DiyaLibCodetoTamilUtil.convertToTamil(0, html)
            val response_title_replace = arrayOf("&#36;", "&#8242;", "&#39;")
            val replace_with = arrayOf("$", "\u2032", "\u2032")
            for (i in response_title_replace.indices) {
                html = html.replace(response_title_replace[i], replace_with[i])
            }
        } else {
            html = HtmlCompat.fromHtml(result, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            val response_title_replace = arrayOf("&#36;", "&#8242;", "&#39;")
            val replace_with = arrayOf("$", "\u2032", "\u2032")
            for (i in response_title_replace.indices) {
                html = html.replace(response_title_replace[i], replace_with[i])
            }
        }
        var shareFinal = html
        // As in shareFun, the text is passed on as it is, and share escapes it where needed.
        shareFinal = shareFinal.replace("&".toRegex(), "&")
        // SHARE_FROM_FCM works as a one-shot flag: reading 1 resets it to 0 before the text is
        // wrapped. The next call shares the text without the share content unless the flag is set
        // to 1 again.
        if (diyaSharedPreference.getInt(context, "SHARE_FROM_FCM") == 1) {
            diyaSharedPreference.putInt(context, "SHARE_FROM_FCM", 0)
            shareFinal = """
             ${getShareContentFromMetaData(context)}
             
             $shareFinal
             
             ${getShareContentFromMetaData(context)}
             """.trimIndent()
        }
        shareDialog = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        shareDialog!!.setContentView(R.layout.diya_dialog_share)

        val list: ListView = shareDialog!!.findViewById<ListView>(R.id.share_list)
        listApp = showAllShareApp(context)
        if (listApp != null) {
            list.adapter = MyAdapter(context)
            // Copied into a val so that the listener captures a fixed text rather than the
            // reassigned var.
            val fShareFinal: String = shareFinal
            list.onItemClickListener =
                AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                    share(listApp!![position], fShareFinal, context)
                    shareDialog!!.dismiss()
                }
        }
        return shareDialog
    }

    @JvmStatic
    private fun share(appInfo: ResolveInfo, sharefinal: String, context: Context) {
        if (appInfo.activityInfo.packageName == "com.whatsapp") {
            var sharefinal = sharefinal
            // % is encoded first so that the % signs written by the later replacements are not
            // encoded again. For example, 5% & 2+1 #3 becomes 5%25 %26 2%2B1 %233. Spaces and all
            // other characters are left as they are for Uri.parse.
            sharefinal = sharefinal.replace("%".toRegex(), "%25")
            sharefinal = sharefinal.replace("&".toRegex(), "%26")
            sharefinal = sharefinal.replace("\\+".toRegex(), "%2B")
            sharefinal = sharefinal.replace("#".toRegex(), "%23")
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/*"
            sendIntent.putExtra(
                Intent.EXTRA_SUBJECT, context.getString(R.string.diya_lib_app_name)
            )
            val uri = "whatsapp://send?text=$sharefinal"
            // ACTION_VIEW here replaces the ACTION_SEND set above, so WhatsApp is started to open
            // the send link rather than to receive a SEND.
            sendIntent.action = Intent.ACTION_VIEW
            sendIntent.data = Uri.parse(uri)
            sendIntent.setPackage("com.whatsapp")
            context.startActivity(sendIntent)
        } else {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_SUBJECT, context.getString(R.string.diya_lib_app_name)
            )
            sendIntent.putExtra(Intent.EXTRA_TEXT, "" + sharefinal)
            // The component comes from the ResolveInfo chosen in the list, so the SEND goes
            // straight to that one activity.
            sendIntent.setComponent(
                ComponentName(
                    appInfo.activityInfo.packageName, appInfo.activityInfo.name
                )
            )
            sendIntent.type = "text/*"
            context.startActivity(sendIntent)
        }
    }

    /**
     * Lists the activities that accept an ACTION_SEND of text/plain, in the order the package
     * manager returns them. The extra text plays no part in matching, because intent resolution
     * looks at the action and type. The lint suppression silences the warning about querying
     * installed apps.
     */
    @JvmStatic
    private fun showAllShareApp(context: Context): List<ResolveInfo> {
        val sendIntent = Intent(Intent.ACTION_SEND, null)
        sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.")
        sendIntent.setType("text/plain")

        @SuppressLint("QueryPermissionsNeeded") val resInfos =
            context.packageManager.queryIntentActivities(sendIntent, 0)
        return resInfos
    }

    /**
     * Collects the text between each open marker and the next close marker after it, scanning left
     * to right without overlap. Null input or an empty marker gives null, an empty string gives an
     * empty array, and a non-empty string with no complete pair also gives null. For
     * a<tt>x</tt>b<tt>y</tt> with <tt> and </tt>, the result is [x, y].
     */
    @JvmStatic
    fun substringsBetween(str: String?, open: String, close: String): Array<String>? {
        if (str == null || TextUtils.isEmpty(open) || TextUtils.isEmpty(close)) {
            return null
        }
        val strLen = str.length
        if (strLen == 0) {
            return emptyArray()
        }
        val closeLen: Int = close.length
        val openLen: Int = open.length
        val list: MutableList<String> = ArrayList<String>()
        var pos = 0
        // The scan stops once no more than closeLen characters remain after pos, because no
        // further pair can fit. In the example, pos reaches 22 after y, which is past 22 minus 5,
        // so the loop ends.
        while (pos < strLen - closeLen) {
            val start = str.indexOf(open, pos)
            if (start < 0) {
                break
            }
            val start2: Int = start + openLen
            val end: Int = str.indexOf(close, start2)
            if (end < 0) {
                break
            }
            val s: String = str.substring(start2, end)
            list.add(s)
            // Resuming after the close marker means a section never contains the close marker, and
            // an open marker inside a section is kept as text: <tt>a<tt>b</tt> yields a<tt>b.
            pos = end + closeLen
        }
        if (list.isEmpty()) {
            return null
        }
        return list.toTypedArray()
    }

    /**
     * Loads the class named by get_app_name. A null name is concatenated into the text null, which
     * like any unknown name ends in ClassNotFoundException and a null result, so callers must
     * check for null before starting it.
     */
    @JvmStatic
    fun getOpenActivity(context: Context): Class<*>? {
        var activity: Class<*>? = null
        val openActivity = "" + get_app_name(context)
        println("== diya activity : $openActivity")
        try {
            activity = Class.forName(openActivity)
        } catch (ignored: ClassNotFoundException) {
        }

        return activity
    }

    /**
     * Reads the class name from this app's brinoria.diya_library.DIYA_MAIN_CLASS meta-data. The
     * stored USER_APP_OPEN_FROM_ACTIVITY value, seeded by insertValues, is used only when the
     * package lookup throws NameNotFoundException. A key that is absent from the meta-data gives
     * null, not the stored value.
     */
    @JvmStatic
    fun get_app_name(context: Context): String? {
        var string: String? = ""
        val pm = context.packageManager
        try {
            val appInfo = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            string = appInfo.metaData.getString("brinoria.diya_library.DIYA_MAIN_CLASS")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            println("== diya USER_APP_OPEN_FROM_ACTIVITY : " + diyaSharedPreference.getString(
                    context, "USER_APP_OPEN_FROM_ACTIVITY"
                )
            )

            string = "" + diyaSharedPreference.getString(context, "USER_APP_OPEN_FROM_ACTIVITY")
        }
        return string
    }

    /**
     * Chooses the meta-data key for the share text. When DIRECT_APP is non-zero, the user language
     * picks a suffixed key: 2 _tamil, 3 _telugu, 5 _kanada, 4 _hindi, and any other code _english.
     * When DIRECT_APP is 0, the unsuffixed key is used. A key absent from the manifest gives null,
     * and a failed package lookup gives the fixed fallback text.
     */
    @JvmStatic
    fun getShareContentFromMetaData(context: Context): String? {
        try {
            var KEY_NAME = ""
            KEY_NAME = if (diyaSharedPreference.getInt(context, "DIRECT_APP") != 0) {
                // getUserLanguage is read again for each comparison. The trimmed code is compared
                // as text, so " 2" matches 2 but "02" does not.
                if (getUserLanguage(context).trim { it <= ' ' } == "2") {
                    "app_share_content_diya_store_tamil"
                } else if (getUserLanguage(context).trim { it <= ' ' } == "3") {
                    "app_share_content_diya_store_telugu"
                } else if (getUserLanguage(context).trim { it <= ' ' } == "5") {
                    "app_share_content_diya_store_kanada"
                } else if (getUserLanguage(context).trim { it <= ' ' } == "4") {
                    "app_share_content_diya_store_hindi"
                } else {
                    "app_share_content_diya_store_english"
                }
            } else {
                "app_share_content_diya_store"
            }
            val applicationInfo: ApplicationInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
            return applicationInfo.metaData.getString(KEY_NAME)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return "Shared by Sample Store"
        }
    }


    /**
     * Looks the trimmed name up in this app's meta-data and returns null for an absent key. Only a
     * failed package lookup reaches the fixed defaults, and that when matches the untrimmed name,
     * so a name with surrounding spaces gets the empty default there.
     */
    @JvmStatic
    fun getContentFromMetaData(context: Context, name: String): String? {
        return try {
            val applicationInfo: ApplicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val metaData = applicationInfo.metaData

            // The meta-data is read twice, once for the log line and once for the result.
            println("==== meta data result : " + metaData.getString(name.trim { it <= ' ' }))
            metaData.getString(
                name.trim { it <= ' ' })
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            when (name) {
                "app_language_id_diya_store" -> {
                    "1"
                }
                "app_source_name_diya_store" -> {
                    "default_from_diya"
                }
                "apn_for_diya_store" -> {
                    "com.ralvobex"
                }
                else -> {
                    ""
                }
            }
        }
    }


    /**
     * Formats a 24-hour hour and a minute as hh : mm followed by AM or PM, with a space on each
     * side of the colon. 0 becomes 12 AM, 1 to 11 stay AM, 12 is PM, and 13 to 23 lose 12 and are
     * PM. So 13 and 5 give 01 : 05 PM, and 0 and 30 give 12 : 30 AM. Inputs are not range-checked:
     * 25 gives 13 PM.
     */
    @JvmStatic
    fun am_pm(hur: Int, min: Int): String {
        var hur = hur
        val timeSet: String
        if (hur > 12) {
            hur -= 12
            timeSet = "PM"
        } else if (hur == 0) {
            hur = 12
            timeSet = "AM"
        } else if (hur == 12) timeSet = "PM" else timeSet = "AM"

        var min1 = ""
        min1 = pad("" + hur) + " : " + pad("" + min) + " " + timeSet

        return min1
    }


    /**
     * Adds a leading zero only to one-character text, so 7 becomes 07, while 10, an empty string
     * and -5 pass through unchanged.
     */
    @JvmStatic
    fun pad(str: String): String {
        return if (str.length == 1)
            "0$str"
        else
            str
    }

    /**
     * Picks a channel link constant by language code. 2, 3 and 5 each have their own constant, and
     * any other code, 4 included, gets WhatsappEnglish.
     */
    fun getWhatsappLink(context: Context): String {
        val link_url: String

        link_url =
            if (getUserLanguage(context).trim { it <= ' ' } == "2") {
                WhatsappTamil
            } else if (getUserLanguage(context).trim { it <= ' ' } == "3") {
                WhatsappTelugu
            } else if (getUserLanguage(context).trim { it <= ' ' } == "5") {
                WhatsappKanada
            } else if (getUserLanguage(context).trim { it <= ' ' } == "4") {
                WhatsappEnglish
            } else {
                WhatsappEnglish  //for english
            }

        return link_url
    }

    /**
     * Same lookup as getWhatsappLink, but for the number constants. Here 4 has its own whatsHindi
     * entry, and any other code falls back to whatsEnglish.
     */
    fun getWhatsappNumber(context: Context): String {
        val link_url: String

        link_url =
            if (getUserLanguage(context).trim { it <= ' ' } == "2") {
                whatsTamil
            } else if (getUserLanguage(context).trim { it <= ' ' } == "3") {
                whatsTelugu
            } else if (getUserLanguage(context).trim { it <= ' ' } == "5") {
                whatsKannada
            } else if (getUserLanguage(context).trim { it <= ' ' } == "4") {
                whatsHindi
            } else {
                whatsEnglish  //for english
            }

        return link_url
    }


    /**
     * Maps the trimmed code to a short tag and records it in Firebase Analytics as the
     * app_language user property. Unknown codes, blank text included, are recorded as en. Unlike
     * the helpers around it, this takes the code as a parameter instead of reading
     * getUserLanguage.
     */
    fun setAppLanguageProperty(languageCode: String) {
        val language = when (languageCode.trim { it <= ' ' }) {
            "2" -> "ta"
            "3" -> "te"
            "5" -> "ka"
            "4" -> "hi"
            else -> "en"
        }
        Firebase.analytics.setUserProperty("app_language", language)
    }


    /**
     * Uses the same code table as the helpers above but yields the full language name, with
     * English for any code not listed.
     */
    fun getUserLanguageName(context: Context): String {
        val language = when (getUserLanguage(context).trim { it <= ' ' }) {
            "2" -> "Tamil"
            "3" -> "Telugu"
            "5" -> "Kannada"
            "4" -> "Hindi"
            else -> "English"
        }
        return language
    }

    /**
     * Builds and shows a cancellable dialog with two ways into the channel. Join opens the link in
     * WhatsApp when the package is installed, and otherwise opens WhatsApp's store page. Share
     * sends a text containing the link to WhatsApp and falls back to the same store page when no
     * WhatsApp activity takes it.
     */
    fun alartDialogfunction(context: Context, whatsappLink: String) {
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
        alertDialogBuilder.setMessage("To join our channel, please click on the 'JOIN' button. If you have enabled any security lock, please use the 'SHARE' option to join our channel.")
            .setCancelable(true).setPositiveButton("Join") { dialog, id ->
                if (appInstalledOrNot(context, "com.whatsapp")) {
                    val join_intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(whatsappLink))
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
                    // Activity.
                    join_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    join_intent.setPackage("com.whatsapp")
                    context.startActivity(join_intent)
                } else {
                    showToastMessage(context, "You have not whatsapp installed")
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")
                        )
                    )
                }

            }.setNegativeButton("Share") { dialog, id ->
                val s = Intent(Intent.ACTION_SEND)
                s.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                s.type = "text/plain"
                s.setPackage("com.whatsapp")
                s.putExtra(
                    Intent.EXTRA_TEXT,
                    "Sample Store Whatsapp channel : $whatsappLink"
                )
                // In this button the share is attempted first, and a missing WhatsApp shows up as
                // ActivityNotFoundException instead of through a package check.
                try {
                    context.startActivity(s)
                } catch (e: ActivityNotFoundException) {
                    showToastMessage(context, "You have not whatsapp installed")
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")
                        )
                    )
                }

            }
        val alert11: AlertDialog = alertDialogBuilder.create()
        alert11.setTitle("Join Whats app Channel")
        alert11.show()
    }


    /**
     * The argument is a package name. getPackageInfo throwing NameNotFoundException is read as not
     * installed, and any successful lookup as installed.
     */
    fun appInstalledOrNot(context: Context, uri: String): Boolean {
        val pm = context.packageManager
        var app_installed: Boolean
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }
        return app_installed
    }


    /**
     * Posts the FCM token to the server asynchronously. The form map carries action fcmChange, the
     * given language id, the source app, the token, the device id and both version codes. Device
     * id, version code and name, source app and stored language are also passed as separate
     * arguments to sendFcmToken. The response is only printed and failures only logged, so nothing
     * retries or reports back to the caller.
     */
    fun sentFcm(context: Context, fcmtoken: String, languageid: String) {

        val params: MutableMap<String, String> = HashMap()
        params["action"] = "fcmChange"
        params["lang_id"] = languageid
        params["from_app"] = "" + getUserFromApp(context)
        params["fcm_id"] = fcmtoken
        params["android_id"] = getAndroidId(context)
        params["version_code_app"] = getVersionCode(context).toString()
        params["version_code_lib"] = getVersionCodeLibrary().toString()

        // The !! throws if DiyaLibRetrofitInstance returns no instance for diyaBaseUrl.
        val retrofit: Retrofit =
            DiyaLibRetrofitInstance.getRetrofitInstance(
                diyaBaseUrl
            )!!

        val apiInterface = retrofit.create(DiyaLibRetrofitInterface::class.java)

        // The language argument is the stored one from getUserLanguage, while the map's lang_id is
        // the languageid parameter, so the two differ when a language other than the stored one is
        // passed.
        val call = apiInterface.sendFcmToken(
            getAndroidId(context),
            getVersionCode(context).toString(),
            getVersionName(context),
            getUserFromApp(context),
            getUserLanguage(context),
            params
        )


        // enqueue starts the request off the calling thread and returns at once; Retrofit delivers
        // the callback later, on the main thread on Android.
        call.enqueue(object : Callback<List<DiyaLibGetStatusFCM>> {
            override fun onResponse(call: Call<List<DiyaLibGetStatusFCM>>, response: Response<List<DiyaLibGetStatusFCM>>) {
                println("== diya fcm lang $languageid response : " + response.body())
            }

            override fun onFailure(call: Call<List<DiyaLibGetStatusFCM>>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }


    /**
     * Sends the caller's map through the same sendFcmToken call as sentFcm, with the same device
     * and app arguments. No action entry is added, so the map is sent exactly as given, and the
     * reply is only printed.
     */
    fun sentTrack(context: Context, map: Map<String, String>) {
        val retrofit: Retrofit =
            DiyaLibRetrofitInstance.getRetrofitInstance(
                diyaBaseUrl
            )!!

        val apiInterface = retrofit.create(DiyaLibRetrofitInterface::class.java)

        val call = apiInterface.sendFcmToken(
            getAndroidId(context),
            getVersionCode(context).toString(),
            getVersionName(context),
            getUserFromApp(context),
            getUserLanguage(context),
            map,
        )

        call.enqueue(object : Callback<List<DiyaLibGetStatusFCM>> {
            override fun onResponse(call: Call<List<DiyaLibGetStatusFCM>>, response: Response<List<DiyaLibGetStatusFCM>>) {
                println("== diya track response : " + response.body())
            }

            override fun onFailure(call: Call<List<DiyaLibGetStatusFCM>>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Routes a link to a screen, testing in this order. Links outside the store prefix go to a
     * custom tab. Under the prefix, blogs opens the blog view, collection opens that collection,
     * ?catid= opens a category list, ?id= opens a product, and anything else opens the dynamic
     * home page. blogs and collection match anywhere in the text, so they win over the query
     * branches. Non-blank c, s and m values overwrite DiyaLibCampaign. Started screens get
     * activity_from openproduct, and finish ends the caller after each start.
     */
    fun openProducts(context: Activity, data_uri: String, finish: Boolean) {
        if (data_uri.startsWith("https://store.example/")) {
            if (data_uri.contains("blogs")) {
                // The blog id is the text after the last slash. A link ending in a slash gives an
                // empty id, and any query string after that slash becomes part of the id.
                val split = data_uri.split("/").toTypedArray()
                val title_id = split[split.size - 1]
                val shared_intent = Intent(context, DiyaLibBlogFullView::class.java)
                shared_intent.putExtra("activity_from", "openproduct")
                shared_intent.putExtra("title_id", title_id)
                shared_intent.putExtra("title", "Sample Store Blog")
                context.startActivity(shared_intent)
                if (finish) {
                    context.finish()
                }
            } else if (data_uri.contains("collection")) {
                val uri = Uri.parse(data_uri)
                val pathSegments = uri.pathSegments
                // Takes the segment after the one equal to "collection"; with no such segment
                // there is no collection id.
                val collectionId = pathSegments.indexOf("collection")
                    .let { if (it < 0) null else pathSegments.getOrNull(it + 1) }
                // A missing query parameter is read as empty and leaves that campaign value as it
                // is.
                val c = uri.getQueryParameter("c") ?: ""
                val s = uri.getQueryParameter("s") ?: ""
                val m = uri.getQueryParameter("m") ?: ""
                // When no segment follows collection, nothing is started and the calling activity
                // is not finished, even when finish is true.
                if (collectionId != null) {
                    if (c.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.c = c
                    }
                    if (m.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.m = m
                    }
                    if (s.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.s = s
                    }
                    insertValues(context)
                    val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                    intent.putExtra("activity_from", "openproduct")
                    intent.putExtra("category_id", collectionId)
                    intent.putExtra("category_name", "Sample Store")
                    intent.putExtra("category_action", "collection")
                    context.startActivity(intent)
                    if (finish) {
                        context.finish()
                    }
                }
            } else if (data_uri.contains("?catid=")) {
                // The link is split on & and each piece is read by substring tests. The piece
                // holding ?catid= gives the id after its last catid=, and the other pieces are
                // tested for c=, s= and m= in that order. For a link ending in
                // /shirts?catid=12&c=mail&m=x, the category id is 12, c is mail and m is x.
                var pro_id = ""
                var c = ""
                var lang = ""
                var m2 = ""
                var s2 = ""
                if (data_uri.trim { it <= ' ' }.isNotEmpty()) {
                    // dropLastWhile removes empty pieces left by trailing & characters, so a link
                    // ending in & adds no piece.
                    val url = data_uri.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (subUrl in url) {
                        Log.e("img slider", "== diya url : $subUrl")
                        if (subUrl.contains("?catid=")) {
                            val urL = subUrl.split("?").toTypedArray()
                            for (value in urL) {
                                if (value.contains("catid=")) {
                                    pro_id = subUrl.substring(
                                        subUrl.lastIndexOf("catid=")
                                    )
                                    pro_id = pro_id.trim { it <= ' ' }
                                    pro_id = pro_id.replace("catid=".toRegex(), "")
                                }
                            }
                        } else if (subUrl.contains("c=")) {
                            c = subUrl.trim { it <= ' ' }
                            c = c.replace("c=".toRegex(), "")
                        } else if (subUrl.contains("s=")) {
                            s2 = subUrl.trim { it <= ' ' }
                            s2 = s2.replace("s=".toRegex(), "")
                        } else if (subUrl.contains("m=")) {
                            m2 = subUrl.trim { it <= ' ' }
                            m2 = m2.replace("m=".toRegex(), "")
                        }
                    }
                }
                Log.e("img slider", "== diya pro_id : $pro_id")
                Log.e("img slider", "== diya c : $c")
                Log.e("img slider", "== diya lang : $lang")

                // Only non-blank values overwrite the campaign fields, so a link without them
                // keeps the campaign set earlier.
                if (c.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.c = c
                }
                if (s2.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.s = s2
                }
                if (m2.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.m = m2
                }
                insertValues(context)
                // The category list opens even when no id was found, and then gets an empty
                // category_id along with the empty category_name.
                val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                intent.putExtra("activity_from", "openproduct")
                intent.putExtra("category_id", pro_id)
                intent.putExtra("category_name", "")
                context.startActivity(intent)
                if (finish) {
                    context.finish()
                }
                return
            } else if (data_uri.contains("?id=")) {
                // Parsed like the ?catid= branch, with an offer piece added. For a link ending in
                // /en/blue-shirt?id=42&c=fb&offer=1, the piece before ? ends in blue-shirt and is
                // kept as lang, 42 is the id, fb goes to c and 1 goes to offer.
                var pro_id = ""
                var c = ""
                var lang = ""
                var m2 = ""
                var s2 = ""
                var offer = ""
                if (data_uri.trim { it <= ' ' }.isNotEmpty()) {
                    val url = data_uri.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (subUrl in url) {
                        Log.e("img slider", "== diya url : $subUrl")
                        if (subUrl.contains("?id=")) {
                            val subs = subUrl.split("?").toTypedArray()
                            for (value in subs) {
                                if (value.contains("id=")) {
                                    pro_id = subUrl.substring(
                                        subUrl.lastIndexOf("id=")
                                    )
                                    pro_id = pro_id.trim { it <= ' ' }
                                    pro_id = pro_id.replace("id=".toRegex(), "")
                                } else {
                                    // lang becomes the last path segment of the part before the ?.
                                    // It is later sent as product_url with %20 turned into spaces,
                                    // so blue%20shirt is sent as blue shirt.
                                    lang = value.split("/").toTypedArray()[value.split("/")
                                        .toTypedArray().size - 1]
                                }
                            }
                        } else if (subUrl.contains("c=")) {
                            c = subUrl.trim { it <= ' ' }
                            c = c.replace("c=".toRegex(), "")
                        } else if (subUrl.contains("s=")) {
                            s2 = subUrl.trim { it <= ' ' }
                            s2 = s2.replace("s=".toRegex(), "")
                        } else if (subUrl.contains("m=")) {
                            m2 = subUrl.trim { it <= ' ' }
                            m2 = m2.replace("m=".toRegex(), "")
                        } else if (subUrl.contains("offer=")) {
                            offer = subUrl.trim { it <= ' ' }
                            offer = offer.replace("offer=".toRegex(), "")
                        }
                    }
                }
                Log.e("img slider", "== diya pro_id : $pro_id")
                Log.e("img slider", "== diya c : $c")
                Log.e("img slider", "== diya lang : $lang")

                if (c.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.c = c
                }
                if (s2.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.s = s2
                }
                if (m2.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.m = m2
                }

                // A non-blank id opens a product screen: DiyaLibMergeProductFullViewNew when offer
                // is empty, otherwise DiyaLibProductFullViewNew. An offer= piece with no value
                // leaves offer empty and so counts as no offer.
                if (pro_id.trim { it <= ' ' }.isNotEmpty()) {
                    insertValues(context)
                    if (offer.isEmpty()) {
                        val mIntent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                        mIntent.putExtra("activity_from", "openproduct")
                        mIntent.putExtra("product_id", "" + pro_id)
                        mIntent.putExtra("product_url", "" + lang.replace("%20", " "))
                        context.startActivity(mIntent)
                        if (finish) {
                            context.finish()
                        }
                    } else {
                        val mIntent = Intent(context, DiyaLibProductFullViewNew::class.java)
                        mIntent.putExtra("activity_from", "openproduct")
                        mIntent.putExtra("product_id", "" + pro_id)
                        mIntent.putExtra("product_url", "" + lang.replace("%20", " "))
                        context.startActivity(mIntent)
                        if (finish) {
                            context.finish()
                        }
                    }
                } else {
                    // Without an id, the whole link is handed to a custom tab instead of a product
                    // screen.
                    custom_tabs(context, data_uri)
                    if (finish) {
                        context.finish()
                    }
                }
            } else {
                // Any other link under the prefix opens the dynamic home page.
                if (data_uri.contains("https://store.example/")) {
                    insertValues(context)
                    val shared_intent = Intent(context, DiyaLibActivityHomePageDynamic::class.java)
                    shared_intent.putExtra("activity_from", "openproduct")
                    context.startActivity(shared_intent)
                    if (finish) {
                        context.finish()
                    }
                } else {
                    custom_tabs(context, data_uri)
                    if (finish) {
                        context.finish()
                    }
                }
            }
        } else {
            // finish runs only if custom_tabs returns normally. Any exception it lets through is
            // caught and printed here, and the calling activity stays open.
            try {
                custom_tabs(context, data_uri)
                if (finish) {
                    context.finish()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Routes in-app links the same way as openProducts, with two differences. Every started screen
     * gets an empty activity_from. A link under the prefix that matches none of blogs, collection,
     * ?catid= or ?id= goes to a custom tab instead of the home page. Each branch parses links the
     * same way in both methods, so a change to one method's parsing has to be repeated in the
     * other to keep them in step.
     */
    fun inappOpenProduct(context: Activity, data_uri: String, finish: Boolean) {
        if (data_uri.startsWith("https://store.example/")) {
            if (data_uri.contains("blogs")) {
                val split = data_uri.split("/").toTypedArray()
                val title_id = split[split.size - 1]
                val shared_intent = Intent(context, DiyaLibBlogFullView::class.java)
                shared_intent.putExtra("activity_from", "")
                shared_intent.putExtra("title_id", title_id)
                shared_intent.putExtra("title", "Sample Store Blog")
                context.startActivity(shared_intent)
                if (finish) {
                    context.finish()
                }
            } else if (data_uri.contains("collection")) {
                val uri = Uri.parse(data_uri)
                val pathSegments = uri.pathSegments
                val collectionId = pathSegments.indexOf("collection")
                    .let { if (it < 0) null else pathSegments.getOrNull(it + 1) }
                val c = uri.getQueryParameter("c") ?: ""
                val s = uri.getQueryParameter("s") ?: ""
                val m = uri.getQueryParameter("m") ?: ""
                // As in openProducts, a missing collection id means nothing is started and the
                // caller is not finished.
                if (collectionId != null) {
                    if (c.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.c = c
                    }
                    if (m.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.m = m
                    }
                    if (s.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.s = s
                    }
                    insertValues(context)
                    val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                    intent.putExtra("activity_from", "")
                    intent.putExtra("category_id", collectionId)
                    intent.putExtra("category_name", "Sample Store")
                    intent.putExtra("category_action", "collection")
                    context.startActivity(intent)
                    if (finish) {
                        context.finish()
                    }
                }
            } else {
                if (data_uri.contains("?catid=")) {
                    var pro_id = ""
                    var c = ""
                    var lang = ""
                    var m2 = ""
                    var s2 = ""
                    if (data_uri.trim { it <= ' ' }.isNotEmpty()) {
                        val url = data_uri.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (subUrl in url) {
                            Log.e("img slider", "== diya url : $subUrl")
                            if (subUrl.contains("?catid=")) {
                                val urL = subUrl.split("?").toTypedArray()
                                for (value in urL) {
                                    if (value.contains("catid=")) {
                                        pro_id =
                                            subUrl.substring(subUrl.lastIndexOf("catid="))
                                        pro_id = pro_id.trim { it <= ' ' }
                                        pro_id = pro_id.replace("catid=".toRegex(), "")
                                    }
                                }
                            } else if (subUrl.contains("c=")) {
                                c = subUrl.trim { it <= ' ' }
                                c = c.replace("c=".toRegex(), "")
                            } else if (subUrl.contains("s=")) {
                                s2 = subUrl.trim { it <= ' ' }
                                s2 = s2.replace("s=".toRegex(), "")
                            } else if (subUrl.contains("m=")) {
                                m2 = subUrl.trim { it <= ' ' }
                                m2 = m2.replace("m=".toRegex(), "")
                            }
                        }
                    }
                    Log.e("img slider", "== diya pro_id : $pro_id")
                    Log.e("img slider", "== diya c : $c")
                    Log.e("img slider", "== diya lang : $lang")

                    if (c.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.c = c
                    }
                    if (s2.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.s = s2
                    }
                    if (m2.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.m = m2
                    }
                    // As in openProducts, the category list opens even when the id is empty.
                    insertValues(context)
                    val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                    intent.putExtra("activity_from", "")
                    intent.putExtra("category_id", pro_id)
                    intent.putExtra("category_name", "")
                    context.startActivity(intent)
                    if (finish) {
                        context.finish()
                    }
                } else if (data_uri.contains("?id=")) {
                    var pro_id = ""
                    var c = ""
                    var lang = ""
                    var m2 = ""
                    var s2 = ""
                    var offer = ""
                    if (data_uri.trim { it <= ' ' }.isNotEmpty()) {
                        val url = data_uri.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (subUrl in url) {
                            Log.e("img slider", "== diya url : $subUrl")
                            if (subUrl.contains("?id=")) {
                                val subs = subUrl.split("?").toTypedArray()
                                for (value in subs) {
                                    if (value.contains("id=")) {
                                        pro_id = subUrl.substring(subUrl.lastIndexOf("id="))
                                        pro_id = pro_id.trim { it <= ' ' }
                                        pro_id = pro_id.replace("id=".toRegex(), "")
                                    } else {
                                        lang =
                                            value.split("/").toTypedArray()[value.split("/").toTypedArray().size - 1]
                                    }
                                }
                            } else if (subUrl.contains("c=")) {
                                c = subUrl.trim { it <= ' ' }
                                c = c.replace("c=".toRegex(), "")
                            } else if (subUrl.contains("s=")) {
                                s2 = subUrl.trim { it <= ' ' }
                                s2 = s2.replace("s=".toRegex(), "")
                            } else if (subUrl.contains("m=")) {
                                m2 = subUrl.trim { it <= ' ' }
                                m2 = m2.replace("m=".toRegex(), "")
                            } else if (subUrl.contains("offer=")) {
                                offer = subUrl.trim { it <= ' ' }
                                offer = offer.replace("offer=".toRegex(), "")
                            }
                        }
                    }
                    Log.e("img slider", "== diya pro_id : $pro_id")
                    Log.e("img slider", "== diya c : $c")
                    Log.e("img slider", "== diya lang : $lang")

                    if (c.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.c = c
                    }
                    if (s2.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.s = s2
                    }
                    if (m2.trim { it <= ' ' }.isNotEmpty()) {
                        DiyaLibCampaign.m = m2
                    }
                    // insertValues runs inside each product branch, so here it is called only once
                    // the id is known to be non-blank.
                    if (pro_id.trim { it <= ' ' }.isNotEmpty()) {
                        if (offer.isEmpty()) {
                            insertValues(context)
                            val mIntent = Intent(
                                context,
                                DiyaLibMergeProductFullViewNew::class.java
                            )
                            mIntent.putExtra("activity_from", "")
                            mIntent.putExtra("product_id", "" + pro_id)
                            mIntent.putExtra("product_url", "" + lang.replace("%20", " "))
                            context.startActivity(mIntent)
                            if (finish) {
                                context.finish()
                            }
                        } else {
                            insertValues(context)
                            val mIntent = Intent(
                                context,
                                DiyaLibProductFullViewNew::class.java
                            )
                            mIntent.putExtra("activity_from", "")
                            mIntent.putExtra("product_id", "" + pro_id)
                            mIntent.putExtra("product_url", "" + lang.replace("%20", " "))
                            context.startActivity(mIntent)
                            if (finish) {
                                context.finish()
                            }
                        }
                    } else {
                        custom_tabs(context, data_uri)
                        if (finish) {
                            context.finish()
                        }
                    }
                } else {
                    // Unmatched links under the prefix leave the app for a custom tab here, where
                    // openProducts would open the dynamic home page.
                    custom_tabs(context, data_uri)
                    if (finish) {
                        context.finish()
                    }
                }
            }
        } else {
            try {
                custom_tabs(context, data_uri)
                if (finish) {
                    context.finish()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Adapter over the shared listApp rather than over its own list, so the row count and rows
     * follow whatever listApp holds when the ListView asks. It must not be attached while listApp
     * is null, since getCount would then throw.
     */
    class MyAdapter(var context: Context) : BaseAdapter() {

        /**
         * Package manager used to load each app's icon and label when a row is bound.
         */
        var pm: PackageManager = context.packageManager

        override fun getCount(): Int {
            return listApp!!.size
        }

        override fun getItem(position: Int): Any {
            return listApp!![position]
        }

        /**
         * Every row reports id 0. The click listeners use the position, so nothing here tells rows
         * apart by id.
         */
        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Rows are recycled. A row is inflated, and its views are cached in a ViewHolder tag, only
         * when convertView is null. Otherwise the cached holder is reused, and only the icon,
         * label and package name are rebound for the position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: ViewHolder
            val view: View
            if (convertView == null) {
                holder = ViewHolder()
                view = LayoutInflater.from(context).inflate(R.layout.diya_layout_share_app, parent, false)
                holder.ivLogo = view.findViewById(R.id.iv_logo)
                holder.tvAppName = view.findViewById(R.id.tv_app_name)
                holder.tvPackageName = view.findViewById(R.id.tv_app_package_name)
                view.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                view = convertView
            }
            val info: ResolveInfo =
                listApp!![position]
            // loadIcon and loadLabel query the package manager on every bind, including while the
            // list scrolls.
            holder.ivLogo!!.setImageDrawable(info.loadIcon(pm))
            holder.tvAppName!!.setText(info.loadLabel(pm))
            holder.tvPackageName!!.setText(info.activityInfo.packageName)
            return view
        }
    }

    /**
     * Caches a row's three views on the row's tag, so getView can skip findViewById when a row is
     * reused.
     */
    class ViewHolder {
        var ivLogo: ImageView? = null
        var tvAppName: TextView? = null
        var tvPackageName: TextView? = null
    }

    /**
     * Splits a duration in milliseconds into days, hours, minutes and seconds, each shown with at
     * least two digits. The day field appears only when at least one whole day is present: 3723000
     * gives 01:02:03, and 90061000 gives 01:01:01:01.
     */
    fun formatTime(millis: Long): String {
        val sec = millis / 1000 % 60
        val min = millis / (1000 * 60) % 60
        // Hours are taken modulo 24 because whole days go to the separate day field. Days have no
        // cap, so 100 days print as 100.
        val hr = millis / (1000 * 60 * 60) % 24
        val day = millis / (1000 * 60 * 60 * 24)

        return if (day > 0) {
            String.format("%02d:%02d:%02d:%02d", day, hr, min, sec)
        } else {
            String.format("%02d:%02d:%02d", hr, min, sec)
        }
    }
}
