/*
 * Builds and decorates Android notifications for the "SRIDIYA" channel: it registers that channel,
 * picks a logo drawable from the stored language preference, loads images from URLs with that logo
 * as fallback, and makes PendingIntents that open an activity or a browser. NotificationHelper
 * must be called on each instance before the PendingIntent methods, because it fills the context
 * field they dereference with !!, and it also creates the channel through the cached manager. The
 * style and icon helpers need only the wrapped base context.
 */
package com.ralvobex.fcm

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.ralvobex.DiyaAppUtility
import com.ralvobex.R
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * Resources and getSystemService resolve through the wrapped base context, while the separate
 * context field stays null until NotificationHelper runs.
 */
class NotificationHelperOld(base: Context?) : ContextWrapper(base) {
    /**
     * Cache behind the manager getter, filled on first access and reused afterwards.
     */
    private var managerInstance: NotificationManager? = null
    private var notificationChannel: NotificationChannel? = null
    private val channelName: CharSequence = "Primary Channel"

    /**
     * Stores the context and then registers a high-importance channel with the default
     * notification sound, lights, vibration and badge; if a channel with this ID already exists,
     * Android keeps most of its earlier settings.
     */
    @SuppressLint("InlinedApi")
    fun NotificationHelper(_context: Context) {
        context = _context
        val importance = NotificationManager.IMPORTANCE_HIGH
        notificationChannel =
            NotificationChannel("SRIDIYA", channelName, importance)
        notificationChannel!!.lightColor = Color.GREEN
        notificationChannel!!.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        notificationChannel!!.setSound(soundUri, audioAttributes)
        // Bubble permission exists only from API 29, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 29) {
            notificationChannel!!.setAllowBubbles(true)
        }
        notificationChannel!!.setShowBadge(true)
        notificationChannel!!.shouldShowLights()
        notificationChannel!!.enableLights(true)
        // Overwrites the green set above, so the channel ends up with a red light.
        notificationChannel!!.lightColor = Color.RED
        notificationChannel!!.enableVibration(true)
        notificationChannel!!.description = _context.resources.getString(R.string.app_name)
        manager!!.createNotificationChannel(notificationChannel!!)
    }

    /**
     * Set only by NotificationHelper; resultPendingIntent and resultPendingIntent1 throw on !!
     * while it is null.
     */
    var context: Context? = null

    val manager: NotificationManager?
        get() {
            if (managerInstance == null) {
                managerInstance = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            return managerInstance
        }

    fun bigtext(title: String?, summary: String?, bigtextvalue: String?): NotificationCompat.BigTextStyle {
        return NotificationCompat.BigTextStyle().setBigContentTitle(title).setSummaryText(summary).bigText(bigtextvalue)
    }

    /**
     * Downloads synchronously on the calling thread and never returns null: a short URL, an
     * IOException or an undecodable stream each yield the language logo instead.
     */
    fun getLargeIconFromUrl(url: String): Bitmap {
        var bitmap: Bitmap?
        if (url.length > 5) {
            try {
                // decodeStream returns null for data it cannot decode, and the elvis operator then
                // falls back to the logo.
                bitmap = (URL(url).content as InputStream).use { BitmapFactory.decodeStream(it) }
                    ?: BitmapFactory.decodeResource(this.resources, logo)
            } catch (e: IOException) {
                e.printStackTrace()
                bitmap = BitmapFactory.decodeResource(this.resources, logo)
            }
        } else {
            bitmap = BitmapFactory.decodeResource(this.resources, logo)
        }
        return bitmap!!
    }

    fun bigimg(title: String?, imgg: String?): NotificationCompat.BigPictureStyle {
        return NotificationCompat.BigPictureStyle()
            .setBigContentTitle(title)
            .bigPicture(LargeIcon(imgg!!))
    }

    /**
     * Same fetch-or-logo logic as getLargeIconFromUrl, used by bigimg.
     */
    fun LargeIcon(url: String): Bitmap {
        var bitmap: Bitmap?
        if (url.length > 5) {
            try {
                bitmap = (URL(url).content as InputStream).use { BitmapFactory.decodeStream(it) }
                    ?: BitmapFactory.decodeResource(this.resources, logo)
            } catch (e: IOException) {
                e.printStackTrace()
                bitmap = BitmapFactory.decodeResource(this.resources, logo)
            }
        } else {
            bitmap = BitmapFactory.decodeResource(this.resources, logo)
        }
        return bitmap!!
    }

    val largeIcon: Bitmap?
        get() = BitmapFactory.decodeResource(this.resources, logo)

    val smallIcon: Int
        get() = com.brinoria.diya_library.R.drawable.diya_trans_logo

    // Picks the app logo matching the user's language preference.
    val logo: Int
        get() {
            var logo = com.brinoria.diya_library.R.drawable.diya_logo_english
            val pref = DiyaLibSharedPreference()
            // Trims control characters and spaces so a stored " 3 " still matches "3".
            val lang = pref.getString(this, "USER_LANGUAGE").trim { it <= ' ' }

            // Values "2" through "5" each select a different drawable; any other value, including
            // blank, keeps diya_logo_english.
            if ("2" == lang) {
                logo = com.brinoria.diya_library.R.drawable.diya_app_logo
            } else if ("3" == lang) {
                logo = com.brinoria.diya_library.R.drawable.diya_logo_telugu
            } else if ("4" == lang) {
                logo = com.brinoria.diya_library.R.drawable.diya_logo_hindi
            } else if ("5" == lang) {
                logo = com.brinoria.diya_library.R.drawable.diya_logo_kanada
            }

            return logo
        }

    fun resultPendingIntent(
        titt: String?,
        msgg: String?,
        idd: Int,
        activity: Class<*>?
    ): PendingIntent? {
        // The target activity is placed on top of its declared parent stack, so Back leads to the
        // parent rather than leaving the app.
        val in1 = set_intent(context, idd, titt, msgg, activity)
        val stackBuilder = TaskStackBuilder.create(context!!)
        stackBuilder.addParentStack(activity!!)
        stackBuilder.addNextIntent(in1)
        // The request code is the current millisecond count truncated to Int, so calls made at
        // different milliseconds yield separate PendingIntents rather than one shared entry with
        // the first call's extras.
        return stackBuilder.getPendingIntent(
            System.currentTimeMillis().toInt(),
            DiyaAppUtility.pendingIntent
        )
    }

    /**
     * Wraps an ACTION_VIEW intent for the URL, so tapping opens whatever app handles that link,
     * with no parent stack.
     */
    fun resultPendingIntent1(url: String?): PendingIntent? {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val stackBuilder = TaskStackBuilder.create(context!!)
        stackBuilder.addNextIntent(browserIntent)
        return stackBuilder.getPendingIntent(
            System.currentTimeMillis().toInt(),
            DiyaAppUtility.pendingIntent
        )
    }

    private fun set_intent(
        context: Context?,
        iddd: Int,
        titt: String?,
        msgg: String?,
        activity: Class<*>?
    ): Intent {
        // CLEAR_TOP lets an existing instance of the activity be reused, with the activities above
        // it cleared; the receiving side reads these extra keys.
        return Intent(context, activity).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("message", msgg)
            putExtra("title", titt)
            putExtra("idd", iddd)
            putExtra("Noti_add", 1)
            putExtra("type", "NOTI")
        }
    }
}
