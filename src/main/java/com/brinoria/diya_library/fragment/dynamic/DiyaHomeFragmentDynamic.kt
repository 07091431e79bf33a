/*
 * Shows a paged home feed in a RecyclerView and tracks which stories in its story row have been
 * viewed. Pages are requested from DiyaLibViewModel with a running item offset, and its LiveData
 * observer appends each page to dynamicList. While more pages may follow, the observer also keeps
 * a trailing placeholder item of type 999. When the first item is a type-21 story row, viewed
 * flags are restored from a JSON list in shared preferences and re-sorted so unviewed stories come
 * first. Refresh, retry, story-viewed and scroll-to-top hooks are published through shared holder
 * objects so other screens can drive this fragment. Voice search, via the speech recognizer, and
 * the search bar both lead to DiyaLibSearchProduct.
 */
package com.brinoria.diya_library.fragment.dynamic

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.common.reflect.TypeToken
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibSearchProduct
import com.brinoria.diya_library.adapter.dynamic.DiyaLibAdapterHomeDynamic
import com.brinoria.diya_library.databinding.DiyaLibLayoutFragmentHomeDynamicBinding
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibRefreshFunctions
import com.brinoria.diya_library.objects.DiyaLibStoriesData
import com.brinoria.diya_library.objects.DiyaWidgetObject
import com.brinoria.diya_library.support.BASE_URL_DYNAMIC
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import java.util.HashMap

/**
 * Relies on the fragment lifecycle order onAttach, onCreate, onCreateView; initialView runs last
 * in onCreateView, so the adapter, binding and listeners exist before the first response can
 * arrive.
 */
