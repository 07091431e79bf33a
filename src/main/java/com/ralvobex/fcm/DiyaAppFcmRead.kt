package com.ralvobex.fcm

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.brinoria.diya_library.support.DiyaLibUtils
import com.ralvobex.databinding.DiyaAppPushNotificationReadBinding

/**
 * Shows one stored notification, from the notification list or from a tap on the notification
 * itself, and marks its row in diya_noti_table as read. Links in the message open through the
 * in-app link routing.
 */
class DiyaAppFcmRead : AppCompatActivity() {
    lateinit var binding: DiyaAppPushNotificationReadBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaAppPushNotificationReadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both callers put the row's bm text under "title" and its message under "message".
        val message = intent.getStringExtra("message") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        val idd = intent.getIntExtra("idd", 0)

        // The row's url is the picture that the big notification showed.
        var imageUrl = ""
        val db = openOrCreateDatabase("diya_database", MODE_PRIVATE, null)
        if (DiyaLibUtils.isTableExists(db, "diya_noti_table")) {
            db.execSQL("update diya_noti_table set isclose = 1 where id = ?", arrayOf<Any>(idd))
            val cursor = db.rawQuery("select url from diya_noti_table where id = ?", arrayOf(idd.toString()))
            if (cursor.moveToFirst()) {
                imageUrl = cursor.getString(0) ?: ""
            }
            cursor.close()
        }
        db.close()

        binding.toolbar.setNavigationIcon(com.brinoria.diya_library.R.drawable.diya_icon_back_arrow)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnClose.setOnClickListener { finish() }
        binding.btnClose1.setOnClickListener { finish() }
        binding.adLayout.visibility = View.GONE

        binding.sticky.text = title
        if (imageUrl.length > 5) {
            Glide.with(this).load(imageUrl).into(binding.image)
        } else {
            binding.image.visibility = View.GONE
        }

        binding.web.settings.javaScriptEnabled = true
        binding.web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                DiyaLibUtils.inappOpenProduct(this@DiyaAppFcmRead, url, false)
                return true
            }
        }
        binding.web.loadDataWithBaseURL(null, message, "text/html", "utf-8", null)

        binding.fabShare.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + Html.fromHtml(message).toString())
            startActivity(Intent.createChooser(sharingIntent, "Share via"))
        }
    }
}
