/*
 * Posts notifications built from a JSON payload on one high-importance channel. The constructor
 * registers that channel. dataDetails reads the payload and passes its fields to Notification_bm.
 * Notification_bm uses a big-text style when the type is "bt" and a big-picture style otherwise;
 * the big-picture bitmap is downloaded from the payload's image URL. Tapping either kind opens the
 * given activity through a TaskStackBuilder pending intent that carries the "goto" extra and uses
 * the deeplink as the intent's data. The NotificationManager is looked up lazily and cached in
 * manager.
 */
package com.brinoria.diya_library.activity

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
import com.brinoria.diya_library.R
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import org.json.JSONException
import org.json.JSONObject

class DiyaLibNotificationHelper(var context: Context) : ContextWrapper(context) {

    private var manager: NotificationManager? = null

    var chan1: NotificationChannel? = null

    /**
     * Runs on every construction, so the channel is registered before any notification can be
     * posted. Its sound, lights, vibration and badge settings apply to everything sent under
     * PRIMARY_CHANNEL.
     */
    init {
         chan1= NotificationChannel(
            PRIMARY_CHANNEL,
            "Primary Channel", NotificationManager.IMPORTANCE_HIGH
        )

        chan1!!.lightColor = Color.GREEN
        chan1!!.setShowBadge(true)
        chan1!!.shouldShowLights()

        // Bubbles exist only from Android Q onward, so the call is guarded by the SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            chan1!!. setAllowBubbles(true)
        }

