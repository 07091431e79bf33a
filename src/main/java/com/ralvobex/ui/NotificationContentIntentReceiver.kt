package com.ralvobex.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralvobex.DiyaAppHomePageDynamic

/**
 * Receives a tap on the countdown notification: it stops the countdown and opens the home page.
 */
class NotificationContentIntentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NotificationKeys.notificationDismissKey = true
        context.startActivity(
            Intent(context, DiyaAppHomePageDynamic::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
