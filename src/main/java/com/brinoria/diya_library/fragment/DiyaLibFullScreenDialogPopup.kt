/*
 * Shows a full-screen popup described by a DiyaLibPopUpModel passed as the "popupdata" intent
 * extra, then closes itself with RESULT_OK. A non-empty lottie_url plays a Lottie animation;
 * otherwise Glide loads image_url into an ImageView. In both cases a main-looper timer of
 * show_timer × 100 ms ends the activity. A failed image load ends it at once. Back presses are
 * swallowed, and a screen-view analytics event is logged on each onCreate.
 */
package com.brinoria.diya_library.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.model.DiyaLibPopUpModel
import com.brinoria.diya_library.support.getUserFromApp

class DiyaLibFullScreenDialogPopup : AppCompatActivity() {

    /**
     * Enabled from construction, so it consumes every back press; the popup ends only through the
     * timer or a failed image load.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Do nothing: back press is ignored while the popup is shown
        }
    }

    /**
     * Every later read asserts non-null, so a missing extra or a missing background_color,
     * show_timer, or Lottie field throws during onCreate.
     */
    var popUpData: DiyaLibPopUpModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_lib_home_popup_dialog)

        val extras = intent
        if (extras != null) {

            // API 33+ uses the typed overload; older versions use the untyped call and a cast.
            popUpData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializableExtra("popupdata", DiyaLibPopUpModel::class.java)!!
            } else {
                extras.getSerializableExtra("popupdata") as DiyaLibPopUpModel
            }
        }

        // Override the back button behavior
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        val lotteAnimation = findViewById<LottieAnimationView>(R.id.lotteanimation)
        val imageview = findViewById<ImageView>(R.id.imageview)
        val main_lay = findViewById<RelativeLayout>(R.id.main_lay)


        // Color.parseColor throws IllegalArgumentException for an unparseable string, for example
        // anything other than a named colour or a #RRGGBB or #AARRGGBB value.
        main_lay.setBackgroundColor(Color.parseColor(popUpData!!.background_color!!))

        // A null or empty lottie_url falls through to the Glide image path.
        if (popUpData!!.lottie_url != null && popUpData!!.lottie_url!!.isNotEmpty()) {
            imageview.visibility = View.GONE
            lotteAnimation.visibility = View.VISIBLE
            lotteAnimation.setAnimationFromUrl(popUpData!!.lottie_url!!)
            lotteAnimation.speed = popUpData!!.lottie_speed!!.toFloat()
            lotteAnimation.repeatCount = popUpData!!.lottie_count!!.toInt()
            lotteAnimation.playAnimation()
            val handler = Handler(Looper.getMainLooper())
            // The countdown starts as soon as playback is requested, not when the animation has
            // loaded. For example, show_timer 30 gives 3000 ms.
            handler.postDelayed({
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }, popUpData!!.show_timer!!.toLong() * 100)
        } else {

            lotteAnimation.visibility = View.GONE
            imageview.visibility = View.VISIBLE
            // Requests time out after 1000 ms. They bypass the memory cache and use only the disk
            // cache.
            Glide.with(this).setDefaultRequestOptions(RequestOptions().timeout(1000))
                .load(popUpData!!.image_url).skipMemoryCache(true)
                .diskCacheStrategy(
                    DiskCacheStrategy.ALL
                ).listener(object : RequestListener<Drawable> {
                    // A failure reports RESULT_OK as well, so the caller cannot tell it from a
                    // normal close. Returning false leaves Glide's default failure handling in
                    // place.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Unlike the Lottie path, the countdown here starts only once the image is
                        // ready.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            val intent = Intent()
                            setResult(RESULT_OK, intent)
                            finish()
                        }, popUpData!!.show_timer!!.toLong() * 100)
                        return false
                    }
                }).into(imageview)
        }

        // The screen name combines a fixed prefix with the value from getUserFromApp. It is logged
        // again on every recreation of the activity.
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "DIYA_POPUP_DIALOG_${getUserFromApp(this)}",
                FirebaseAnalytics.Param.SCREEN_CLASS to this::class.java.simpleName
            )
        )
    }
}
