/*
 * Shows a product's full rating breakdown and a paged list of its reviews. onCreate reads the
 * product id and a Ratings object from the intent, fills in the average and totals, and builds one
 * bar row per star level. It then attaches an adapter that reads from arraylistRating, and
 * initViewModel starts observing the view model's rating LiveData and requests the first page.
 * Each later page is requested by the scroll listener: it sets isLoading and sends limitKey, and
 * the observer appends the page, moves limitKey forward and clears isLoading. A screen-view
 * analytics event is logged once the screen is built.
 */
package com.brinoria.diya_library.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.adapter.DiyaLibAdapterReview
import com.brinoria.diya_library.databinding.DiyaLayoutRatingFullviewBinding
import com.brinoria.diya_library.model.DiyaLibGetProductFullView
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.support.getDiyaBaseUrl
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserMobile

class DiyaLibRatingFullViewActivity : AppCompatActivity() {
    lateinit var binding: DiyaLayoutRatingFullviewBinding
    lateinit var viewModel: DiyaLibViewModel
    /**
     * The adapter holds this same list, so items the observer appends here become visible to it
     * once it is notified of the inserted range.
     */
    var arraylistRating = arrayListOf<DiyaLibGetProductFullView.UserImages>()
    var recyclerViewAdapter: DiyaLibAdapterReview? = null
    /**
     * Paging offset sent as "limitkey"; it always equals the number of reviews already loaded, so
     * after 10 reviews the next request sends 10.
     */
    var limitKey = 0
    /**
     * Keeps the scroll listener from starting a second request while one is still pending; only a
     * non-empty page resets it, so an empty page stops further paging.
     */
    var isLoading = false
    lateinit var product_id: String
    lateinit var ratingDetails: DiyaLibGetProductFullView.Ratings
    /**
     * Closes the screen on back; the toolbar home arrow also calls this callback directly.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLayoutRatingFullviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        intent?.let {
            // The `!!` means a missing product_id extra throws here, before any view is filled.
            product_id = it.getStringExtra("product_id")!!
            // From API 33 (TIRAMISU) the typed getSerializableExtra is used; older versions fall
            // back to the deprecated untyped call plus a cast.
            ratingDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "ratingDetails", DiyaLibGetProductFullView.Ratings::class.java
                )!!
            } else {
                @Suppress("DEPRECATION") it.getSerializableExtra("ratingDetails") as DiyaLibGetProductFullView.Ratings
            }
        }
        binding.averageRating.text = ratingDetails.overallRating
        binding.ratingReviewCount.text =
            "${ratingDetails.ratings} Ratings\n${ratingDetails.commented} Comments"
        binding.ratingPart.visibility = View.VISIBLE
        // Clears any rows already in the container so exactly five bar rows exist after the loop.
        binding.ratingPart.removeAllViews()
        // Index i maps to star level 5 - i. For example, i = 3 gives the 2-star row with the
        // orange fill, and the else branch (i = 4) gives the 1-star row with the red fill. Levels
        // 5 to 3 share the default fill.
        for (i in 0..4) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.diya_lib_layout_rating_review, binding.ratingPart, false)
            val star_rate = view.findViewById<TextView>(R.id.star_rate)
            val star_count = view.findViewById<TextView>(R.id.star_count)
            val star_progress = view.findViewById<ProgressBar>(R.id.star_progress)

            when (i) {
                0 -> {
                    star_rate.text = "5 ★"
                    star_count.text = ratingDetails.rating5.toString()
                    star_progress.progressDrawable =
                        ContextCompat.getDrawable(this, R.drawable.diya_icon_progress_fill)
                    // The per-level percentage from Ratings is used directly as the bar's progress
                    // value.
                    star_progress.progress = ratingDetails.rating5Per
                }

                1 -> {
                    star_rate.text = "4 ★"
                    star_count.text = ratingDetails.rating4.toString()
                    star_progress.progressDrawable =
                        ContextCompat.getDrawable(this, R.drawable.diya_icon_progress_fill)
                    star_progress.progress = ratingDetails.rating4Per
                }

                2 -> {
                    star_rate.text = "3 ★"
                    star_count.text = ratingDetails.rating3.toString()
                    star_progress.progressDrawable =
                        ContextCompat.getDrawable(this, R.drawable.diya_icon_progress_fill)
                    star_progress.progress = ratingDetails.rating3Per
                }

                3 -> {
                    star_rate.text = "2 ★"
                    star_count.text = ratingDetails.rating2.toString()
                    star_progress.progressDrawable =
                        ContextCompat.getDrawable(this, R.drawable.diya_icon_progress_fill_orange)
                    star_progress.progress = ratingDetails.rating2Per
                }

                else -> {
                    star_rate.text = "1 ★"
                    star_count.text = ratingDetails.rating1.toString()
                    star_progress.progressDrawable =
                        ContextCompat.getDrawable(this, R.drawable.diya_icon_progress_fill_red)
                    star_progress.progress = ratingDetails.rating1Per
                }
            }
            binding.ratingPart.addView(view)
        }

        recyclerViewAdapter = DiyaLibAdapterReview(
            this,
            arraylistRating
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = recyclerViewAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                // Load the next page once the last loaded review is fully visible
                if (!isLoading) {
                    // Fires when the last loaded item is fully on screen: with 10 reviews loaded,
                    // the last fully visible position must be 9 (10 - 1).
                    if (mLayoutManager != null && mLayoutManager.findLastCompletelyVisibleItemPosition() == arraylistRating.size - 1) {
                        // Set before the request so that further scroll callbacks in the same
                        // gesture don't send duplicate requests.
                        isLoading = true
                        binding.circularProgress1.visibility = View.VISIBLE
                        getReviews()
                    }
                }
            }
        })
        initViewModel()
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "DIYA_PRODUCT_RATING_FULL_VIEW_${getUserFromApp(this)}"
        )
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    private fun getReviews() {
        // Request parameters for one page. The `"" +` concatenation turns any null from the helper
        // functions into the text "null" instead of failing.
        val hashMap = HashMap<String, String>()
        hashMap["action"] = "viewRating"
        hashMap["pro_id"] = product_id
        hashMap["limitkey"] = limitKey.toString()
        hashMap["mobileno"] = "" + getUserMobile(this)
        hashMap["userId"] = "" + getUserMobile(this)
        hashMap["user_Id"] = "" + getUserId(this)
        hashMap["from_app"] = "" + getUserFromApp(this)
        hashMap["lang_id"] = "" + getUserLanguage(this)
        viewModel.getAllRating(
            this,
            hashMap,
        )
    }

    private fun initViewModel() {
        // The `!!` throws if no Retrofit instance is returned for the base URL; the service built
        // here feeds the repository and view model below.
        val retrofitService = DiyaLibRetrofitInstance.getRetrofitInstance(getDiyaBaseUrl())!!.create(
                DiyaLibRetrofitInterface::class.java
            )
        viewModel = ViewModelProvider(
            this, DiyaLibViewModelFactory(DiyaLibRepository(retrofitService))
        )[DiyaLibViewModel::class.java]
        // Runs on every emission while this activity is at least started, so each page result
        // passes through here once.
        viewModel.getAllRating.observe(this) { list ->
            Log.e("size of data", "" + list.size)
            if (list.isNotEmpty()) {
                // Unchecked cast; the emitted list must really be an ArrayList of UserImages.
                arraylistRating.addAll(list as ArrayList<DiyaLibGetProductFullView.UserImages>)
                limitKey = arraylistRating.size
                // The start index is the old size. For example, with 10 existing items and 5 new
                // ones the size is now 15, so this inserts at 10 with a count of 5.
                recyclerViewAdapter!!.notifyItemRangeInserted(arraylistRating.size - list.size, list.size)
                isLoading = false
                // The shimmer placeholder is only replaced by the list once the first non-empty
                // page arrives.
                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
            // The bottom spinner is hidden after every emission, whether or not the page had
            // items.
            binding.circularProgress1.visibility = View.GONE
        }
        // First page request, sent with limitKey 0.
        getReviews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routes the toolbar home arrow through the same finish() path as the system back
            // button before deferring to the superclass.
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
