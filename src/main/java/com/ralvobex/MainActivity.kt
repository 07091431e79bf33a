/*
 * Starts the app: on create it hands a cached FCM token to the library, may fetch a fresh one,
 * launches the library's launcher activity and finishes, then posts a countdown notification,
 * fills a list of per-row countdowns and loads seven sample story entries into the shared
 * DiyaLibStoriesData.imageArray. The token fetch completes asynchronously in a listener, after
 * onCreate has returned, and stores its result under the USER_FCM_TOKEN preference that onCreate
 * reads. The notification countdown shares NotificationKeys.notificationDismissKey with the rest
 * of the app: it is reset to false here and checked on every tick, and the notification's delete
 * intent and dismiss buttons send a broadcast to NotificationDismissReceiver.
 */
package com.ralvobex

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvobex.ui.NotificationContentIntentReceiver
import com.ralvobex.ui.NotificationDismissReceiver
import com.ralvobex.ui.NotificationKeys
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.brinoria.diya_library.activity.DiyaLibLauncherActivity
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.StatusImageUrl
import com.brinoria.diya_library.objects.DiyaLibStoriesData
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.putAppFCMToken

/**
 * All setup runs from onCreate. The nested TimerAdapter, TimerViewHolder and TimerItem drive the
 * on-screen list, while createCustomNotification and formatTime drive the notification.
 */
