/*
 * Shows a full-screen, swipeable gallery of rating images, each page with the image, star rating,
 * reviewer name, comment and date. onCreate reads a start index and a Ratings object from the
 * launching intent, gives its userImages list to the inner pager adapter and moves to that index.
 * A page listener keeps the toolbar title as "n of total", using the first flag to split the work
 * between the first scroll callback and later page selections. Each page is inflated when the
 * pager asks for it, loads its image with Glide, and after a short delay decides whether to show a
 * button that expands or collapses the review text. Each call to onCreate also logs a screen-view
 * analytics event.
 */
package com.brinoria.diya_library.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.model.DiyaLibGetProductFullView.Ratings
import com.brinoria.diya_library.model.DiyaLibGetProductFullView.UserImages
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.touchimageviewnew.TouchImageView

class DiyaLibViewImageCommentsRating : AppCompatActivity() {

    /**
     * Filled from the "ratingDetails" extra and dereferenced with !! by the adapter setup and the
     * title code, so it must be non-null once the intent has been read.
     */
    var imageRatingWithComments: Ratings? = null
    /**
     * 0 until the first onPageScrolled call, then 1; it decides which listener callback writes the
     * title.
     */
    var first = 0
    /**
     * Index of the page to open, taken from "image_url_pos" and defaulting to 0.
     */
    var pos = 0
    var show = 0
    lateinit var mPager: ViewPager
    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = this
        setContentView(R.layout.diya_layout_view_all_images)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)

        val intent = intent
        if (intent != null) {
            pos = intent.getIntExtra("image_url_pos", 0)

            // API 33 and later use the typed overload; older versions use the deprecated untyped
            // call with a cast. In both branches a missing extra throws here instead of leaving
            // the field null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                imageRatingWithComments = intent.getSerializableExtra(
                    "ratingDetails", Ratings::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                imageRatingWithComments =
                    intent.getSerializableExtra("ratingDetails") as Ratings
            }
            println("====image_url pos : $pos")
        }
        mPager = findViewById<View>(R.id.pager) as ViewPager
        mPager.setAdapter(
            SlidingImage_Adapter(
                context,
                imageRatingWithComments!!.userImages
            )
        )
        // Called after the adapter is set, so the pager has pages to move to.
        mPager.setCurrentItem(pos)
        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Only the first scroll callback writes the title, and it does so once. For
                // example, opening at pos 2 with 5 images gives "3 of 5".
                if (first == 0) {
                    first = 1
                    toolbar.title = "" + (position + 1) + " of " + imageRatingWithComments!!.userImages.size
                    supportActionBar!!.title = "" + (position + 1) + " of " + imageRatingWithComments!!.userImages.size
                    println("====s2 $position")
                }
            }

            override fun onPageSelected(position: Int) {
                // Later selections update the title only after the first scroll callback has run.
                // Selecting position 0 of 4 gives "1 of 4".
                if (first != 0) {
                    toolbar.title = "" + (position + 1) + " of " + imageRatingWithComments!!.userImages.size
                    supportActionBar!!.title = "" + (position + 1) + " of " + imageRatingWithComments!!.userImages.size
                    println("====s1 $position")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        val firebaseanalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_RATING_IMAGE_FULL_VIEW_" + getUserFromApp(context))
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@DiyaLibViewImageCommentsRating.javaClass.simpleName)
        firebaseanalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    //menu button press (OnOptionsItemSelected)
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, and the event is still passed on to super.
        val id = menuItem.itemId
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Turns each UserImages entry into one page, so the list's size is the page count and a page's
     * position is its index in the list.
     */
    inner class SlidingImage_Adapter(
        private val context: Context,
        private val IMAGES: ArrayList<UserImages> = ArrayList()
    ) : PagerAdapter() {
        private val inflater: LayoutInflater =
            LayoutInflater.from(context)

        /**
         * Removes the view that instantiateItem returned as this page's key.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return IMAGES.size
        }

        override fun instantiateItem(view: ViewGroup, position: Int): Any {
            val imageLayout = inflater.inflate(R.layout.diya_layout_slidingimages_rating, view, false)!!

            val imageView =
                imageLayout.findViewById<View>(R.id.imageview) as TouchImageView
            val starRating =
                imageLayout.findViewById<View>(R.id.starRating) as TextView
            val reviewTitle =
                imageLayout.findViewById<View>(R.id.reviewTitle) as TextView
            val reviewContent: TextView =
                imageLayout.findViewById(R.id.reviewContent)
            val reviewerDetails =
                imageLayout.findViewById<View>(R.id.reviewerDetails) as TextView
            val viewmore = imageLayout.findViewById<TextView>(R.id.viewmore)

            var isEllipsized = false
            // Review text starts collapsed to three lines, and the viewmore button switches
            // between three lines and no limit.
            reviewContent.maxLines = 3
            viewmore.text = "View Review"

            starRating.text = IMAGES[position].rating.toString() + " ★"
            reviewTitle.text = IMAGES[position].uname.toString()
            reviewContent.text = IMAGES[position].comments.toString()
            reviewerDetails.text = IMAGES[position].cdate.toString()

            imageView.isEnabled = true
            Glide.with(this@DiyaLibViewImageCommentsRating)
                .load(IMAGES[position].imgSRC)
                .placeholder(R.drawable.diya_image_loading)
                .error(R.drawable.diya_image_loading)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)

            // Delay the ellipsis check to wait for the TextView to be laid out
            reviewContent.postDelayed({
                // layout is null until the TextView has been measured. If it is still null after
                // the delay, viewmore keeps whatever visibility the layout file gives it.
                val layout = reviewContent.layout

                if (layout != null) {
                    val lines = reviewContent.maxLines
                    Log.e("length of txt",layout.text.length.toString())
                    // With maxLines 3 this checks line index 2, the last visible line. A count
                    // above zero means the comment was cut off, so the expand button is shown.
                    val ellipsisCount = layout.getEllipsisCount(lines - 1)
                    Log.e("TextView", "$ellipsisCount Text is ellipsized in the last visible line")
                    if (ellipsisCount > 0) {
                        isEllipsized = true
                        viewmore.visibility = View.VISIBLE
                        Log.e("TextView", "Text is ellipsized in the last visible line")
                    } else {
                        isEllipsized = false
                        // INVISIBLE keeps the button's space in the layout, so the page does not
                        // shift when the button is hidden.
                        viewmore.visibility = View.INVISIBLE
                        Log.e("TextView", "No ellipsis in the last visible line")
                    }
                }
            }, 100)

            viewmore.setOnClickListener {
                if (viewmore.text == "View Review") {
                    reviewContent.maxLines = Int.MAX_VALUE
                    viewmore.text = "Hide Review"
                } else {
                    reviewContent.maxLines = 3
                    viewmore.text = "View Review"
                }
            }

            // The inflated page itself is returned as the pager's key object, which is why
            // isViewFromObject compares it by equality and destroyItem casts it back to a View.
            view.addView(imageLayout, 0)

            return imageLayout
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Nothing is saved or restored, so after recreation the pager relies only on the intent
         * extras read in onCreate.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
        override fun saveState(): Parcelable? {
            return null
        }

    }
}
