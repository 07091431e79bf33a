package com.ralvobex.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the countdown notification's dismiss (its delete intent and dismiss button). The
 * countdown sees the key on its next tick and cancels the notification.
 */
class NotificationDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NotificationKeys.notificationDismissKey = true
    }
}