        chan1!!.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
        )

        // With private visibility, the secure lock screen shows that a notification arrived but
        // hides its content.
        chan1!!.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        chan1!!.enableLights(true)
        chan1!!.enableVibration(true)
        chan1!!.description = getString(R.string.diya_lib_app_name)

        getManager().createNotificationChannel(chan1!!)
    }

    /**
     * Fetches the system service on first use and reuses the cached instance for every later call.
     */
    private fun getManager(): NotificationManager {
        if (manager == null) {
            manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return manager!!
    }

    @Throws(JSONException::class)
     fun dataDetails(data: JSONObject) {
        val ntype = data.getString("ntype")
        val content: String?= data.getString("content")

        val title =   data.getString("title")// Title name
        val gotoo: String? =data.getString("goto")
        val laddLanding: String? =data.getString("deeplink")
        val image =  data.getString("image") // Img url
        Notification_bm(1, ntype, content, title, gotoo, laddLanding, image, 0, DiyaLibDeepLink::class.java) //Pass Activity Class

    }

    /**
     * A sund_chk1 of 0 picks the default notification sound, and any other value passes null, so
     * the notification is built without one. Any exception is printed and swallowed, so a failure
     * simply posts nothing.
     */
    fun Notification_bm(
            id: Int, ntype: String, content: String?, title: String, gotoo: String?,
            laddLanding: String?, image: String, sund_chk1: Int, activity: Class<*>?
      ) {
        try {
            val sound: Uri? = if (sund_chk1 == 0) RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION
            ) else null

            // An ntype of "bt" shows the content as expandable text under a fixed summary line.
            // Any other ntype becomes a big picture whose bitmap is fetched over the network on
            // the calling thread.
            val myNotification = if (ntype.equals("bt")) {
                NotificationCompat.Builder(context, PRIMARY_CHANNEL).setSound(sound)
                    .setSmallIcon(smallIcon).setColor(Color.parseColor("#6460AA"))
                    .setLargeIcon(logo1).setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(resultPendingIntent(gotoo, laddLanding, activity))
                    .setContentTitle(title).setContentText(content)
                    .setStyle(bigtext(title, "Sri Diya Notification", content)).build()
            } else {
                NotificationCompat.Builder(context, PRIMARY_CHANNEL).setSound(sound)
                    .setSmallIcon(smallIcon).setColor(Color.parseColor("#6460AA"))
                    .setLargeIcon(logo1).setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(resultPendingIntent(gotoo, laddLanding, activity))
                    .setContentTitle(title).setContentText(content)
                    .setStyle(bigimg(title, content, image)).build()
            }
            notify(id, myNotification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun notify(id: Int, myNotification: Notification?) {
        val notifManager = getManager()
        notifManager.notify(id, myNotification)
    }

    private val smallIcon: Int
        get() = R.drawable.diya_trans_logo//static icon

    private val logo: Int
        get() = R.drawable.diya_logo_english

    //default logo
    private val logo1: Bitmap
        get() = BitmapFactory.decodeResource(getResources(), logo)

    /**
     * URLs of five characters or fewer skip the network entirely. A non-200 response, an
     * IOException or an undecodable body all fall back to the bundled logo. The connect and read
     * timeouts limit each phase to five seconds.
     */
    private fun LargeIcon(url: String): Bitmap {
        if (url.length > 5) {
            var myBitmap: Bitmap?
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.connect()
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val input: InputStream = connection.inputStream
                    myBitmap = BitmapFactory.decodeStream(input)
                    input.close()
                    connection.disconnect()
                } else {
                    myBitmap = BitmapFactory.decodeResource(getResources(), logo)
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
                myBitmap = BitmapFactory.decodeResource(getResources(), logo)
            } finally {
                connection?.disconnect()
            }
            // decodeStream returns null when the body is not an image, so the elvis operator
            // substitutes the logo.
            return myBitmap ?: BitmapFactory.decodeResource(getResources(), logo)
        } else {
            return BitmapFactory.decodeResource(getResources(), logo)
        }
    }

    fun bigtext(title: String?, summary: String?, bigText: String?): NotificationCompat.BigTextStyle {
        return NotificationCompat.BigTextStyle().setBigContentTitle(title).setSummaryText(summary).bigText(bigText)
    }

    fun bigimg(title: String?, summary: String?, imgg: String): NotificationCompat.BigPictureStyle {
        return NotificationCompat.BigPictureStyle().setBigContentTitle(title).setSummaryText(summary).bigPicture(
            LargeIcon(imgg)
        )
    }

    /**
     * The request code is the current time truncated to Int, so successive notifications usually
     * get separate PendingIntents rather than sharing one. addParentStack inserts the activity's
     * declared parent activities so Back leads through them. A null activity throws here.
     */
    fun resultPendingIntent(gotoo: String?, laddLanding: String?, activity: Class<*>?): PendingIntent? {
        val resultIntent = set_intent(context, gotoo, laddLanding, activity)
        val resultStackBuilder = TaskStackBuilder.create(context)
        resultStackBuilder.addParentStack(activity!!)
        resultStackBuilder.addNextIntent(resultIntent)
        return resultStackBuilder.getPendingIntent(
            System.currentTimeMillis().toInt(), pendingIntent
        )
    }

    fun set_intent(
            context: Context?,
            gotoo: String?,
            laddLanding: String?,
            activity: Class<*>?
      ): Intent {
        // CLEAR_TOP removes any activities above an existing instance of the target activity, so
        // that instance receives the intent.
        val resultIntent = Intent(context, activity)
        resultIntent.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        resultIntent.putExtra("goto", gotoo)
        resultIntent.setData(Uri.parse(laddLanding))
        return resultIntent
    }

    /**
     * From API 31 a mutability flag is required, so FLAG_IMMUTABLE is returned alone. Below that,
     * FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent.
     */
    val pendingIntent: Int
        get() {
            if (Build.VERSION.SDK_INT >= 31) return PendingIntent.FLAG_IMMUTABLE
            return PendingIntent.FLAG_UPDATE_CURRENT
        }

    companion object {
        /**
         * The same id is used to create the channel and by every builder, so notifications land on
         * the channel configured in init.
         */
        const val PRIMARY_CHANNEL: String = "SRIDIYA"
    }
}
