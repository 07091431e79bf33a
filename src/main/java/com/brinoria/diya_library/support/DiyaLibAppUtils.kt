/*
 * Stand-alone helpers that read device and package details and format days relative to today as
 * strings. Package lookups use the given Context's own package name and throw rather than return a
 * default. The date helpers take the current time, shift it by whole days and format it in the
 * default locale.
 */
package com.brinoria.diya_library.support

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun getAndroidId(mContext: Context?): String {
    return Settings.Secure.getString(mContext?.contentResolver, Settings.Secure.ANDROID_ID)
}

/**
 * A null context fails at context!!. A missing package makes the caught NameNotFoundException
 * leave packageInfo null, which then fails at packageInfo!!. Both cases end in a
 * NullPointerException. The long version code is narrowed with toInt(), which keeps its low 32
 * bits.
 */
fun getVersionCode(context: Context?): Int {
    val packageInfo: PackageInfo? = try {
        context!!.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
    return PackageInfoCompat.getLongVersionCode(packageInfo!!).toInt()
}

/**
 * This is a constant and is not read from any package, so it changes only when this line is
 * edited.
 */
fun getVersionCodeLibrary(): String {
    return "19"

}

fun getVersionName(context: Context?): String {
    val packageInfo: PackageInfo? = try {
        context!!.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }

    return "${packageInfo!!.versionName}"
}

fun getDeviceName(): String {
    return "Manufacturer : " + Build.MANUFACTURER + "\n" +
            "Model : " + Build.MODEL + "\n" +
            "Brand :" + Build.BRAND + "\n" +
            "Product : " + Build.PRODUCT
}

fun getTodayDateYYYYMMDD(): String {
    val cal = Calendar.getInstance()
    // Adding 0 days leaves today's date unchanged; the date helpers differ only in this shift and
    // in their pattern.
    cal.add(Calendar.DATE, 0)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return dateFormat.format(cal.time)
}

fun getTodayDate(): String {
    val cal = Calendar.getInstance()
    cal.add(Calendar.DATE, 0)
    val dateFormat = SimpleDateFormat("dd_MM_yyyy", Locale.getDefault())
    return dateFormat.format(cal.time)
}

fun getYesterdayDate(): String {
    val cal = Calendar.getInstance()
    // Calendar.add rolls over month and year boundaries, so on the first of a month this yields
    // the last day of the previous month.
    cal.add(Calendar.DATE, -1)
    val dateFormat = SimpleDateFormat("dd_MM_yyyy", Locale.getDefault())
    return dateFormat.format(cal.time)
}

fun getTomorrowDate(): String {
    val cal = Calendar.getInstance()
    cal.add(Calendar.DATE, 1)
    val dateFormat = SimpleDateFormat("dd:MM:yyyy", Locale.getDefault())
    return dateFormat.format(cal.time)
}
