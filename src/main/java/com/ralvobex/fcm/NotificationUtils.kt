/*
 * Posts notifications on the "SRIDIYA" channel in three layouts: standard with a big-text or
 * big-picture style, custom RemoteViews, and a variant whose tap opens either an activity or a
 * URL. Each function makes a fresh NotificationHelperOld and calls NotificationHelper first so
 * that the channel exists and the helper's context is set before PendingIntents are built. The id
 * i is the notification ID, so posting again with the same i replaces the earlier one.
 */
package com.ralvobex.fcm

import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.ralvobex.R

fun Notification_bm(manager: NotificationManager,
    context: Context, i: Int, title: String?, body: String?,
    imgg: String?, style: String, bm: String?, activity: Class<*>?
) {
    // NotificationHelper must run before resultPendingIntent, which dereferences the context it
    // sets.
    val notificationHelper = NotificationHelperOld(context)
    notificationHelper.NotificationHelper(context)
    val builder = NotificationCompat.Builder(context, "SRIDIYA")
        .setSmallIcon(notificationHelper.smallIcon)
        .setLargeIcon(notificationHelper.largeIcon)
        .setContentTitle("$title")
        .setContentText("")
        .setGroup("" + title)
        .setContentIntent(
            notificationHelper.resultPendingIntent(
                bm,
                body,
                i,
                activity
            )
        )
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true)
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        .setStyle(
            notificationHelper.bigtext(
                context.resources.getString(R.string.app_name),
                context.resources.getString(R.string.app_name),
                bm
            )
        )
    // Posts a text-only version first, so something shows while the image for the second post may
    // still be downloading.
    manager.notify(i, builder.build())
    // Posting again with the same id i replaces the first notification with the chosen style; "bt"
    // uses bm as big text, any other value downloads imgg.
    if ("bt" == style) {
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(bm))
    } else {
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(notificationHelper.getLargeIconFromUrl(imgg!!)))
    }
    manager.notify(i, builder.build())
}

fun Notification_custom(manager: NotificationManager,
    context: Context, i: Int, title: String?, body: String?,
    imgg: String?, style: String, bm: String?, activity: Class<*>?
) {
    val notificationHelper = NotificationHelperOld(context)
    notificationHelper.NotificationHelper(context)
    // The collapsed view shows the language logo and bm as its title.
    val smallLayoutView = RemoteViews(context.packageName, R.layout.diya_app_push_notification_shown_st)
    smallLayoutView.setImageViewResource(R.id.image, notificationHelper.logo)
    smallLayoutView.setTextViewText(R.id.title, bm)
    val builder = NotificationCompat.Builder(context, "SRIDIYA")
        .setSmallIcon(notificationHelper.smallIcon)
        .setGroup("" + title)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        .setAutoCancel(true)
        .setContent(smallLayoutView)
        .setContentIntent(
            notificationHelper.resultPendingIntent(bm, body, i, activity)
        )
    // Only "bi" adds an expanded layout with the downloaded image; other styles show just the
    // collapsed view.
    if ("bi" == style) {
        val bigLayoutView = RemoteViews(context.packageName, R.layout.diya_app_push_notification_shown_bi)
        bigLayoutView.setImageViewResource(R.id.image, notificationHelper.logo)
        bigLayoutView.setTextViewText(R.id.title, bm)
        bigLayoutView.setImageViewBitmap(R.id.imgg, notificationHelper.getLargeIconFromUrl(imgg!!))
        builder.setCustomBigContentView(bigLayoutView)
    }
    // From API 31 (S), the decorated style wraps the custom views in the system header and frame.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
    }
    manager.notify(i, builder.build())
}

fun Notification1(manager: NotificationManager,
    context: Context, i: Int, title: String, body1: String?,
    imgg: String?, style: String, bm: String?, activity: Class<*>?
) {
    val notificationHelper = NotificationHelperOld(context)
    notificationHelper.NotificationHelper(context)
    val builder = NotificationCompat.Builder(context, "SRIDIYA")
        .setSmallIcon(notificationHelper.smallIcon)
        .setLargeIcon(notificationHelper.largeIcon)
        .setContentTitle("$title")
        .setContentText("")
        .setGroup("" + title)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true)
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        .setAutoCancel(true)
    // "bt" opens the activity with bm and body1 as extras, and the expanded text repeats the
    // title.
    if ("bt" == style) {
        builder
            .setContentIntent(
                notificationHelper.resultPendingIntent(
                    bm,
                    body1,
                    i,
                    activity
                )
            )
            .setStyle(NotificationCompat.BigTextStyle().bigText(title))
    } else {
        // Other styles open bm as a URL in a browser, so here bm is treated as a link, and they
        // show imgg as a big picture.
        builder.setContentIntent(notificationHelper.resultPendingIntent1(bm))
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(notificationHelper.getLargeIconFromUrl(imgg!!)))
    }
    manager.notify(i, builder.build())
}

fun NotificationManager.cancelNotifications() {
    // Removes every notification this app has posted through this manager, whatever its ID.
    cancelAll()
}
