package com.ralvobex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startSeedsPreferencesFromManifest() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("SriDiya", 0)
        assertEquals(1, prefs.getInt("DIRECT_APP", 0))
        assertEquals("1", prefs.getString("USER_LANGUAGE", null))
        assertEquals("diya_store", prefs.getString("USER_APP", null))
        assertEquals("com.ralvobex.DiyaAppHomePageDynamic", prefs.getString("USER_APP_OPEN_FROM_ACTIVITY", null))
    }
}
