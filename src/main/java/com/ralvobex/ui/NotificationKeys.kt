package com.ralvobex.ui

/**
 * State shared by the offer countdown notification and the screens around it.
 */
object NotificationKeys {
    /**
     * True once the countdown notification is dismissed (or the home page is open); the
     * countdown then stops and cancels the notification on its next tick.
     */
    var notificationDismissKey: Boolean = false
}
