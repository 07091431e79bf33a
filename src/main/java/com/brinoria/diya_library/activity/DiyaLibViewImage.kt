/*
 * Shows a full-screen, swipeable viewer for a list of image or YouTube-embed URL strings passed in
 * the launching intent, opened at a given page. onCreate reads the list into ImagesArray, which
 * both the activity and the inner adapter read, then puts the adapter on the ViewPager. The
 * toolbar title shows "N of total". The `first` flag makes the first scroll callback set that
 * title, and page selections update it after that. Each page is a zoomable image; YouTube embeds
 * show a thumbnail and a play button that opens the video.
 */
package com.brinoria.diya_library.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.touchimageviewnew.TouchImageView
import java.io.Serializable

class DiyaLibViewImage : AppCompatActivity() {
    /**
     * Stays 0 until the first onPageScrolled call and is never reset, so the initial title is set
     * only once.
     */
    var first = 0
    var ImagesArray: java.util.ArrayList<String>? = java.util.ArrayList<String>()
    lateinit var mPager: ViewPager
    /**
     * Zero-based index of the page to open first, taken from the "image_url_pos" extra.
     */
    var pos = 0
    lateinit var toolbar: Toolbar
    var show = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_layout_view_all_images)
        // Locks the viewer to portrait whatever the device orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)


        val intent = intent
        if (intent != null) {

            pos = intent.getIntExtra("image_url_pos", 0)
            ImagesArray = intent.getStringArrayListExtra("image_url_array")
            println("====image_url pos : " + pos)
            println("====image_url : " + ImagesArray!!.size)

        }
        // The list must be non-null here, because of the !! on each access.
        for (i in ImagesArray!!.indices) {
            println("====image_string : " + ImagesArray!![i])

            if (ImagesArray!![i].contains("http")) {
                show = 1
            }
        }
        mPager = findViewById(R.id.pager)
        mPager.adapter = SlidingImage_Adapter(this@DiyaLibViewImage, ImagesArray)
        // The page is set before the listener is attached, so this listener gets no onPageSelected
        // for it; the first onPageScrolled fills in the title instead.
        mPager.currentItem = pos
        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The first scroll callback sets the initial title
                if (first == 0) {
                    first = 1
                    // Converts the zero-based index to a one-based label, e.g. position 2 of 5
                    // images gives "3 of 5".
                    val page = position + 1
                    toolbar.title = page.toString() + " of " + ImagesArray!!.size
                    supportActionBar!!.title = page.toString() + " of " + ImagesArray!!.size
                    println("====s2 $position")
                }
            }

            override fun onPageSelected(position: Int) {
                // Before the first scroll callback, selection leaves the title alone.
                if (first != 0) {
                    val page = position + 1
                    toolbar.title = page.toString() + " of " + ImagesArray!!.size
                    supportActionBar!!.title = page.toString() + " of " + ImagesArray!!.size
                    println("====s1 $position")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Logs a screen-view event whose screen name ends with the value from getUserFromApp.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_PRODUCT_IMAGE_FULL_VIEW_" + getUserFromApp(this))
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The toolbar back arrow closes the viewer.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    inner class SlidingImage_Adapter(private val context: Context, private val IMAGES: java.util.ArrayList<String>? = java.util.ArrayList<String>()) : PagerAdapter() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * The object is the page layout returned by instantiateItem, so the cast to View holds.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return IMAGES!!.size
        }

        override fun instantiateItem(view: ViewGroup, position: Int): Any {

            val imageLayout = inflater.inflate(R.layout.diya_layout_slidingimages_zoom, view, false)

            val imageView = imageLayout
                    .findViewById<View>(R.id.imageview) as TouchImageView
            val imagePlay = imageLayout
                    .findViewById<View>(R.id.image_play) as ImageView

            // trim { it <= ' ' } strips spaces and control characters from both ends before the
            // YouTube check.
            if (IMAGES!![position].trim { it <= ' ' }.contains("https://www.youtube.com/")) {
                // Disables touch on the zoomable view, so video thumbnails cannot be zoomed.
                imageView.isEnabled = false
                // Show the video's thumbnail for YouTube embed links
                var url = IMAGES[position].trim { it <= ' ' }
                url = url.substring(IMAGES[position].trim { it <= ' ' }.lastIndexOf("embed/"))
                url = url.trim { it <= ' ' }
                Glide.with(this@DiyaLibViewImage).load("http://img.youtube.com/vi/" + url.trim { it <= ' ' }.replace("embed/".toRegex(), "") + "/hqdefault.jpg").placeholder(R.drawable.diya_app_logo).error(R.drawable.diya_app_logo).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
            } else {
                imageView.isEnabled = true
                Glide.with(this@DiyaLibViewImage).load(IMAGES[position]).placeholder(R.drawable.diya_image_loading).error(R.drawable.diya_image_loading).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
            }

            // The play overlay appears only on pages whose URL holds the YouTube prefix, the same
            // test as above.
            if (IMAGES[position].trim { it <= ' ' }.contains("https://www.youtube.com/")) {
                imagePlay.visibility = View.VISIBLE
            } else {
                imagePlay.visibility = View.GONE
            }

            imagePlay.setOnClickListener {
                // Without a network connection, a toast is shown and nothing is opened.
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    if (IMAGES[position].trim { it <= ' ' }.contains("https://www.youtube.com/")) {
                        var url = IMAGES[position].trim { it <= ' ' }
                        url = url.substring(IMAGES[position].trim { it <= ' ' }.lastIndexOf("embed/"))
                        url = url.trim { it <= ' ' }
                        url = url.trim { it <= ' ' }
                        startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + url.replace("embed/".toRegex(), ""))))
                    } else {
                        // Starts another viewer at the tapped page, using the activity's full
                        // ImagesArray rather than this adapter's IMAGES.
                        val intent = Intent(context, DiyaLibViewImage::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("image_url_pos", position)
                        intent.putExtra("image_url_array", ImagesArray as Serializable?)
                        startActivity(intent)

                    }

                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
            // The page is added to the pager container, and the same layout is returned as the key
            // that isViewFromObject matches.
            view.addView(imageLayout, 0)
            return imageLayout
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Compares by equality with the layout returned from instantiateItem, which is its own
            // key.
            return view == `object`
        }


        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

        /**
         * Returning null means the adapter keeps no state of its own, and restoreState ignores
         * whatever it is given.
         */
        override fun saveState(): Parcelable? {
            return null
        }
    }
}
