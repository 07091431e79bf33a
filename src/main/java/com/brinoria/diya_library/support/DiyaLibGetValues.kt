/*
 * Wraps named keys of DiyaLibSharedPreference in typed getters and setters for the user's id,
 * name, mobile, address id, login status, language, customer care number, push token and wishlist.
 * Each function builds a new DiyaLibSharedPreference and passes its key through, and each put and
 * get pair uses the same key string. getUserFromApp has no matching setter here. The language is
 * held as a numeric code string, which getUserLanguageHeading turns into a two-letter tag.
 */
package com.brinoria.diya_library.support

import android.content.Context
import java.util.HashSet

/**
 * An empty stored value falls back to "1".
 */
fun getUserLanguage(context: Context): String {
    // The key is read twice, once for this check and once for the return, and each read goes
    // through a separate instance.
    if (DiyaLibSharedPreference().getString(context, "USER_LANGUAGE") == "") {
        return "1"
    } else {
        return DiyaLibSharedPreference().getString(context, "USER_LANGUAGE")
    }
}

fun getCustomerCareNumber(context: Context): String {
    return DiyaLibSharedPreference().getString(context, "CUSTOMER_CARE_NUMBER")
}

fun getUserId(context: Context): String {
    return DiyaLibSharedPreference().getString(context, "USER_ID")
}

fun getUserLoginStatus(context: Context): String {
    return DiyaLibSharedPreference().getString(context, "LOGIN_STATUS")
}

fun putUserLoginStatus(context: Context, value: String) {
    DiyaLibSharedPreference().putString(context, "LOGIN_STATUS", value)
}

fun getUserFromApp(context: Context): String {
    return DiyaLibSharedPreference().getString(context, "USER_APP")
}

fun putCustomerCareNumber(context: Context, value: String) {
    DiyaLibSharedPreference().putString(context, "CUSTOMER_CARE_NUMBER", value)
}

fun putUserLanguage(context: Context, value: String) {
    DiyaLibSharedPreference().putString(context, "USER_LANGUAGE", value)
}

fun putUserId(context: Context, value: String) {
    DiyaLibSharedPreference().putString(context, "USER_ID", value)
}

fun getUserName(context: Context): String {
    return DiyaLibSharedPreference().getString(context, "USER_NAME")
}

fun putUserName(context: Context, value: String) {
    DiyaLibSharedPreference().putString(context, "USER_NAME", value)
}

fun getAppFCMToken(context: Context): String {
    return DiyaLibSharedPreference().getString(context, "APP_FCM_TOKEN")
}

fun putAppFCMToken(context: Context, value: String) {
    DiyaLibSharedPreference().putString(context, "APP_FCM_TOKEN", value)
}

fun getUserMobile(context: Context): String {
    return DiyaLibSharedPreference().getString(context, "USER_MOBILE")
}

fun putUserMobile(context: Context, value: String) {
    DiyaLibSharedPreference().putString(context, "USER_MOBILE", value)
}

fun getUserAddressId(context: Context): String {
    return DiyaLibSharedPreference().getString(context, "DIYA_USER_ADDRESS_ID")
}

fun putUserAddressId(context: Context, value: String) {
    DiyaLibSharedPreference().putString(context, "DIYA_USER_ADDRESS_ID", value)
}

/**
 * Takes the whole set, so a caller adds or removes one id by building a new set from
 * getUserWishList and passing it here.
 */
fun putUserWishList(context: Context, value: Set<String>) {
    DiyaLibSharedPreference().putStringSet(context, "DIYA_USER_WISHLIST_ID", value)

}

/**
 * A null stored set becomes a new empty HashSet, so callers never get null. Otherwise the set is
 * read a second time and asserted non-null with !!.
 */
fun getUserWishList(context: Context): Set<String> {
    if (DiyaLibSharedPreference().getStringSet(
            context,
            "DIYA_USER_WISHLIST_ID"
        ) == null)
        return HashSet<String>()
    else
        return DiyaLibSharedPreference().getStringSet(context, "DIYA_USER_WISHLIST_ID")!!
}

/**
 * "1" maps to "en", "2" to "ta", "3" to "te" and "4" to "hi". Any other value, including an empty
 * one, gives "kn", whereas getUserLanguage reports an empty value as "1".
 */
fun getUserLanguageHeading(context: Context): String {
    if (DiyaLibSharedPreference().getString(context, "USER_LANGUAGE") == "1") {
        return "en"
    } else if (DiyaLibSharedPreference().getString(context, "USER_LANGUAGE") == "2") {
        return "ta"
    } else if (DiyaLibSharedPreference().getString(context, "USER_LANGUAGE") == "3") {
        return "te"
    } else if (DiyaLibSharedPreference().getString(context, "USER_LANGUAGE") == "4") {
        return "hi"
    } else {
        return "kn"
    }
}
