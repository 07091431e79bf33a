/*
 * Gathers small Android helpers: a PendingIntent flag chosen by API level, a device description,
 * the secure Android ID, this package's version code, and two actions that start a share chooser
 * or a store page. The two getters are computed again on each access. app_share picks its text
 * from the USER_LANGUAGE preference, and rate_us checks connectivity before leaving the app.
 */
package com.ralvobex

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK

object DiyaAppUtility {

    /**
     * This returns a single flag, never a combination: FLAG_IMMUTABLE from API 31 on, where a
     * PendingIntent must declare its mutability, and FLAG_UPDATE_CURRENT below that.
     */
    val pendingIntent: Int
        get() = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    /**
     * This joins four Build fields with " - ", giving "manufacturer - model - brand - product".
     */
    val deviceName: String
        get() = Build.MANUFACTURER + " - " + Build.MODEL + " - " + Build.BRAND + " - " + Build.PRODUCT

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    @JvmStatic
    fun getVersionCode(c: Context): Int {
        var p: PackageInfo? = null
        try {
            // With flags 0, this looks up this app's own package, so versionCode is that of the
            // installed build.
            p = c.packageManager.getPackageInfo(c.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return p!!.versionCode
    }

    fun app_share(context: Context) {

        val pref = DiyaLibSharedPreference()
        var app_share_content: String = context.getString(R.string.app_share_content_english)

        // The codes map to resources as "2" tamil, "3" telugu, "5" kanada and "4" hindi; any other
        // value, including a missing key, keeps the English text. trim lets stray whitespace still
        // match.
        if ((pref.getString(context, "USER_LANGUAGE").trim() == "2")) {
            app_share_content = context.getString(R.string.app_share_content_tamil)
        } else if (pref.getString(
                context,
                "USER_LANGUAGE"
            ).trim() == "3"
        ) {
            app_share_content = context.getString(R.string.app_share_content_telugu)
        } else if (pref.getString(
                context,
                "USER_LANGUAGE"
            ).trim() == "5"
        ) {
            app_share_content = context.getString(R.string.app_share_content_kanada)
        } else if (pref.getString(
                context,
                "USER_LANGUAGE"
            ).trim() == "4"
        ) {
            app_share_content = context.getString(R.string.app_share_content_hindi)
        }
        val sharingIntent = Intent(
            Intent.ACTION_SEND
        )
        sharingIntent.type = "text/*"
        sharingIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            context.getString(R.string.app_name)
        )
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            app_share_content
        )
        context.startActivity(Intent.createChooser(sharingIntent, "Share via"))
    }

    fun rate_us(context: Context) {
        // Without a network, only the NET_CHECK toast is shown and no intent starts.
        if (!DiyaLibUtils.isNetworkAvailable(context)) {
            DiyaLibUtils.showToastMessage(context, NET_CHECK)
            return
        }
        val applicationId = context.packageName
        println("PackageName :$applicationId")
        // The store page is built from this package's own name, so it opens whichever application
        // id is running.
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                applicationId.let { Uri.parse("https://play.google.com/store/apps/details?id=$it") })
        )
    }
}
