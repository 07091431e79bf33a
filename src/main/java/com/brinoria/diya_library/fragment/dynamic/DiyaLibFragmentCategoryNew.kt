/*
 * Shows a two-column grid of categories loaded through a view model, with pull-to-refresh, a retry
 * action, and separate warnings for offline and failed loads. onAttach keeps the host activity,
 * which onCreate uses to log a screen view and every later call uses as context. onCreateView
 * inflates the binding, registers getCategory as a shared refresh callback, and calls
 * initViewModel, which attaches two LiveData observers and then sends the first request. Results
 * come back through those observers, which switch between the shimmer, the grid and the warning
 * layout. The refresh and retry handlers reset the held model, call getCategory again, and in some
 * cases also run the shared cart-count and sibling-fragment callbacks.
 */
package com.brinoria.diya_library.fragment.dynamic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.adapter.dynamic.DiyaLibAdapterCategoryNew
import com.brinoria.diya_library.databinding.DiyaLibCategoryFragmentNewBinding
import com.brinoria.diya_library.model.DiyaLibCategoryModelNew
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibRefreshFunctions
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.BASE_URL_DYNAMIC
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.DiyaLibUtils

class DiyaLibFragmentCategoryNew : Fragment() {
    lateinit var bindingCategory: DiyaLibCategoryFragmentNewBinding
    lateinit var viewModel: DiyaLibViewModel
    lateinit var fragmentActivityCategoryNew: AppCompatActivity
    /**
     * Latest category response. It starts as an empty model, is replaced by each observer
     * emission, and is reset before every reload. The handlers read categoryList with !!, which
     * asserts that it is non-null.
     */
    var arrayListCategoryNew: DiyaLibCategoryModelNew = DiyaLibCategoryModelNew()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so the activity field is already set here, but only when
        // the host is an AppCompatActivity.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(fragmentActivityCategoryNew)
        val bundle = Bundle()
        // The screen name joins a fixed prefix with the getUserFromApp value, so each app value is
        // logged as a different screen.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_FRAGMENT_CATEGORY_LIST_${getUserFromApp(fragmentActivityCategoryNew)}")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this::class.java.simpleName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            fragmentActivityCategoryNew = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingCategory = DiyaLibCategoryFragmentNewBinding.inflate(inflater, container, false)
        // Lets other screens trigger a category reload through the shared holder. onDestroyView
        // clears the holder only while it still points at this instance.
        DiyaLibRefreshFunctions.functionRefreshSecondFragment = ::getCategory
        initViewModel()
        bindingCategory.swipeRefreshLayout.setColorSchemeResources(
            R.color.diya_lib_theme_color,
            R.color.diya_lib_theme_color,
            R.color.diya_lib_theme_color
        )
        // Pull-to-refresh. When online, it shows the shimmer and reloads. When offline, it only
        // shows the network warning.
        bindingCategory.swipeRefreshLayout.setOnRefreshListener {
            if (DiyaLibUtils.isNetworkAvailable(fragmentActivityCategoryNew)) {
                // An empty list together with a visible Retry warning means the previous load
                // failed, so the cart count and the first and third fragments are refreshed as
                // well.
                if (arrayListCategoryNew.categoryList!!.isEmpty() && bindingCategory.layoutWarning.visibility == View.VISIBLE && bindingCategory.warningTextClick.text == "Retry") {
                    DiyaLibFunctionHolder.functionUpdateCartCount?.invoke()

                    DiyaLibRefreshFunctions.functionRefreshFirstFragment?.invoke()

                    DiyaLibRefreshFunctions.functionRefreshThirdFragment?.invoke()
                }

                // The shimmer stays visible until one of the observers in initViewModel hides it.
                bindingCategory.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingCategory.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                bindingCategory.layoutWarning.visibility = View.GONE

                // Both branches reset the model and reload. Only the empty-list branch also runs
                // the cart-count and sibling refresh callbacks.
                if (arrayListCategoryNew.categoryList!!.isEmpty()) {
                    arrayListCategoryNew = DiyaLibCategoryModelNew()
                    getCategory()

                    DiyaLibFunctionHolder.functionUpdateCartCount?.invoke()
                    DiyaLibRefreshFunctions.functionRefreshFirstFragment?.invoke()
                    DiyaLibRefreshFunctions.functionRefreshThirdFragment?.invoke()
                } else {
                    arrayListCategoryNew = DiyaLibCategoryModelNew()
                    getCategory()
                }
            } else {
                // No request is made offline. The spinner is stopped and the net-check warning is
                // shown with Retry, so the user can try again.
                bindingCategory.swipeRefreshLayout.isRefreshing = false

                bindingCategory.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingCategory.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                bindingCategory.layoutWarning.visibility = View.VISIBLE
                bindingCategory.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                bindingCategory.warningText.text = NET_CHECK_LOAD
                bindingCategory.warningTextClick.text = "Retry"
            }
        }
        // Retry tap. It does the same work as a refresh, but when there is no network the tap does
        // nothing.
        bindingCategory.warningTextClick.setOnClickListener {
            if (DiyaLibUtils.isNetworkAvailable(fragmentActivityCategoryNew)) {
                bindingCategory.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingCategory.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                bindingCategory.swipeRefreshLayout.isRefreshing = false

                bindingCategory.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingCategory.layoutWarning.visibility = View.GONE
                if (arrayListCategoryNew.categoryList!!.isEmpty() && bindingCategory.layoutWarning.visibility == View.VISIBLE && bindingCategory.warningTextClick.text == "Retry") {
                    DiyaLibFunctionHolder.functionUpdateCartCount?.invoke()

                    DiyaLibRefreshFunctions.functionRefreshFirstFragment?.invoke()

                    DiyaLibRefreshFunctions.functionRefreshThirdFragment?.invoke()
                }

                bindingCategory.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingCategory.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                bindingCategory.layoutWarning.visibility = View.GONE

                // The model is reset before the emptiness test, so the test reads the new model's
                // list rather than the previous response.
                arrayListCategoryNew = DiyaLibCategoryModelNew()
                if (!arrayListCategoryNew.categoryList!!.isEmpty()) {
                    arrayListCategoryNew = DiyaLibCategoryModelNew()
                    getCategory()
                } else {
                    arrayListCategoryNew = DiyaLibCategoryModelNew()
                    getCategory()

                    DiyaLibFunctionHolder.functionUpdateCartCount?.invoke()

                    DiyaLibRefreshFunctions.functionRefreshFirstFragment?.invoke()
                    DiyaLibRefreshFunctions.functionRefreshThirdFragment?.invoke()
                }
            }
        }
        return bindingCategory.root
    }

    private fun initViewModel() {
        // Builds the Retrofit service for BASE_URL_DYNAMIC and passes it through the repository
        // into the factory. ViewModelProvider(this) scopes the view model to this fragment.
        val retrofitService = DiyaLibRetrofitInstance.getRetrofitInstance(BASE_URL_DYNAMIC)!!.create(DiyaLibRetrofitInterface::class.java)
        val viewModelFactory = DiyaLibViewModelFactory(DiyaLibRepository(retrofitService!!))
        viewModel = ViewModelProvider(this, viewModelFactory)[DiyaLibViewModel::class.java]
        // Bound to viewLifecycleOwner, so emissions stop after the view is destroyed. A non-empty
        // list fills the grid, and an empty one shows the something-wrong warning.
        viewModel.getCategoryListNew.observe(this.viewLifecycleOwner) { it ->
            if (it!!.categoryList!!.isNotEmpty()) {
                arrayListCategoryNew = it

                bindingCategory.diyaLibFragmentProductRecyclerView.apply {
                    // Two columns. A new adapter is built for each emission, so the grid always
                    // shows the latest response.
                    layoutManager = GridLayoutManager(context, 2)
                    adapter = DiyaLibAdapterCategoryNew(fragmentActivityCategoryNew, arrayListCategoryNew)
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                }

                bindingCategory.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                bindingCategory.swipeRefreshLayout.isRefreshing = false

                bindingCategory.diyaLibFragmentProductRecyclerView.visibility = View.VISIBLE
                bindingCategory.layoutWarning.visibility = View.GONE
                // Resets the warning views to their net-check defaults, so a later warning does
                // not keep old error text.
                bindingCategory.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                bindingCategory.warningText.text = NET_CHECK_LOAD
                bindingCategory.warningTextClick.text = "Retry"
            } else {
                // An empty response is still stored, so the next refresh or retry takes the
                // empty-list path and also refreshes the sibling fragments.
                arrayListCategoryNew = it

                bindingCategory.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                bindingCategory.swipeRefreshLayout.isRefreshing = false

                bindingCategory.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingCategory.layoutWarning.visibility = View.VISIBLE
                bindingCategory.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_something_wrong)
                bindingCategory.warningText.text = RESPONSE_MSG
                bindingCategory.warningTextClick.text = "Retry"
            }
        }

        // Network failure messages. The exact string "timeout" shows the something-wrong image and
        // RESPONSE_MSG, and any other value shows the net-check image and NET_CHECK_LOAD.
        viewModel.noInternetMessage.observe(this.viewLifecycleOwner) {
            if (arrayListCategoryNew.categoryList!!.isEmpty()) {
                bindingCategory.swipeRefreshLayout.isRefreshing = false

                bindingCategory.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingCategory.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                bindingCategory.layoutWarning.visibility = View.VISIBLE
                if (it == "timeout") {
                    bindingCategory.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_something_wrong)
                    bindingCategory.warningText.text = RESPONSE_MSG
                } else {
                    bindingCategory.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                    bindingCategory.warningText.text = NET_CHECK_LOAD
                }
                bindingCategory.warningTextClick.text = "Retry"
            } else {

                // When categories are already shown, only a toast appears, so the existing grid
                // stays visible instead of being replaced by a warning.
                DiyaLibUtils.showToastMessage(fragmentActivityCategoryNew, NET_CHECK)
            }
        }
        // The first load is sent after both observers are attached. Its result arrives through
        // getCategoryListNew or noInternetMessage.
        getCategory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Bound function references are equal only for the same function on the same receiver. A
        // newer instance that registered its own getCategory is therefore left in place.
        if (DiyaLibRefreshFunctions.functionRefreshSecondFragment == ::getCategory) {
            DiyaLibRefreshFunctions.functionRefreshSecondFragment = null
        }
    }

    /**
     * Builds the request parameters from the user's language, id and app value, with the fixed
     * action categoryList_v1. It returns nothing, because the response is delivered to the
     * observers set up in initViewModel.
     */
    private fun getCategory() {
        val dataMap: MutableMap<String, String> = HashMap()
        dataMap["action"] = "categoryList_v1"
        dataMap["lang_id"] = getUserLanguage(fragmentActivityCategoryNew)
        dataMap["userId"] = getUserId(fragmentActivityCategoryNew)
        dataMap["from_app"] = getUserFromApp(fragmentActivityCategoryNew)
        viewModel.getCategoryListNew(fragmentActivityCategoryNew, dataMap)
    }
}