class MainActivity :  AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Publishes the token cached by an earlier getFcmToken run, so the library gets a token
        // even when the network branch below is skipped.
        putAppFCMToken(this,DiyaLibUtils.diyaSharedPreference.getString(this,"USER_FCM_TOKEN"))
        println("fcm token android : ${DiyaAppUtility.getAndroidId(this)}")
        if (DiyaLibUtils.isNetworkAvailable(this)) {
            println("fcm token : ${DiyaLibUtils.diyaSharedPreference.getString(this,"USER_FCM_TOKEN")}")
           // The validity key carries the version code, so each new version starts with its own
           // flag. Example with version code 12: if USER_FCM_TOKEN_ISVALID_12 reads 0, the insert
           // path runs; if it is non-zero and USER_FCM_TOKEN_UPDATE reads 11, the update path
           // runs; if that reads 12, nothing is fetched. Neither key is written in this file.
           if (DiyaLibUtils.diyaSharedPreference.getInt(this,"USER_FCM_TOKEN_ISVALID_"+ getVersionCode(this)) == 0) {
                getFcmToken(0)
            } else if(DiyaLibUtils.diyaSharedPreference.getInt(this, "USER_FCM_TOKEN_UPDATE") < getVersionCode(this)) {
                getFcmToken(1)
            }
        }
        // finish() only marks the activity to close and does not leave onCreate, so the
        // notification, list and story data below are still set up.
        startActivity(Intent(this, DiyaLibLauncherActivity::class.java))
        finish()
        // The countdown inside createCustomNotification runs for a fixed 100000 ms and does not
        // read this parameter.
        val expiryTimestamp = System.currentTimeMillis()
        createCustomNotification(this, expiryTimestamp)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Add your timer items (you can generate them from your data source)
        val timerItems =
            listOf(
                TimerItem(1, 60000),  // 1 minute
                TimerItem(2, 120000), // 2 minutes
                TimerItem(3, 30000),  // 30 seconds
                TimerItem(4, 30000),  // 30 seconds
                TimerItem(5, 30000),  // 30 seconds
                TimerItem(6, 30000),  // 30 seconds
                TimerItem(7, 30000),  // 30 seconds
                TimerItem(8, 30000),  // 30 seconds
                TimerItem(9, 30000),  // 30 seconds
                TimerItem(10, 30000),  // 30 seconds
                TimerItem(11, 30000),  // 30 seconds
                TimerItem(12, 30000),  // 30 seconds
                TimerItem(13, 30000),  // 30 seconds
                TimerItem(14, 30000),  // 30 seconds
                TimerItem(15, 30000),  // 30 seconds
                TimerItem(16, 30000),  // 30 seconds
                TimerItem(17, 30000),  // 30 seconds
                TimerItem(18, 30000),  // 30 seconds
                TimerItem(19, 30000),  // 30 seconds
                TimerItem(20, 30000),  // 30 seconds
            )

        // Each row counts down on its own from its TimerItem duration. None of the rows share a
        // timer.
        val adapter = TimerAdapter(timerItems)
        recyclerView.adapter = adapter

        // Clearing first means a repeated onCreate replaces the shared story list instead of
        // appending a second set. Entries end up in loop order, index 0 to 6.
        DiyaLibStoriesData.imageArray.clear()
        run {
            var i = 0
            // Seven passes: i from 0 to 5 each build one distinct entry, and i = 6 falls to the
            // else branch. The storyType values added are 1, 1, 3, 2, 4, 4, 5 in that order.
            while (i < 7) {
                when (i) {
                    0 -> {
                        val GifImage1 = StatusImageUrl()
                        GifImage1.storyType = 1
                        GifImage1.url = ""
                        GifImage1.id = "24"
                        GifImage1.action = "singleview"
                        GifImage1.image_url = "https://cdn.example/stories/image.jpg"
                        GifImage1.heading = "Gif Image"
                        GifImage1.description = "This is a Gif image to view in status. If Words is exceed two lines it show ellipsized. while click the lines the story will pause for read the content fully "
                        // Each entry shares the id "24". The audio and video entries below get
                        // 15000 for storyduration, and the others get 5000.
                        GifImage1.storyduration = 5000
                        DiyaLibStoriesData.imageArray.add(GifImage1)
                    }
                    1 -> {
                        val simpleImage = StatusImageUrl()
                        simpleImage.storyType = 1
                        simpleImage.url = ""
                        simpleImage.id = "24"
                        simpleImage.image_url = "https://blog.commlabindia.com/hubfs/Imported_Blog_Media/animated-gifs-corporate-training.gif"
                        simpleImage.heading = "Simple Image"
                        simpleImage.description = "This is a simple image to view in status. If Words is exceed two lines it show ellipsized. while click the lines the story will pause for read the content fully "
                        simpleImage.storyduration = 5000
                        DiyaLibStoriesData.imageArray.add(simpleImage)
                    }
                    2 -> {
                        val link = StatusImageUrl()
                        // Only the link, Lottie, audio, video and text entries set bgColorCode and
                        // textColorCode. The two image entries leave them at whatever
                        // StatusImageUrl defaults to.
                        link.storyType = 3
                        link.url = "https://www.youtube.com/watch?v=GhX7u17qFgU"
                        link.id = "24"
                        link.image_url = "https://www.youtube.com/watch?v=GhX7u17qFgU"
                        link.heading = "Link with description"
                        link.description = "This is a link to view in status. If Words is exceed two lines it show ellipsized. while click the lines the story will pause for read the content fully "
                        link.bgColorCode = "#873e23"
                        link.textColorCode = "#ffffff"
                        link.storyduration = 5000
                        DiyaLibStoriesData.imageArray.add(link)
                    }
                    3 -> {
                        val LottieHEading = StatusImageUrl()
                        LottieHEading.storyType = 2
                        LottieHEading.url = ""
                        LottieHEading.id = "24"
                        LottieHEading.action = ""
                        LottieHEading.image_url = "https://cdn.example/stories/animation.txt"
                        LottieHEading.heading = "Lottie Animation"
                        LottieHEading.description = "This is a Lottie image to view in status. If Words is exceed two lines it show ellipsized. while click the lines the story will pause for read the content fully "
                        LottieHEading.bgColorCode = "#873e23"
                        LottieHEading.textColorCode = "#ffffff"
                        LottieHEading.storyduration = 5000
                        DiyaLibStoriesData.imageArray.add(LottieHEading)
                    }
                    4 -> {
                        val LottieHEading3 = StatusImageUrl()
                        LottieHEading3.storyType = 4
                        LottieHEading3.url = ""
                        LottieHEading3.id = "24"
                        LottieHEading3.image_url = "https://storage.googleapis.com/exoplayer-test-media-0/Jazz_In_Paris.mp3"
                        LottieHEading3.heading = "Audio Player"
                        LottieHEading3.description = "This is a Audio mp3 format to view in status. If Words is exceed two lines it show ellipsized. while click the lines the story will pause for read the content fully "
                        LottieHEading3.bgColorCode = "#873e23"
                        LottieHEading3.textColorCode = "#ffffff"
                        LottieHEading3.storyduration = 15000
                        DiyaLibStoriesData.imageArray.add(LottieHEading3)
                    }
                    5 -> {
                        val LottieHEading2 = StatusImageUrl()
                        LottieHEading2.storyType = 4
                        LottieHEading2.url = ""
                        LottieHEading2.id = "24"
                        LottieHEading2.image_url = "https://storage.googleapis.com/exoplayer-test-media-0/BigBuckBunny_320x180.mp4"
                        LottieHEading2.heading = "Video Player"
                        LottieHEading2.description = "This is a Video mp4 format to view in status. If Words is exceed two lines it show ellipsized. while click the lines the story will pause for read the content fully "
                        LottieHEading2.bgColorCode = "#873e23"
                        LottieHEading2.textColorCode = "#ffffff"
                        LottieHEading2.storyduration = 15000
                        DiyaLibStoriesData.imageArray.add(LottieHEading2)
                    }
                    else -> {
                        val simpleText = StatusImageUrl()
                        // For the text story, url and image_url hold the text itself rather than
                        // an address.
                        simpleText.storyType = 5
                        simpleText.url = "This is a sample text"
                        simpleText.id = "24"
                        simpleText.image_url = "This is a sample text"
                        simpleText.heading = "Simple text"
                        simpleText.description = "This is a simple Text to view in status. "
                        simpleText.bgColorCode = "#154c79"
                        simpleText.textColorCode = "#ffffff"
                        simpleText.storyduration = 5000
                        DiyaLibStoriesData.imageArray.add(simpleText)
                    }
                }
                i++
            }
        }

    }

    /**
     * Splits a millisecond count into clock fields with integer division and modulo. Hours wrap at
     * 24. Example: 100000 ms gives 100 s, so seconds 40, minutes 1, hours 0, and the result is
     * "00:01:40". Example: 90061000 ms gives 25 h, 1 min, 1 s, and 25 % 24 = 1, so the result is
     * "01:01:01".
     */
    private fun formatTime(millis: Long): String {
        val seconds = (millis / 1000) % 60
        val minutes = (millis / (1000 * 60)) % 60
        val hours = (millis / (1000 * 60 * 60)) % 24

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * A status of 0 sends an insert and any other value sends an update. The token itself arrives
     * asynchronously in the listener, which sends it once it is stored.
     */
    private fun getFcmToken(status: Int) {
        // The listener captures this variable and assigns it later, after getFcmToken has already
        // returned.
        var token=""
        println("fcm token : start ")
        // On a failed task the listener only logs and returns, so nothing is stored and neither
        // insert nor update is sent.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("FCM", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }
                println("fcm token : ${task.result}")
                println("fcm token android : ${DiyaAppUtility.getAndroidId(this)}")
                // Hands the new token to the library. It then caches the token under the same key
                // onCreate reads, so the next launch publishes it at once.
                putAppFCMToken(this,task.result.toString())
                token=task.result.toString()
                // The !! throws if a successful task still yields a null result.
                DiyaLibUtils.diyaSharedPreference.putString(this,"USER_FCM_TOKEN",task.result!!)
                runOnUiThread {
                    // Re-reads the stored value rather than using the local token. The value of
                    // status chosen in onCreate picks the call: 0 inserts, any other value
                    // updates.
                    if(DiyaLibUtils.diyaSharedPreference.getString(this,"USER_FCM_TOKEN").isNotEmpty()){
                        if (status==0){
                            DiyaAppSendDataToServer.insertFCM(this)
                        }else{
                            DiyaAppSendDataToServer.updateFCM(this)
                        }

                    }
                    DiyaLibUtils.diyaSharedPreference.getInt(this, "FCM_TOKEN_FOR_LANGUAGE" + getVersionCodeLibrary())

                }
            })

    }


    /**
     * As a nested, non-inner class, the adapter has no activity reference, so the formatTime it
     * calls is its own copy below.
     */
    class TimerAdapter(private val timerItems: List<TimerItem>) : RecyclerView.Adapter<TimerAdapter.TimerViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.timer_list_item, parent, false)
            return TimerViewHolder(view)
        }

        override fun onBindViewHolder(holder: TimerViewHolder, position: Int) {
            val item = timerItems[position]

            // Set up the countdown timer
            holder.countDownTimer?.cancel() // Cancel any existing timer
            // Rows are recycled, so a holder can still own the timer from a previously bound item.
            // Cancelling it first stops two timers from writing the same TextView. A rebind
            // restarts from the full duration because no start time is kept. Example: item 1
            // scrolled off and back shows about 00:01:00 again.
            holder.countDownTimer = object : CountDownTimer(item.timeInMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    holder.timerTextView.text = formatTime(millisUntilFinished)
                }

                // The row keeps this text until it is rebound.
                override fun onFinish() {
                    holder.timerTextView.text = "Time's up!"
                }
            }.start()
        }

        override fun getItemCount(): Int {
            return timerItems.size
        }

        /**
         * Same arithmetic as the activity's formatTime. Example: 120000 ms becomes "00:02:00".
         */
        fun formatTime(millis: Long): String {
            val hours = (millis / (1000 * 60 * 60)) % 24
            val minutes = (millis / (1000 * 60)) % 60
            val seconds = (millis / 1000) % 60
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }

        /**
         * Each holder owns at most one running timer. countDownTimer stays null until the first
         * bind.
         */
        inner class TimerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val timerTextView: TextView = itemView.findViewById(R.id.timerTextView)
            var countDownTimer: CountDownTimer? = null
        }
    }

    /**
     * timeInMillis goes straight to CountDownTimer as its total duration, with a 1000 ms tick.
     */
    data class TimerItem(val id: Int, val timeInMillis: Long)

    /**
     * Builds a high-importance channel and collapsed and expanded custom layouts, then posts them
     * under id 1. A 100000 ms countdown then rewrites the digits each second and reposts until it
     * ends or the dismiss flag is set.
     */
    fun createCustomNotification(context: Context, expireTimeInMilliseconds: Long) {
        // Create a notification channel (required for Android 8.0 and above)
        val channelId = "custom_notification_channel"
        /**
         * Resetting the flag keeps a dismissal of an earlier notification from stopping this new
         * countdown on its first tick.
         */
        NotificationKeys.notificationDismissKey = false

        /**
         * Both PendingIntents use request code 0 with FLAG_UPDATE_CURRENT. Android requires a
         * mutability flag on recent versions, so FLAG_IMMUTABLE is given. This one broadcast
         * serves as both the delete intent and the click action of the dismiss buttons.
         */
        val deleteIntent =
            PendingIntent.getBroadcast(
                this,
                0,
                Intent(this, NotificationDismissReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        /**
         * Tapping the notification body opens DiyaAppHomePageDynamic.
         */
        val contentIntent =
            PendingIntent.getActivity(
                this,
                0,
                Intent(this, DiyaAppHomePageDynamic::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)




        val importance = NotificationManager.IMPORTANCE_HIGH

        val channel = NotificationChannel(channelId, "Custom Notification", importance)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        /**
         * Creating a channel whose id already exists does not make a second one, so calling this
         * on every launch is harmless.
         */
        notificationManager.createNotificationChannel(channel)
        // Create a custom layout for the notification (collapsed view)
        val customNotificationView = RemoteViews(context.packageName, R.layout.nitification_custom_order_view)
        customNotificationView.setTextViewText(R.id.title, "Offer Today Only")
        customNotificationView.setTextViewText(R.id.subtitle, "Timer is running...")
        /**
         * The initial digits come from the same duration the countdown uses. "00:01:40" split on
         * ":" gives "00", "01" and "40" for the hours, minutes and seconds views.
         */
        val timerText = formatTime(100000)
        customNotificationView.setTextViewText(R.id.hours, timerText.split(":")[0])
        customNotificationView.setTextViewText(R.id.minutes, timerText.split(":")[1])
        customNotificationView.setTextViewText(R.id.seconds, timerText.split(":")[2])
        customNotificationView.setOnClickPendingIntent(R.id.dismiss, deleteIntent)

        val customBigNotificationView = RemoteViews(context.packageName, R.layout.notification_custom_bi)
        customBigNotificationView.setTextViewText(R.id.title, "Offer Today Only")
        customBigNotificationView.setTextViewText(R.id.hours, timerText.split(":")[0])
        customBigNotificationView.setTextViewText(R.id.minutes, timerText.split(":")[1])
        customBigNotificationView.setTextViewText(R.id.seconds, timerText.split(":")[2])
        customBigNotificationView.setOnClickPendingIntent(R.id.dismiss, deleteIntent)

        /**
         * setOngoing asks the system not to let the user swipe it away, so the dismiss buttons are
         * the user's way to close it. setOnlyAlertOnce keeps the reposts on every tick from
         * alerting again.
         */
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(com.brinoria.diya_library.R.drawable.diya_trans_logo) // Set the small icon for the notification
            .setCustomContentView(customNotificationView) // Set the collapsed view
            .setCustomBigContentView(customBigNotificationView) // Set the expanded view
            .setAutoCancel(true)
            .setOngoing(true)
            .setContentIntent(contentIntent) // Set the intent to be triggered when the notification is clicked
            .setDeleteIntent(deleteIntent)
            .setOnlyAlertOnce(true)
            .build()

        val notificationManagerCompat = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        /**
         * Every post and cancel in this method uses id 1, so each notify replaces the previous
         * notification instead of adding another.
         */
        notificationManagerCompat.notify(1, notification)

        // Create a countdown timer that updates the notification every second
        val countDownTimer: CountDownTimer = object : CountDownTimer(100000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The flag is polled once per tick. After it turns true, the timer stops itself
                // and removes notification 1 within about a second.
                if (!NotificationKeys.notificationDismissKey){
                    val countdownText = formatTime(millisUntilFinished)
                    customNotificationView.setTextViewText(R.id.hours, countdownText.split(":")[0])
                    customNotificationView.setTextViewText(R.id.minutes, countdownText.split(":")[1])
                    customNotificationView.setTextViewText(R.id.seconds, countdownText.split(":")[2])
                    customBigNotificationView.setTextViewText(R.id.hours, countdownText.split(":")[0])
                    customBigNotificationView.setTextViewText(R.id.minutes, countdownText.split(":")[1])
                    customBigNotificationView.setTextViewText(R.id.seconds, countdownText.split(":")[2])

                    notificationManagerCompat.notify(1, notification)
                }else{
                    this.cancel()
                    notificationManagerCompat.cancel(1)
                }
            }

            // The notification stays posted showing the expired titles. Only the collapsed layout
            // also gets the stopped subtitle.
            override fun onFinish() {
                // Show the expired state unless the notification was dismissed
                if (!NotificationKeys.notificationDismissKey){
                    customNotificationView.setTextViewText(R.id.title, "Offer Expired...")
                    customNotificationView.setTextViewText(R.id.subtitle, "Timer stopped...")

                    customBigNotificationView.setTextViewText(R.id.title, "Offer Expired...")
                    notificationManagerCompat.notify(1, notification)
                }
            }
        }.start()
    }

    /**
     * Builds a PendingIntent whose back stack holds the parents declared for
     * DiyaAppHomePageDynamic, with an intent for NotificationContentIntentReceiver on top. Using
     * the current time, cut to an Int, as the request code gives calls made at different moments
     * distinct PendingIntents rather than one shared entry. The result is nullable because
     * TaskStackBuilder.getPendingIntent is.
     */
    fun resultPendingIntent(): PendingIntent? {
        val resultIntent = Intent(this, NotificationContentIntentReceiver::class.java)
        resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val resultPendingIntent =
            TaskStackBuilder.create(this).run {
                // Add the intent, which inflates the back stack
                addParentStack(DiyaAppHomePageDynamic::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP on this top intent removes activities above an existing
                // instance of its target when it is launched.
                addNextIntent(resultIntent)
                // Get the PendingIntent containing the entire back stack
                getPendingIntent(
                    System.currentTimeMillis().toInt(),
                    PendingIntent.FLAG_IMMUTABLE,
                )
            }
       return resultPendingIntent
    }

}
