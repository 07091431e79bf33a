/*
 * Shows a full-screen splash dialog, asks the server through a view model for a promotional popup,
 * and then opens DiyaLibActivityHomePageDynamic. onCreate builds the splash, wires the view model
 * observers, sends the request, and posts a 2-second fallback on handlerMain. Each observer
 * removes that fallback. A successful status builds the popup, and any other status, error or
 * offline signal leads to a delayed move to the home page. The popup is either a Lottie animation
 * or a Glide image, and a per-day counter in shared preferences caps how often it opens.
 */
package com.brinoria.diya_library.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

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
import com.brinoria.diya_library.databinding.DiyaLibLayoutHomePageBinding
import com.brinoria.diya_library.model.DiyaLibPopUpModel
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.getDiyaBaseUrl
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary

import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class DiyaLibLauncherActivity : AppCompatActivity() {

    lateinit var binding: DiyaLibLayoutHomePageBinding
    lateinit var viewModel: DiyaLibViewModel
    /**
     * Main-thread handler shared by onCreate and the observers. The observers cancel the fallback
     * through it with removeCallbacks, so it must be the same handler that posted the fallback.
     */
    var handlerMain = Handler(Looper.getMainLooper())
    var runnableMain: Runnable? = null
    lateinit var dialogFlash: Dialog
    lateinit var dialog: Dialog
    /**
     * The fallback runnable acts only while this is false.
     */
    var isLoaded = false
    var diyaSharedPreference = DiyaLibSharedPreference()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibLayoutHomePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        launcherDialog()
        initViewModel()
        getPopUp()
        // Runs only when no observer has answered within 2000 ms. It cancels the view model's
        // request job and goes straight to the home page. The !! throws if the view model holds no
        // job at that moment. runnableMain is assigned after getPopUp, but LiveData delivers only
        // once the activity is started, so the observers never see it null.
        runnableMain = Runnable {
            if (!isLoaded) {
                viewModel.job!!.cancel()
                startActivity(Intent(this, DiyaLibActivityHomePageDynamic::class.java))
                finish()
            }
        }
        handlerMain.postDelayed(runnableMain!!, 2000)
        // The screen name is the fixed prefix joined to whatever getUserFromApp returns, so each
        // host app is reported separately.
        FirebaseAnalytics.getInstance(this).apply {
            this@apply.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(
                    FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_LAUNCHER_SCREEN_" +
                            getUserFromApp(this@DiyaLibLauncherActivity)
                )
                putString(
                    FirebaseAnalytics.Param.SCREEN_CLASS,
                    this@DiyaLibLauncherActivity.javaClass.simpleName
                )
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // dialog is created only on the success path, and dialogFlash could be missing if onCreate
        // failed early. The isInitialized checks prevent an UninitializedPropertyAccessException,
        // and dismissing avoids leaking a showing window.
        if (::dialogFlash.isInitialized && dialogFlash.isShowing) dialogFlash.dismiss()
        if (::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
    }

    /**
     * Every failure path ends here with a 1000 ms delay. The isFinishing check stops a second
     * home-page start if another callback has already finished the activity.
     */
    private fun finishActivity() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isFinishing) return@postDelayed
            startActivity(Intent(this@DiyaLibLauncherActivity, DiyaLibActivityHomePageDynamic::class.java))
            finish()
        }, 1000)
    }

    private fun launcherDialog() {
        // The splash reuses the home-page layout as a non-cancelable, transparent, full-screen
        // dialog over the activity.
        dialogFlash = Dialog(this, R.style.Theme_DiyaStore)
        dialogFlash.setContentView(R.layout.diya_lib_layout_home_page)
        dialogFlash.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialogFlash.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogFlash.setCancelable(false)
        dialogFlash.setCanceledOnTouchOutside(false)
        val imageFlash: ImageView = dialogFlash.findViewById(R.id.imageloading)

        // Stored language codes "1" to "4" pick the English, Tamil, Telugu or Hindi image. Any
        // other value, including an absent preference, falls to the Kannada image.
        if (diyaSharedPreference.getString(this,"USER_LANGUAGE")=="1"){
            imageFlash.setImageResource(R.drawable.diya_lib_launch_english)
        }else if (diyaSharedPreference.getString(this,"USER_LANGUAGE")=="2"){
            imageFlash.setImageResource(R.drawable.diya_lib_launch_tamil)
        }else if (diyaSharedPreference.getString(this,"USER_LANGUAGE")=="3"){
            imageFlash.setImageResource(R.drawable.diya_lib_launch_telugu)
        }else if (diyaSharedPreference.getString(this,"USER_LANGUAGE")=="4"){
            imageFlash.setImageResource(R.drawable.diya_lib_launch_hindi)
        }else{
            imageFlash.setImageResource(R.drawable.diya_lib_launch_kannada)
        }
        if (!isFinishing) dialogFlash.show()
    }

    private fun getPopUp() {
        val params = HashMap<String, String>()
        params["action"] = "getPopup"
        params["version_code_app"] = getVersionCode(this).toString()
        params["version_code_lib"] = getVersionCodeLibrary()
        params["mobileno"] = getUserMobile(this).toString()
        params["userId"] = getUserMobile(this).toString()
        params["user_Id"] = getUserId(this).toString()
        params["from_app"] = getUserFromApp(this).toString()
        params["lang_id"] = getUserLanguage(this).toString()
        // The answer does not return here. It arrives through the LiveData observers registered in
        // initViewModel, so initViewModel must run first.
        viewModel.getPopUPDialog(this, params)
    }


    private fun initViewModel() {
        val mainRepository =
            DiyaLibRepository(
                DiyaLibRetrofitInstance.getRetrofitInstance(getDiyaBaseUrl(), 30)!!
                    .create(DiyaLibRetrofitInterface::class.java)
            )
        val factory = DiyaLibViewModelFactory(mainRepository)
        viewModel = ViewModelProvider(this, factory).get(DiyaLibViewModel::class.java)
        // The status is compared in lower case, so "SUCCESS" and "success" both open the popup. A
        // null status throws because of the !!.
        viewModel.getPopUPDialog.observe(this) {
            handlerMain.removeCallbacks(runnableMain!!)
            when (it.status!!.lowercase(Locale.ROOT)) {
                "success" -> {
                    popupDialog(it)
                }

                else -> {
                    finishActivity()
                }
            }
        }
        viewModel.errorMessage.observe(this) {
            handlerMain.removeCallbacks(runnableMain!!)
            finishActivity()
        }
        viewModel.noInternetMessage.observe(this) {
            handlerMain.removeCallbacks(runnableMain!!)
            finishActivity()
        }
    }

    /**
     * Color.parseColor needs a value such as "#RRGGBB". A null or malformed background_color
     * throws before any dialog is shown.
     */
    private fun popupDialog(popUpData: DiyaLibPopUpModel) {
        dialog = Dialog(this, R.style.Theme_DiyaStore)
        dialog.setContentView(R.layout.diya_lib_home_popup_dialog)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.parseColor(
                    popUpData.background_color!!
                )
            )
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val imageLoading: LottieAnimationView = dialog.findViewById(R.id.lotteanimation)
        val imageNetwork: ImageView = dialog.findViewById(R.id.imageview)
        val mainLay: RelativeLayout = dialog.findViewById(R.id.main_lay)
        mainLay.setBackgroundColor(Color.parseColor(popUpData.background_color!!))
        // A non-empty lottie_url selects the animation path. A null or empty one falls back to
        // loading image_url with Glide.
        if (popUpData.lottie_url != null && popUpData.lottie_url!!.isNotEmpty()) {
            imageNetwork.visibility = View.GONE
            imageLoading.visibility = View.VISIBLE
            imageLoading.setAnimationFromUrl(popUpData.lottie_url!!)
            imageLoading.speed = popUpData.lottie_speed!!.toFloat()
            imageLoading.repeatCount = popUpData.lottie_count!!.toInt()
            imageLoading.playAnimation()
            // The display time is show_timer multiplied by 100 ms. For example, a show_timer of 30
            // keeps the popup for 3000 ms before the home page opens.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isFinishing) return@postDelayed
                startActivity(Intent(this@DiyaLibLauncherActivity, DiyaLibActivityHomePageDynamic::class.java))
                finish()
            }, popUpData.show_timer!!.toLong() * 100)
        } else {
            imageLoading.visibility = View.GONE
            imageNetwork.visibility = View.VISIBLE
            // The request times out after 1000 ms. It skips the memory cache but keeps both source
            // and transformed data on disk.
            Glide.with(this).setDefaultRequestOptions(
                RequestOptions().timeout(1000)
            ).load(popUpData.image_url).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable?> {
                    // A failed image opens the home page at once with no display delay. Returning
                    // false lets Glide go on with its own failure handling on the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        startActivity(Intent(this@DiyaLibLauncherActivity, DiyaLibActivityHomePageDynamic::class.java))
                        finish()
                        return false
                    }

                    // Here the countdown starts only once the image is ready, so slow downloads do
                    // not shorten how long the popup stays visible.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (isFinishing) return@postDelayed
                            startActivity(Intent(this@DiyaLibLauncherActivity, DiyaLibActivityHomePageDynamic::class.java))
                            finish()
                        }, popUpData.show_timer!!.toLong() * 100)
                        return false
                    }
                }).into(imageNetwork)
        }
        // An open count of 0 means no daily limit; otherwise the popup is shown at most that many times per day
        when {
            popUpData.open_count!!.toInt() == 0 -> {
                if (!isFinishing) dialog.show()

            }
            // The counter key carries the current day string, so it starts again from zero each
            // day. With open_count 2, the first two launches read 0 and then 1, store 1 and then
            // 2, and show the popup. The third launch reads 2, which is 2 or more, and skips it.
            // Navigation timers posted above are still pending in this branch. The later guarded
            // ones return early once finish() has run.
            diyaSharedPreference.getInt(this,"popup_open_count_"+get_curday()) >= popUpData.open_count!!.toInt() -> {
                finishActivity()

            }
            else -> {
                diyaSharedPreference.putInt(this,"popup_open_count_"+get_curday(),diyaSharedPreference.getInt(this,"popup_open_count_"+get_curday()) + 1)
                if (!isFinishing) dialog.show()

            }
        }
    }

    /**
     * The key builds a day/month/year string with no zero padding. Calendar.MONTH counts from 0,
     * so one is added. For example, day 5 with month index 2 gives "5/3/" followed by the
     * four-digit year.
     */
    fun get_curday(): String {
        val calendar = Calendar.getInstance()
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]
        val day = calendar[Calendar.DAY_OF_MONTH]
        return day.toString() + "/" + (month + 1) + "/" + year
    }
}
