package com.ralvobex.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralvobex.DiyaAppHomePageDynamic

/**
 * Opened by a tap on the countdown notification, as the top of the task stack that
 * MainActivity.resultPendingIntent builds: it stops the countdown and opens the home page. It is an
 * activity, because Android 12 and later block a notification's receiver from starting one.
 */
class NotificationContentIntentReceiver : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationKeys.notificationDismissKey = true
        startActivity(Intent(this, DiyaAppHomePageDynamic::class.java))
        finish()
    }
}
