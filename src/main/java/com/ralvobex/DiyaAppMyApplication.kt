/*
 * At application start, stores DIRECT_APP as 1 in the library's preferences, then calls
 * DiyaLibUtils.insertValues.
 */
package com.ralvobex

import android.app.Application
import com.brinoria.diya_library.support.DiyaLibUtils

class DiyaAppMyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        DiyaLibUtils.diyaSharedPreference.putInt(this, "DIRECT_APP", 1)
        DiyaLibUtils.insertValues(this)
    }
}
