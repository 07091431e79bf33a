/*
 * Shows a toolbar screen that loads an explore list through a view model, with a shimmer
 * placeholder while loading and a warning panel with a retry action on failure. onCreate inflates
 * the binding, titles the toolbar from the launching intent and calls initViewModel, which wires a
 * Retrofit-backed repository into the view model, attaches the observers and then starts the first
 * fetch through getData. Observers switch between three states: list shown, warning shown, or
 * loading left in place. The retry action resets the loading state and calls getData again. A
 * screen-view analytics event is logged on each creation.
 */
package com.brinoria.diya_library.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.adapter.DiyaLibAdapterHomeExplore
import com.brinoria.diya_library.databinding.ActivityDiyaLibExploreHomeBinding
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.getDiyaBaseUrl
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserLanguage
import retrofit2.Retrofit
import java.util.HashMap

class DiyaLibExploreHomeActivity : AppCompatActivity() {
    lateinit var viewModel: DiyaLibViewModel
    lateinit var bindingExplore: ActivityDiyaLibExploreHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingExplore = ActivityDiyaLibExploreHomeBinding.inflate(layoutInflater)
        setContentView(bindingExplore.root)
        // Bound to this activity's lifecycle, so the callback is only active while the activity
        // is, and a system back simply finishes the activity.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // The launching intent must carry extras or the !! throws; a missing "title" key only
        // leaves the toolbar title null.
        val getTitile = intent.extras!!.getString("title")
        setSupportActionBar(bindingExplore.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        supportActionBar!!.title = getTitile
        // Must run after the binding is set, because the observers it attaches write to
        // bindingExplore.
        initViewModel()

        // Retry puts the screen back into its loading state (shimmer visible, list and warning
        // hidden) before requesting the data again.
        bindingExplore.warningTextClick.setOnClickListener {
            bindingExplore.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
            bindingExplore.recyclerView.visibility = View.GONE
            bindingExplore.layoutWarning.visibility = View.GONE
            getData()
        }

        val instance = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        // The screen name is the fixed prefix followed by whatever getUserFromApp returns for this
        // context.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_FESTIVAL_EXPLORE_" + getUserFromApp(this))
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        instance.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Builds the string-only parameter map for the explore request; the numeric version code is
     * converted to text, and the view model receives this activity along with the map.
     */
    private fun getData() {
        val hashMap = HashMap<String, String>()
        hashMap["action"] = "homeExplore"
        hashMap["lang_id"] = getUserLanguage(this)
        hashMap["vcode"] = getVersionCode(this).toString()
        hashMap["version_code_lib"] = getVersionCodeLibrary()
        viewModel.getExploreData(this, hashMap)
    }

    private fun initViewModel() {
        val diyaBaseUrlToCall: Retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(getDiyaBaseUrl())!!
        val diyaLibRepository = diyaBaseUrlToCall.create(DiyaLibRetrofitInterface::class.java)!!.let { (DiyaLibRepository(it)) }
        val diyaLibViewModelFactory: ViewModelProvider.Factory = DiyaLibViewModelFactory(diyaLibRepository)
        viewModel = ViewModelProvider(this, diyaLibViewModelFactory)[DiyaLibViewModel::class.java]
        // Observers are attached before getData runs, so the first response is handled by them.
        viewModel.noInternetMessage.observe(this) { errorMessage ->
            bindingExplore.relativeLayoutShimmerFrameLayout.visibility = View.GONE
            bindingExplore.recyclerView.visibility = View.GONE
            bindingExplore.layoutWarning.visibility = View.VISIBLE
            // Only this exact message selects the connectivity image; any other text falls through
            // to the generic error panel.
            if ((errorMessage == "No Internet Connection")) {
                bindingExplore.warningImageView.setImageResource(R.drawable.diya_image_net_check)
                bindingExplore.warningText.text = "Check Your Internet Connection."
                bindingExplore.warningTextClick.text = "Retry"
            } else {
                bindingExplore.warningImageView.setImageResource(R.drawable.diya_image_something_wrong)
                bindingExplore.warningText.text = "Somthing Went Wrong. Please Try Again."
                bindingExplore.warningTextClick.text = "Retry"
            }
        }
        viewModel.getExploreData.observe(this) {
            // An empty list changes nothing, so the shimmer stays visible. Each non-empty emission
            // installs a new layout manager and adapter holding that list.
            if ((!it.isEmpty())) {
                bindingExplore.recyclerView.visibility = View.VISIBLE
                bindingExplore.layoutWarning.visibility = View.GONE
                bindingExplore.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                bindingExplore.recyclerView.apply {
                    layoutManager = LinearLayoutManager(this@DiyaLibExploreHomeActivity)
                    adapter = DiyaLibAdapterHomeExplore(this@DiyaLibExploreHomeActivity, it)
                }
            }
        }
        getData()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar's up arrow reuses the back callback, so it also finishes the activity; the
        // superclass result is still returned.
        if ((menuItem.itemId == android.R.id.home)) {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Initialized during construction, before onCreate runs, which is why it can be registered
     * there despite appearing later in the class.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = finish()
    }

}
