/*
 * Relays an incoming deep-link URI to DiyaLibDeepLink, closes itself, then logs a screen_view
 * analytics event.
 */
package com.ralvobex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.activity.DiyaLibDeepLink

class InAppDeeplink: AppCompatActivity()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data: Uri? = intent.data
        // If the intent carries no data, toString yields the text "null", which is still parsed
        // and forwarded.
        val deepLink = data.toString()

        val intent = Intent(this, DiyaLibDeepLink::class.java)
        intent.data = Uri.parse(deepLink)
        startActivity(intent)
        // finish only marks the activity to close, so the analytics code below still runs in this
        // onCreate.
        finish()

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val eventParamBundle = Bundle()
        eventParamBundle.putString("screen_name", "DIYA_APP_INAPP_DEEPLINK")
        eventParamBundle.putString("screen_class", javaClass.simpleName)
        firebaseAnalytics.logEvent("screen_view", eventParamBundle)
    }
}
