/*
 * Shows a paged blog list. On view creation the fragment builds a view model over a Retrofit
 * service for BASE_URL_BLOG, observes its blog and error streams, and requests page 1 through
 * getBlog. arrayListBlogNew is the same list the adapter renders: the observer appends each page
 * to it, and scrolling to the last item raises urlPage and fetches the next page, with isLoading
 * preventing overlapping requests. Swipe refresh, the Retry click and the shared hook in
 * DiyaLibRefreshFunctions all clear the list and start again from page 1. fragmentActivityBlogNew,
 * set in onAttach, is read by most methods, so onAttach must assign it before anything else runs.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.adapter.dynamic.DiyaLibAdapterBlogNew
import com.brinoria.diya_library.databinding.DiyaLibCategoryBlogNewBinding
import com.brinoria.diya_library.model.DiyaLibBlogModeNew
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
import com.brinoria.diya_library.support.BASE_URL_BLOG
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.DiyaLibUtils

class DiyaLibFragmentBlogNew : Fragment() {

    lateinit var bindingBlog: DiyaLibCategoryBlogNewBinding
    lateinit var fragmentActivityBlogNew: AppCompatActivity
    lateinit var blogAdapter: DiyaLibAdapterBlogNew
    lateinit var viewModel: DiyaLibViewModel
    /**
     * This same list instance is passed to the adapter, and the shown code never reassigns it.
     * Changes are drawn only when a matching notify call follows them.
     */
    var arrayListBlogNew: ArrayList<DiyaLibBlogModeNew.BlogList> = DiyaLibBlogModeNew().blog.data
    private var isLoading = false
    /**
     * Held in a val so onDestroyView can compare it by identity with the shared slot.
     */
    private val refreshThirdFragmentHook: () -> Unit = { retryFromOther() }
    var urlPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android calls onAttach before onCreate, so fragmentActivityBlogNew is already set here
        // if the host is an AppCompatActivity.
        FirebaseAnalytics.getInstance(fragmentActivityBlogNew).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                putString(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    "DIYA_FRAGMENT_BLOG_LIST_" + getUserFromApp(fragmentActivityBlogNew)
                )
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
            })

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            fragmentActivityBlogNew = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingBlog = DiyaLibCategoryBlogNewBinding.inflate(inflater, container, false)
        val root: View = bindingBlog.root

        // Registers this fragment's reload in a global slot, so code elsewhere can trigger
        // retryFromOther.
        DiyaLibRefreshFunctions.functionRefreshThirdFragment = refreshThirdFragmentHook
        // Runs before blogAdapter is assigned. This works because viewLifecycleOwner observers
        // fire only once the view lifecycle reaches STARTED, which is after onCreateView returns.
        initViewModel()
        bindingBlog.swipeRefreshLayout.setColorSchemeResources(
            R.color.diya_lib_theme_color,
            R.color.diya_lib_theme_color,
            R.color.diya_lib_theme_color
        )
        bindingBlog.swipeRefreshLayout.setOnRefreshListener {
            if (DiyaLibUtils.isNetworkAvailable(fragmentActivityBlogNew)) {
                // An empty list with the warning showing "Retry" means an earlier load failed. In
                // that case the cart count and the first and second fragments are refreshed as
                // well.
                if (arrayListBlogNew.isEmpty() && bindingBlog.layoutWarning.visibility == View.VISIBLE && bindingBlog.warningTextClick.text == "Retry") {
                    DiyaLibFunctionHolder.functionUpdateCartCount?.invoke()
                    DiyaLibRefreshFunctions.functionRefreshFirstFragment?.invoke()
                    DiyaLibRefreshFunctions.functionRefreshSecondFragment?.invoke()
                }
                // Resets paging to page 1 and clears isLoading so the scroll listener works again.
                // The notify call is needed because the adapter shares this list.
                arrayListBlogNew.clear()
                urlPage = 1
                isLoading = false
                blogAdapter.notifyDataSetChanged()
                getBlog()
                bindingBlog.diyaLibFragmentProductRecyclerView.apply {
                    // Drops cached view holders so rows from the old data are not reused after the
                    // reset.
                    recycledViewPool.clear()
                    visibility = View.GONE
                }
                bindingBlog.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                bindingBlog.layoutWarning.visibility = View.GONE
            } else {
                bindingBlog.swipeRefreshLayout.isRefreshing = false
                bindingBlog.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingBlog.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                bindingBlog.layoutWarning.visibility = View.VISIBLE
                bindingBlog.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                bindingBlog.warningText.text = NET_CHECK_LOAD
                // Checks on refresh and on click compare against this literal, so the text and
                // those checks must match.
                bindingBlog.warningTextClick.text = "Retry"
            }
        }
        bindingBlog.warningTextClick.setOnClickListener {
            if (DiyaLibUtils.isNetworkAvailable(fragmentActivityBlogNew)) {
                // Captured before layoutWarning is hidden below. Read after that, it would always
                // be false and the other fragments would never be refreshed.
                val showingRetry = arrayListBlogNew.isEmpty() && bindingBlog.layoutWarning.visibility == View.VISIBLE && bindingBlog.warningTextClick.text == "Retry"
                bindingBlog.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingBlog.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                bindingBlog.swipeRefreshLayout.isRefreshing = false
                bindingBlog.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingBlog.layoutWarning.visibility = View.GONE
                if (showingRetry) {
                    DiyaLibFunctionHolder.functionUpdateCartCount?.invoke()
                    DiyaLibRefreshFunctions.functionRefreshFirstFragment?.invoke()
                    DiyaLibRefreshFunctions.functionRefreshSecondFragment?.invoke()
                }
                arrayListBlogNew.clear()
                urlPage = 1
                isLoading = false
                blogAdapter.notifyDataSetChanged()
                getBlog()
                bindingBlog.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingBlog.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                bindingBlog.layoutWarning.visibility = View.GONE
            }
        }
        bindingBlog.diyaLibFragmentProductRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                // Load the next page once the last item is fully visible
                if (!isLoading && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == arrayListBlogNew.size - 1) {
                    println("---retrofit load more called")
                    isLoading = true
                    urlPage++
                    getBlog()
                }
            }
        })
        blogAdapter = DiyaLibAdapterBlogNew(fragmentActivityBlogNew, arrayListBlogNew)
        bindingBlog.diyaLibFragmentProductRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = blogAdapter
            setNestedScrollingEnabled(true)
            recycledViewPool.clear()
        }
        return root
    }

    override fun onDestroyView() {
        // Clears the slot only if it still holds this instance's hook, so a hook registered later
        // by another instance is left in place.
        if (DiyaLibRefreshFunctions.functionRefreshThirdFragment === refreshThirdFragmentHook) {
            DiyaLibRefreshFunctions.functionRefreshThirdFragment = null
        }
        super.onDestroyView()
    }

    /**
     * Called through the shared hook. It does the same reset as the Retry click but never
     * refreshes the other fragments, and it does nothing while offline.
     */
    fun retryFromOther() {
        if (DiyaLibUtils.isNetworkAvailable(fragmentActivityBlogNew)) {
            bindingBlog.diyaLibFragmentProductRecyclerView.visibility = View.GONE
            bindingBlog.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
            bindingBlog.swipeRefreshLayout.isRefreshing = false
            bindingBlog.diyaLibFragmentProductRecyclerView.visibility = View.GONE
            bindingBlog.layoutWarning.visibility = View.GONE
            arrayListBlogNew.clear()
            urlPage = 1
            isLoading = false
            blogAdapter.notifyDataSetChanged()
            getBlog()
            bindingBlog.diyaLibFragmentProductRecyclerView.visibility = View.GONE
            bindingBlog.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
            bindingBlog.layoutWarning.visibility = View.GONE
        }
    }

    private fun initViewModel() {
        // The !! throws if getRetrofitInstance returns null, so there is no fallback here.
        val itemManger =
            DiyaLibRetrofitInstance.getRetrofitInstance(BASE_URL_BLOG)!!
                .create(DiyaLibRetrofitInterface::class.java)
        val repository = DiyaLibRepository(itemManger)
        // The view model is scoped to this fragment through the factory that supplies the
        // repository.
        viewModel =
            ViewModelProvider(
                this,
                DiyaLibViewModelFactory(repository)
            )[DiyaLibViewModel::class.java]
        // Responses with no data are ignored, which leaves the shimmer and refresh state as they
        // were. isLoading also stays true after an empty page, so paging stops.
        viewModel.getBlogListNew.observe(viewLifecycleOwner) { blogNew ->
            if (blogNew.blog.data.isNotEmpty()) {
                // Drop the trailing "loading" placeholder before appending the next page
                if (arrayListBlogNew.size > 0 && arrayListBlogNew.size > 10) {
                    // Example: the list holds 10 items plus the placeholder, a size of 11. The
                    // placeholder at index 10 is removed and index 10 is reported as removed.
                    arrayListBlogNew.removeAt(arrayListBlogNew.size - 1)
                    blogAdapter.notifyItemRemoved(arrayListBlogNew.size)
                }
                // Taken after the placeholder is removed, so the inserted range starts where the
                // old items end.
                val insertStart = arrayListBlogNew.size
                arrayListBlogNew.addAll(blogNew.blog.data)
                // Only a page of more than 9 items gets a trailing "loading" row and re-enables
                // paging. A shorter page leaves isLoading true, which stops further page loads.
                if (blogNew.blog.data.size > 9) {
                    val blogList = DiyaLibBlogModeNew.BlogList()
                    blogList.title = "loading"
                    arrayListBlogNew.add(
                        blogList
                    )
                    isLoading = false
                }
                // Example: 10 existing items plus 10 new items plus the placeholder gives 21, so
                // the call reports 11 rows inserted from index 10.
                blogAdapter.notifyItemRangeInserted(insertStart, arrayListBlogNew.size - insertStart)
                bindingBlog.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                bindingBlog.swipeRefreshLayout.isRefreshing = false
                bindingBlog.diyaLibFragmentProductRecyclerView.visibility = View.VISIBLE
                bindingBlog.layoutWarning.visibility = View.GONE
                // Resets the warning content to the network-check defaults, so a later empty-list
                // check still finds "Retry".
                bindingBlog.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                bindingBlog.warningText.text = NET_CHECK_LOAD
                bindingBlog.warningTextClick.text = "Retry"
            }
        }
        // With nothing loaded, the full-screen warning is shown. A "timeout" value shows the
        // something-wrong image and RESPONSE_MSG; any other value shows the network-check image
        // and message.
        viewModel.noInternetMessage.observe(viewLifecycleOwner) {
            if (arrayListBlogNew.isEmpty()) {
                bindingBlog.swipeRefreshLayout.isRefreshing = false
                bindingBlog.diyaLibFragmentProductRecyclerView.visibility = View.GONE
                bindingBlog.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                bindingBlog.layoutWarning.visibility = View.VISIBLE
                if (it == "timeout") {
                    bindingBlog.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_something_wrong)
                    bindingBlog.warningText.text = RESPONSE_MSG
                } else {
                    bindingBlog.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                    bindingBlog.warningText.text = NET_CHECK_LOAD
                }
                bindingBlog.warningTextClick.text = "Retry"
            } else {
                // A failed load-more rolls urlPage back so the next scroll asks for the same page
                // again. The urlPage > 1 guard keeps the page at 1 or above.
                if (isLoading && urlPage > 1) {
                    urlPage--
                    isLoading = false
                }
                DiyaLibUtils.showToastMessage(fragmentActivityBlogNew, NET_CHECK)
            }
        }
        // Starts the first request, for page 1, as soon as the observers are attached.
        getBlog()
    }

    /**
     * Sends the current urlPage as a separate argument, so callers must set the page before
     * calling this. The other parameters come from the user language, ID and app settings.
     */
    private fun getBlog() {
        val param = mutableMapOf<String, String>()
        param["action"] = "blogCategory"
        param["blog"] = "2"
        param["lang_id"] = getUserLanguage(fragmentActivityBlogNew)
        param["userId"] = getUserId(fragmentActivityBlogNew)
        param["from_app"] = getUserFromApp(fragmentActivityBlogNew)
        viewModel.getBlogListNew(
            fragmentActivityBlogNew, param, urlPage.toString()
        )
    }
}
