/*
 * Wraps one SharedPreferences file, named by PREFS_NAME, with typed put, get and remove calls.
 * Each data method takes a Context, reopens that file with mode 0 (private) and stores the
 * instance in sP. Each write, remove and clear opens a fresh editor into the editor field, so the
 * getters expose whatever handle the last call left behind. Writes use apply, which is
 * asynchronous, except putStringSet, which uses commit.
 */
package com.brinoria.diya_library.support

import android.content.Context
import android.content.SharedPreferences

class DiyaLibSharedPreference {
    /**
     * Null until a data method or setPrefrence runs, and every data method overwrites it.
     */
    private var sP: SharedPreferences? = null

    fun getPrefrence(): SharedPreferences? {
        return sP
    }

    fun setPrefrence(prefrence: SharedPreferences?) {
        this.sP = prefrence
    }

    fun getEditor(): SharedPreferences.Editor? {
        return editor
    }

    fun setEditor(editor: SharedPreferences.Editor?) {
        this.editor = editor
    }

    /**
     * The write methods create their own editor and never read this field first, so a value passed
     * to setEditor is not used by them.
     */
    private var editor: SharedPreferences.Editor? = null

    fun putString(context: Context, text: String, text1: String): String {
        sP = context.getSharedPreferences(PREFS_NAME, 0)
        editor = sP!!.edit()
        editor!!.putString(text, text1)
        editor!!.apply()
        // Returns the key that was passed in, not the stored value.
        return text
    }

    fun getString(context: Context, PREFS_KEY: String): String {
        sP = context.getSharedPreferences(PREFS_NAME, 0)
        // A missing key reads as an empty string.
        return sP!!.getString(PREFS_KEY, "")!!
    }

    fun putStringSet(context: Context, text: String, set: Set<String>): String {
        sP = context.getSharedPreferences(PREFS_NAME, 0)
        editor = sP!!.edit()
        editor!!.putStringSet(text, set)
        // Unlike apply elsewhere, this writes synchronously on the calling thread, and its boolean
        // result is dropped.
        editor!!.commit()
        return text
    }

    fun getStringSet(context: Context, PREFS_KEY: String): MutableSet<String> {
        sP = context.getSharedPreferences(PREFS_NAME, 0)
        // A copy (or a fresh empty HashSet for a missing key): callers change the set and put it
        // back, and a put of the instance SharedPreferences holds would not be written out.
        return sP!!.getStringSet(PREFS_KEY, null)?.let { HashSet(it) } ?: HashSet()
    }

    /**
     * Removes the key whatever its stored type, just as removeInt and removeBoolean do.
     */
    fun removeString(context: Context, PREFS_KEY: String) {
        sP = context.getSharedPreferences(PREFS_NAME, 0)
        editor = sP!!.edit()
        editor!!.remove(PREFS_KEY)
        editor!!.apply()
    }

    fun putInt(context: Context, text: String, text1: Int) {
        sP = context.getSharedPreferences(PREFS_NAME, 0)
        editor = sP!!.edit()
        editor!!.putInt(text, text1)
        editor!!.apply()
    }

    /**
     * Same write as putString, but returns nothing.
     */
    fun putstring(context: Context, text: String, text1: String) {
        sP = context.getSharedPreferences(PREFS_NAME, 0)
        editor = sP!!.edit()
        editor!!.putString(text, text1)
        editor!!.apply()
    }

    fun getInt(context: Context, PREFS_KEY: String): Int {
        sP = context.getSharedPreferences(PREFS_NAME, 0)

        // A missing key reads as 0, so it cannot be told apart from a stored 0.
        return sP!!.getInt(PREFS_KEY, 0)
    }

    fun removeInt(context: Context, PREFS_KEY: String) {
        sP = context.getSharedPreferences(PREFS_NAME, 0)
        editor = sP!!.edit()
        editor!!.remove(PREFS_KEY)
        editor!!.apply()
    }

    fun putBoolean(context: Context, text: String, text1: Boolean) {
        sP = context.getSharedPreferences(PREFS_NAME, 0)
        editor = sP!!.edit()
        editor!!.putBoolean(text, text1)
        editor!!.apply()
    }

    fun getBoolean(context: Context, PREFS_KEY: String): Boolean {
        sP = context.getSharedPreferences(PREFS_NAME, 0)

        // A missing key reads as true, so an absent flag and a stored true look the same.
        return sP!!.getBoolean(PREFS_KEY, true)
    }

    fun removeBoolean(context: Context, PREFS_KEY: String) {
        sP = context.getSharedPreferences(PREFS_NAME, 0)
        editor = sP!!.edit()
        editor!!.remove(PREFS_KEY)
        editor!!.apply()
    }

    fun clearSharedPreference(context: Context) {
        sP = context.getSharedPreferences(PREFS_NAME, 0)
        editor = sP!!.edit()
        // Deletes every key in this file, including keys not written through this class.
        editor!!.clear()
        editor!!.apply()
    }

    companion object {
        /**
         * Every method here reads and writes this single file name.
         */
        const val PREFS_NAME: String = "SriDiya"
    }
}