class DiyaHomeFragmentDynamic : Fragment() {
    lateinit var fragmentHomeDynamicBinding: DiyaLibLayoutFragmentHomeDynamicBinding
    /**
     * Set only in onAttach and only when the host is an AppCompatActivity; it is read from
     * onCreate onward, so any other host makes the first read throw.
     */
    lateinit var fragmentActivityHomeDynamic: AppCompatActivity
    lateinit var dynamicAdapter: DiyaLibAdapterHomeDynamic
    /**
     * Tags the launcher callback and is checked again in onResult; both read this same field, so
     * the check passes for any value.
     */
    var REQUEST_CODE: Int = 2525
    /**
     * Running count of items received since the last reset, sent as limitkey; 0 also means no page
     * has arrived yet, which keeps the scroll listener from loading more.
     */
    private var limit:Int = 0
    /**
     * True while a load-more request is pending, and left true after a page of four or fewer items
     * so that no further pages are requested until a reset.
     */
    private var isLoading: Boolean = false
    /**
     * Feed items in display order; index 0 is treated as the story row when its templateType is
     * 21, and the last item may be the type-999 placeholder.
     */
    var dynamicList =ArrayList<DiyaLibHomePageDynamic>()
    /**
     * Registered as a property initializer so that registration happens at construction, before
     * the fragment is started, as the Activity Result API requires. Only RESULT_OK results with
     * non-null data reach onResult.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            if (data != null) {
                onResult(REQUEST_CODE, requireNotNull(it).resultCode, data)
            }
        }
    }

    /**
     * Asks the system speech recognizer for free-form text; any exception thrown while launching,
     * such as no app handling the intent, is caught and ignored, so the tap then does nothing.
     */
    fun searchVoice(){
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra( RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            activityResultLauncher.launch(intent)
        } catch (anfe: java.lang.Exception) {
        }
    }
    /**
     * Lists the recognized phrases in a dialog, and tapping one opens DiyaLibSearchProduct with
     * that phrase as "searchKey".
     */
    fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            println("==== result " + data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS))

            val dialog = Dialog(fragmentActivityHomeDynamic)
            dialog.setContentView(R.layout.diya_layout_dialog_search_key)

            dialog.setTitle("Select Matching Text")
            val view: ListView=dialog.findViewById(R.id.list)
            // Throws if the result carries no EXTRA_RESULTS list.
            val stringArrayListExtra: ArrayList<String> = requireNotNull(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS))
            val list: ArrayList<String> = stringArrayListExtra
            val adapter = ArrayAdapter(fragmentActivityHomeDynamic, android.R.layout.simple_list_item_1, list)
            view.adapter = adapter
            // The index i picks from the same list the adapter shows, so the chosen row and the
            // sent phrase always match.
            view.onItemClickListener = OnItemClickListener { _, _, i, _ ->
                val intent = Intent(fragmentActivityHomeDynamic, DiyaLibSearchProduct::class.java)
                intent.putExtra("searchKey",stringArrayListExtra[i])
                startActivity(intent)
                dialog.dismiss()
            }

            // Showing a dialog on a finishing activity fails to attach its window, so the dialog
            // is skipped in that case.
            if (!fragmentActivityHomeDynamic.isFinishing) {
                dialog.show()
            }

        }
    }
    /**
     * Assigned in initialView; getDynamicValues must not run before that.
     */
    lateinit var viewModel: DiyaLibViewModel
    /**
     * Logs a screen_view event whose screen name is the fixed prefix followed by getUserFromApp;
     * it uses fragmentActivityHomeDynamic, which onAttach has set by this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(fragmentActivityHomeDynamic)
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "DIYA_FRAGMENT_HOME_DYNAMIC_" +  getUserFromApp(fragmentActivityHomeDynamic)
        )
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS,
            javaClass.simpleName
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Keeps the host as an AppCompatActivity for dialogs, intents, preferences and network checks
     * throughout the fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            fragmentActivityHomeDynamic = context
        }
    }

    /*------------------------------ Dynamic Story Viewed CheckU ------------------------------------------------------------------*/
    fun viewedStoryChangPosition() {
        // Reorders the story row so unviewed stories come first, then appends the fully viewed
        // stories to the stored JSON list. Every call appends all currently viewed stories again,
        // so the stored list can repeat entries.
        val notViewedArray = ArrayList<DiyaLibHomePageDynamic.Template21Data>()
        val viewedArray = ArrayList<DiyaLibHomePageDynamic.Template21Data>()

        // Only viewedStoryParent values 1 and 0 are collected, so a story with any other value is
        // left out of the rebuilt row.
        for (i in 0..dynamicList[0].template21!!.size-1) {
            if (dynamicList[0].template21!!.get(i).viewedStoryParent == 1) {
                viewedArray.add(dynamicList[0].template21!!.get(i))
            }
        }
        for (i in 0..dynamicList[0].template21!!.size-1) {
            if (dynamicList[0].template21!!.get(i).viewedStoryParent == 0) {
                notViewedArray.add(dynamicList[0].template21!!.get(i))
            }
        }

        //Sorting the not viewed array
        if (notViewedArray.size > 1) {

            notViewedArray.sortByDescending { it.id }

        }
        //Sorting the viewed array
        if (viewedArray.size > 1) {

            viewedArray.sortByDescending { it.id }
        }


        // Unviewed stories come first and each group is ordered by descending id; for example, ids
        // 3 viewed, 5 unviewed, 1 unviewed and 4 viewed become 5, 1, 4, 3.
        val temp = ArrayList(notViewedArray)
        temp.addAll(viewedArray)

        dynamicList[0].template21 = temp as ArrayList<DiyaLibHomePageDynamic.Template21Data>

        // Only the story row at position 0 is rebound; the other feed items are unchanged.
        dynamicAdapter.notifyItemChanged(0)

        val sharedPreferences = DiyaLibSharedPreference()
        val str = sharedPreferences.getString(fragmentActivityHomeDynamic, "STORY_STATUS_VIEWED")
        println("TC_APP_STORY_STATUS : $str")

        val gson = Gson()
        // When the parse yields null, the else branch writes the viewed stories as a new list.
        val json =
            gson.fromJson<ArrayList<DiyaLibHomePageDynamic.Template21Data>>(str, object : TypeToken<ArrayList<DiyaLibHomePageDynamic.Template21Data>>() {}.type)

        if (json != null) {
            json.addAll(viewedArray)
            val json = gson.toJson(json)
            sharedPreferences.putstring(fragmentActivityHomeDynamic, "STORY_STATUS_VIEWED", json)
            val str1 = sharedPreferences.getString(fragmentActivityHomeDynamic, "STORY_STATUS_VIEWED")
            println("TC_APP_STORY_STATUS : $str1")
        }else{
            val json = gson.toJson(viewedArray)
            sharedPreferences.putstring(fragmentActivityHomeDynamic, "STORY_STATUS_VIEWED", json)
        }
    }

    /**
     * Restores viewed state from the stored list: images whose ids match a stored story with the
     * same id get viewedStory = 1. It works on dynamicList[0] and must run only after a type-21
     * row is in place.
     */
    fun checkStorysView() {
        val sharedPreferences = DiyaLibSharedPreference()
        val str = sharedPreferences.getString(fragmentActivityHomeDynamic, "STORY_STATUS_VIEWED")
        println("TC_APP_STORY_STATUS : $str")

        val gson = Gson()
        val json =
            gson.fromJson<ArrayList<DiyaLibHomePageDynamic.Template21Data>>(str, object :
                TypeToken<ArrayList<DiyaLibHomePageDynamic.Template21Data>>() {}.type)
        if (json != null) {
            // Stored stories and images are matched by id, not by position, so the order of the
            // server's list and of the stored list does not matter.
            for (i in json.indices) {
                for (j in dynamicList[0].template21!!.indices) {

                    if (json[i].id == dynamicList[0].template21!![j].id) {

                        for (k in json[i].image_array.indices) {

                            for (l in dynamicList[0].template21!![j].image_array.indices) {
                                if (json[i].image_array[k].id == dynamicList[0].template21!![j].image_array[l].id) {
                                    dynamicList[0].template21!![j].image_array[l].viewedStory = 1

                                }
                            }
                        }
                    }
                }
            }

            // A story is marked fully viewed when every image is; a story with an empty
            // image_array has count 0 equal to size 0, so it is marked viewed too.
            for (m in 0..dynamicList[0].template21!!.size-1) {
                var count = 0
                for (m1 in 0..dynamicList[0].template21!![m].image_array.size-1) {
                    if (dynamicList[0].template21!![m].image_array[m1].viewedStory == 1) {
                        count++
                    }
                }
                if (count == dynamicList[0].template21!![m].image_array.size) {
                    dynamicList[0].template21!![m].viewedStoryParent = 1

                }
            }

            // The reorder and the save back to preferences happen only when something was stored.
            viewedStoryChangPosition()
        }

        println("TC_USER_INFO : $str")

    }

    /**
     * Reached through DiyaLibFunctionHolder.functionStoryViewdOrderChange when the story viewer
     * reports image viewedPos as seen. The lookup compares lists by reference, so the viewer must
     * hold the row's own image_array for the match to succeed.
     */
    fun storyAdapterChanged(openedPos:Int,viewedPos:Int){
        // The row is re-sorted after each report, so the opened story is the one whose images the
        // viewer shows; openedPos, its index when it was opened, serves only if none is.
        val storyPos = dynamicList[0].template21!!.indexOfFirst { it.image_array === DiyaLibStoriesData.imageArray }
            .takeIf { it >= 0 } ?: openedPos
        // An image already marked viewed changes nothing, so repeated reports for the same image
        // do not re-sort or save again.
        if (dynamicList[0].template21!![storyPos].image_array[viewedPos].viewedStory==0){
            dynamicList[0].template21!![storyPos].image_array[viewedPos].viewedStory =1
            var count = 0
            for (m1 in 0..dynamicList[0].template21!![storyPos].image_array.size-1) {
                if (dynamicList[0].template21!![storyPos].image_array[m1].viewedStory == 1) {
                    count++
                }
            }
            // The whole story flips to viewed only once its last unseen image has been reported.
            if (count == dynamicList[0].template21!![storyPos].image_array.size) {
                dynamicList[0].template21!![storyPos].viewedStoryParent = 1

            }

            // Runs on each first view of an image, even when the story is not yet complete, so the
            // row is re-sorted and the viewed stories are saved again.
            viewedStoryChangPosition()
        }
    }
    /*------------------------------ Dynamic Story Viewed CheckE ------------------------------------------------------------------*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        // Binds the view, publishes this fragment's hooks, wires the list, refresh, retry, scroll,
        // search and widget handlers, then starts loading through initialView.
        fragmentHomeDynamicBinding = DiyaLibLayoutFragmentHomeDynamicBinding.inflate(inflater, container, false)

        // These holders hold function references to this fragment, so other screens call into
        // whichever instance last created its view.
        DiyaLibRefreshFunctions.functionRefreshFirstFragment = ::retryFromOther
        DiyaLibFunctionHolder.functionStoryViewdOrderChange = ::storyAdapterChanged

        dynamicAdapter = DiyaLibAdapterHomeDynamic(context = fragmentActivityHomeDynamic,
            dynamicList)
        val recyclerView: RecyclerView = fragmentHomeDynamicBinding.dynamicRecycler
        recyclerView.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = dynamicAdapter
        // Online, a refresh clears everything and reloads from offset 0; the spinner keeps turning
        // until a response or a no-internet message turns it off.
        fragmentHomeDynamicBinding.swipeRefreshLayout.setOnRefreshListener {
            if (DiyaLibUtils.isNetworkAvailable(fragmentActivityHomeDynamic)) {
                // An empty list with the warning showing means the first load failed, so the cart
                // count and the other two fragments are refreshed as well.
                if (dynamicList.size==0&&fragmentHomeDynamicBinding.layoutWarning.isVisible){
                    DiyaLibFunctionHolder.functionUpdateCartCount?.invoke()
                    DiyaLibRefreshFunctions.functionRefreshSecondFragment?.invoke()
                    DiyaLibRefreshFunctions.functionRefreshThirdFragment?.invoke()

                }
                // limit and isLoading go back to their initial values so the next response is
                // treated as a first page and paging can start again.
                limit=0
                isLoading=false
                dynamicList.clear()
                dynamicAdapter.clearState()
                dynamicAdapter.notifyDataSetChanged()
                fragmentHomeDynamicBinding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                fragmentHomeDynamicBinding.overalllay.visibility = View.GONE
                fragmentHomeDynamicBinding.layoutWarning.visibility = View.GONE
                getDynamicValues()
            } else {
                // Offline, an empty feed gets the full-screen warning, while loaded content is
                // kept and only a Snackbar is shown.
                if (dynamicList.size == 0) {
                    fragmentHomeDynamicBinding.swipeRefreshLayout.isRefreshing = false
                    fragmentHomeDynamicBinding.relativeLayoutShimmerFrameLayout.visibility =
                        View.GONE
                    fragmentHomeDynamicBinding.overalllay.visibility = View.GONE
                    fragmentHomeDynamicBinding.layoutWarning.visibility = View.VISIBLE
                    fragmentHomeDynamicBinding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                    fragmentHomeDynamicBinding.warningText.text = NET_CHECK_LOAD
                    fragmentHomeDynamicBinding.warningTextClick.text = "Retry"
                } else {
                    fragmentHomeDynamicBinding.swipeRefreshLayout.isRefreshing = false
                    val snack = Snackbar.make(
                        fragmentHomeDynamicBinding.root,
                        NET_CHECK_LOAD,
                        Snackbar.LENGTH_LONG
                    )
                    snack.show()
                }
            }
        }

        // Use a reusable click listener
        val warningClickListener = View.OnClickListener {
            // Does the same as the swipe refresh, except that the spinner is stopped at once
            // because the shimmer shows progress instead.
            if (DiyaLibUtils.isNetworkAvailable(fragmentActivityHomeDynamic)) {
                if (dynamicList.size==0&&fragmentHomeDynamicBinding.layoutWarning.isVisible){
                    DiyaLibFunctionHolder.functionUpdateCartCount?.invoke()
                    DiyaLibRefreshFunctions.functionRefreshSecondFragment?.invoke()
                    DiyaLibRefreshFunctions.functionRefreshThirdFragment?.invoke()
                }
                limit=0
                isLoading=false
                dynamicList.clear()
                dynamicAdapter.clearState()
                dynamicAdapter.notifyDataSetChanged()
                fragmentHomeDynamicBinding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                fragmentHomeDynamicBinding.overalllay.visibility = View.GONE
                fragmentHomeDynamicBinding.layoutWarning.visibility = View.GONE
                fragmentHomeDynamicBinding.swipeRefreshLayout.isRefreshing = false
                getDynamicValues()
            } else {
                if (dynamicList.size == 0) {
                    fragmentHomeDynamicBinding.swipeRefreshLayout.isRefreshing = false
                    fragmentHomeDynamicBinding.relativeLayoutShimmerFrameLayout.visibility =
                        View.GONE
                    fragmentHomeDynamicBinding.overalllay.visibility = View.GONE
                    fragmentHomeDynamicBinding.layoutWarning.visibility = View.VISIBLE
                    fragmentHomeDynamicBinding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                    fragmentHomeDynamicBinding.warningText.text = NET_CHECK_LOAD
                    fragmentHomeDynamicBinding.warningTextClick.text = "Retry"
                } else {
                    val snack = Snackbar.make(fragmentHomeDynamicBinding.root, NET_CHECK_LOAD, Snackbar.LENGTH_LONG)
                    snack.show()
                }
            }
        }

        fragmentHomeDynamicBinding.warningTextClick.setOnClickListener(warningClickListener)

        // Requests the next page near the end of the list and shows the scroll-to-top widget only
        // when the list is scrolled away from its top.
        fragmentHomeDynamicBinding.dynamicRecycler.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                val linearLayoutManager=rv.layoutManager as LinearLayoutManager
                val visibleItemCount=linearLayoutManager.childCount
                val totalCount=linearLayoutManager.itemCount
                val firstVisibleItemPosition=linearLayoutManager.findFirstVisibleItemPosition()
                val lastCompletelyVisibleItemPosition=linearLayoutManager.findLastVisibleItemPosition()
                // limit != 0 blocks load-more until the first page has arrived, and isLoading
                // blocks repeat requests.
                if(!isLoading && limit!=0){
                    println("---retrofit load more called")
                    // The end is reached when the visible rows cover the last position; for
                    // example, 5 visible rows starting at index 20 of 25 items give 25 >= 25.
                    if((visibleItemCount+firstVisibleItemPosition >= totalCount) && firstVisibleItemPosition>=0){
                        if(DiyaLibUtils.isNetworkAvailable(fragmentActivityHomeDynamic)){
                            // Set before the request so that further scroll events do not send it
                            // again; the page observer is what clears it.
                            isLoading=true
                            getDynamicValues()
                        }else{
                            Snackbar.make(fragmentHomeDynamicBinding.root, NET_CHECK_LOAD,Snackbar.LENGTH_LONG).show()
                        }
                    }
                }

                // The widget hides at the top, or when findLastVisibleItemPosition gives -1
                // because nothing is laid out. The widgetIdScrolled flag keeps show and hide from
                // being called on every scroll event.
                if (firstVisibleItemPosition == 0 || lastCompletelyVisibleItemPosition == -1) {
                    if (DiyaWidgetObject.widgetIdScrolled) {
                        DiyaWidgetObject.widgetId!!.hide()
                        DiyaWidgetObject.widgetIdScrolled = false
                    }
                } else {
                    if (!DiyaWidgetObject.widgetIdScrolled) {
                        DiyaWidgetObject.widgetId!!.show()
                        DiyaWidgetObject.widgetIdScrolled = true

                    }
                }
            }
        })

        // Offline, a toast is shown and the search screen does not open.
        fragmentHomeDynamicBinding.searchbarcard.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(fragmentActivityHomeDynamic)) {
                DiyaLibUtils.showToastMessage(fragmentActivityHomeDynamic, NET_CHECK)
                return@setOnClickListener
            }else{
                startActivity(Intent(fragmentActivityHomeDynamic,DiyaLibSearchProduct::class.java))
            }
        }
        // DiyaWidgetObject.widgetId must be set before this view is created; the !! throws
        // otherwise. The widget starts hidden because the list starts at its top.
        DiyaWidgetObject.widgetId!!.hide()
        DiyaWidgetObject.widgetIdScrolled = false
        DiyaWidgetObject.widgetId!!.setOnClickListener {
            // Posting makes the scroll run after any pending layout of the recycler.
            fragmentHomeDynamicBinding.dynamicRecycler.post {
                fragmentHomeDynamicBinding.dynamicRecycler.scrollToPosition(0)
            }
        }
        fragmentHomeDynamicBinding.iconVoice.setOnClickListener {
            searchVoice()
        }
        // Must run after the adapter and binding are set, because its observers and first request
        // use both.
        initialView()

        return fragmentHomeDynamicBinding.root
    }

    /**
     * Published as functionRefreshFirstFragment so that other screens can retry this one. Online,
     * it reloads only when nothing is loaded, so existing content is kept.
     */
    fun retryFromOther() {
        if (DiyaLibUtils.isNetworkAvailable(fragmentActivityHomeDynamic)) {
            if (dynamicList.size==0){

                limit=0
                isLoading=false
                dynamicList.clear()
                dynamicAdapter.clearState()
                dynamicAdapter.notifyDataSetChanged()
                fragmentHomeDynamicBinding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                fragmentHomeDynamicBinding.overalllay.visibility = View.GONE
                fragmentHomeDynamicBinding.layoutWarning.visibility = View.GONE
                fragmentHomeDynamicBinding.swipeRefreshLayout.isRefreshing = false
                getDynamicValues()
            }

        } else {
            // Offline, the warning replaces the content even if items are already loaded.
            fragmentHomeDynamicBinding.swipeRefreshLayout.isRefreshing = false
            fragmentHomeDynamicBinding.relativeLayoutShimmerFrameLayout.visibility =
                View.GONE
            fragmentHomeDynamicBinding.overalllay.visibility = View.GONE
            fragmentHomeDynamicBinding.layoutWarning.visibility = View.VISIBLE
            fragmentHomeDynamicBinding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
            fragmentHomeDynamicBinding.warningText.text = NET_CHECK_LOAD
            fragmentHomeDynamicBinding.warningTextClick.text = "Retry"
        }
    }

    /**
     * Sends one page request; the result arrives through getHomeDynamicData and failures arrive
     * through noInternetMessage, both observed in initialView.
     */
    private fun getDynamicValues() {
        val params: MutableMap<String, String> = HashMap()
        params["action"] = "app_new_design"
        params["lang_id"] = getUserLanguage(fragmentActivityHomeDynamic)
        params["user_id"] = getUserId(fragmentActivityHomeDynamic)
        params["vcode"] = getVersionCodeLibrary()
        params["version_code_app"] = getVersionCode(fragmentActivityHomeDynamic).toString()
        params["version_code_lib"] = getVersionCodeLibrary()
        // limitkey carries the running item count. vcode and version_code_lib both send
        // getVersionCodeLibrary().
        params["limitkey"] = limit.toString()
        viewModel.getHomeDynamic(fragmentActivityHomeDynamic, params)
    }

    /**
     * Builds the Retrofit-backed repository and a ViewModel scoped to this fragment, attaches the
     * observers to the view lifecycle so they stop when the view is destroyed, then makes the
     * first request.
     */
    private fun initialView() {
        val repository: DiyaLibRepository
        val retrofit =
            DiyaLibRetrofitInstance.getRetrofitInstance(BASE_URL_DYNAMIC)
        val dlri = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        repository = DiyaLibRepository(dlri)
        // ViewModelProvider keyed on this fragment returns the same ViewModel for later view
        // recreations of this fragment.
        viewModel = ViewModelProvider(
            this,
            DiyaLibViewModelFactory(repository)
        ).get(DiyaLibViewModel::class.java)
        // Each response adds its size to limit, even when empty, so limit tracks the offset for
        // the next request.
        viewModel.getHomeDynamicData.observe(viewLifecycleOwner) { response ->
            limit+=response.size
            if(response.isNotEmpty()) {
                // With more than four items the last one is taken to be the type-999 placeholder
                // from the previous page; it is removed before the new page is appended.
                if(dynamicList.size>4){
                    dynamicList.removeAt(dynamicList.size - 1)
                    dynamicAdapter.notifyItemRemoved(dynamicList.size)
                }
                val insertStart = dynamicList.size
                dynamicList.addAll(response)
                // A page of more than four items suggests more may follow, so a placeholder is
                // appended and paging stays open; a shorter page leaves isLoading true, which ends
                // paging.
                if (response.size>4) {
                    val productLoading = DiyaLibHomePageDynamic()
                    productLoading.templateType = 999
                    dynamicList.add(productLoading)
                    isLoading = false
                }else{
                    isLoading=true
                }

                // For example, a first page of 10 gives limit 10 and inserts 10 items plus the
                // placeholder at 0..10. A second page of 10 removes position 10, then inserts 11
                // items from position 10, so limit becomes 20.
                dynamicAdapter.notifyItemRangeInserted(insertStart, dynamicList.size - insertStart)
                // limit equals the page size only for the first page after a reset, so stored
                // story state is restored once per load.
                if (limit == response.size && dynamicList[0].templateType == 21) checkStorysView()

                fragmentHomeDynamicBinding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                fragmentHomeDynamicBinding.overalllay.visibility = View.VISIBLE
                fragmentHomeDynamicBinding.layoutWarning.visibility = View.GONE
                fragmentHomeDynamicBinding.swipeRefreshLayout.isRefreshing = false

            }else{
                // An empty page ends paging: the trailing item is removed, and isLoading, already
                // true from the load-more request, stays true.
                if(dynamicList.size>0) {
                    dynamicList.removeAt(dynamicList.size - 1)
                    dynamicAdapter.notifyItemRemoved(dynamicList.size)
                }
                // limit 0 means no items arrived since the reset, so the full-screen error is
                // shown with a retry action.
                if (limit == 0) {
                    fragmentHomeDynamicBinding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                    fragmentHomeDynamicBinding.overalllay.visibility = View.GONE
                    fragmentHomeDynamicBinding.swipeRefreshLayout.isRefreshing = false
                    fragmentHomeDynamicBinding.layoutWarning.visibility = View.VISIBLE
                    fragmentHomeDynamicBinding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_something_wrong)
                    fragmentHomeDynamicBinding.warningText.text = RESPONSE_MSG
                    fragmentHomeDynamicBinding.warningTextClick.text = "Retry"
                }

            }
        }

        //Show No Internet Message
        viewModel.noInternetMessage.observe(viewLifecycleOwner) { value ->
            if (dynamicList.size == 0) {
                // With nothing loaded, the failure replaces the shimmer with the full-screen
                // warning.
                fragmentHomeDynamicBinding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                fragmentHomeDynamicBinding.overalllay.visibility = View.GONE
                fragmentHomeDynamicBinding.swipeRefreshLayout.isRefreshing = false
                fragmentHomeDynamicBinding.layoutWarning.visibility = View.VISIBLE
                // The value "timeout" selects the server-error image and message; any other value
                // is shown as a connectivity problem.
                if (value == "timeout") {
                    fragmentHomeDynamicBinding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_something_wrong)
                    fragmentHomeDynamicBinding.warningText.text = RESPONSE_MSG
                } else {
                    fragmentHomeDynamicBinding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                    fragmentHomeDynamicBinding.warningText.text = NET_CHECK_LOAD
                }
                fragmentHomeDynamicBinding.warningTextClick.text = "Retry"
            } else {
                // With content loaded, only a Snackbar is shown. isLoading and any placeholder are
                // left as they are, so after a failed load-more, scrolling sends no new request
                // until a refresh.
                if (value == "timeout") {
                    val snack = Snackbar.make(
                        fragmentHomeDynamicBinding.root, RESPONSE_MSG,
                        Snackbar.LENGTH_LONG
                    )
                    snack.show()
                } else {
                    val snack = Snackbar.make(
                        fragmentHomeDynamicBinding.root, NET_CHECK_LOAD,
                        Snackbar.LENGTH_LONG
                    )
                    snack.show()
                }
            }
        }

        // Initial load
        if (DiyaLibUtils.isNetworkAvailable(fragmentActivityHomeDynamic)) {
            // The first page is requested with limit at its initial 0.
            getDynamicValues()
        } else {
            // dynamicList can be non-empty here when the view is recreated while this fragment
            // instance keeps its list.
            if (dynamicList.size == 0) {
                fragmentHomeDynamicBinding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                fragmentHomeDynamicBinding.overalllay.visibility = View.GONE
                fragmentHomeDynamicBinding.swipeRefreshLayout.isRefreshing = false
                fragmentHomeDynamicBinding.layoutWarning.visibility = View.VISIBLE
                fragmentHomeDynamicBinding.warningText.text = NET_CHECK_LOAD
                fragmentHomeDynamicBinding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                fragmentHomeDynamicBinding.warningTextClick.text = "Retry"
            } else {
                val snack = Snackbar.make(fragmentHomeDynamicBinding.root, NET_CHECK_LOAD, Snackbar.LENGTH_LONG)
                snack.show()
            }
        }
    }

}
