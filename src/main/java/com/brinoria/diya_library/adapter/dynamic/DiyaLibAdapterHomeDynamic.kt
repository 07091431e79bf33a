/*
 * Turns a server-built list of home-page sections into one RecyclerView row each, keyed by the
 * section's templateType number. getItemViewType hands that number to onCreateViewHolder, which
 * inflates the matching holder layout, and onBindViewHolder picks its branch by the holder's
 * class, reading the section again through holder.bindingAdapterPosition. List-style rows usually
 * build a fresh DiyaLibAdapterDynamicChild on each bind and share one view pool, while most
 * horizontal lists save their LinearLayoutManager state into scrollStateMap on detach and restore
 * it on the next bind. Offer rows run a CountDownTimer that onViewRecycled cancels, and most click
 * handlers set DiyaLibCampaign, start an activity or open a link, and send a tracking map.
 */
package com.brinoria.diya_library.adapter.dynamic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.os.Parcelable
import android.os.SystemClock
import android.text.Html
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibExploreHomeActivity
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibWebView
import com.brinoria.diya_library.adapter.DiyaLibHomeCollapseView
import com.brinoria.diya_library.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.brinoria.diya_library.autoimageslider.SliderAdapterHomeDynamic
import com.brinoria.diya_library.autoimageslider.SliderAnimations
import com.brinoria.diya_library.databinding.DiyaLayoutDynamicTemplateCollapselayoutBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicCardRecyclerBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicRecyclerBackground2Binding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicRecyclerBackgroundBigSubtitleBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicRecyclerBackgroundBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicRecyclerBackgroundSubtitleBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicRecyclerBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate10Binding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate12Binding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate17Binding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate1Binding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate5Binding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate7Binding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate82Binding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate8Binding
import com.brinoria.diya_library.databinding.DiyaLibDynamicLayoutEmptyLayoutBinding
import com.brinoria.diya_library.databinding.DiyaLibLayoutHomePageProductLoadingItemBinding
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.DiyaLibUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Renders the home page as a list of dynamic sections, one row per entry in dynamicList, with the
 * row layout chosen by template number.
 *
 * Adapter for the dynamic home page. Each section of dynamicList becomes one row, and
 * onBindViewHolder picks what to draw from the holder's class. Most of these rows hold their own
 * nested list of items, each backed by DiyaLibAdapterDynamicChild.
 *
 * Item view types are the templateType values themselves, so each value must have a matching
 * holder when views are created.
 */
class DiyaLibAdapterHomeDynamic(
    val context: Context,
    var dynamicList: ArrayList<DiyaLibHomePageDynamic>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The companion holds LOADING, a view type number kept well apart from the template numbers
     * matched in onCreateViewHolder. Because getItemViewType returns templateType unchanged, a
     * list entry whose templateType is 999 is drawn with the loading skeleton holder, and no
     * branch of onBindViewHolder fills it.
     */
    companion object {
        // Skeleton view shown while loading
        const val LOADING = 999

    }

    /**
     * A RecycledViewPool keeps spare views per view type, so giving this one pool to every nested
     * list bound here lets child views that scroll out of one section be reused by another section
     * instead of being inflated again. The slider row (type 1) and the collapse row (type 22) do
     * not use it.
     */
    private val sharedPool = RecyclerView.RecycledViewPool() // Pool shared by the nested recycler views
    /**
     * Saved LinearLayoutManager states of horizontal nested lists, keyed by the outer adapter
     * position of their section. Detach listeners write into it, onBindViewHolder reads it right
     * after installing a new layout manager, and only clearState empties it. Because the key is an
     * index, a saved state belongs to whatever section sits at that index in dynamicList.
     */
    private val scrollStateMap = SparseArray<Parcelable>()


    /**
     * Holder for type 17, a two-product card: entries 0 and 1 of template17 each fill a title, a
     * struck-through total, a price, an image and a click area.
     */
    inner class Template17ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate17Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 1, whose only view is an auto-cycling image slider fed from template1.
     */
    inner class Template1ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate1Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One holder class serves nine template types (2, 3, 4, 6, 9, 11, 15, 16 and 21). They share
     * the heading plus nested RecyclerView layout, and onBindViewHolder branches again on
     * templateType to pick the list shape and the arrows.
     */
    inner class TemplateRecyler(val binding: DiyaLayoutHomeDynamicRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Scroll-state listener added by the last bind, removed before the next one is added.
        var scrollStateListener: View.OnAttachStateChangeListener? = null
    }

    /**
     * Holder for type 24, a heading over a nested RecyclerView that is shown as a four-column grid
     * only when the section has more than four items.
     */
    inner class TemplateCardRecyler(val binding: DiyaLayoutHomeDynamicCardRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Holder for type 22: a header image, an optional explore button coloured from template22, and
     * a three-column nested grid driven by DiyaLibHomeCollapseView.
     */
    inner class TemplateCollapseRecyler(val binding: DiyaLayoutDynamicTemplateCollapselayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 13: a heading plus a nested list that turns horizontal with arrows above two
     * items and is a two-column grid otherwise.
     */
    inner class TemplateRecylerBackground(val binding: DiyaLayoutHomeDynamicRecyclerBackgroundBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 14: the same list rules as type 13, plus a textViewInStock link that opens
     * the section's collection.
     */
    inner class TemplateRecylerBackground2(val binding: DiyaLayoutHomeDynamicRecyclerBackground2Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 19: a heading, a subtitle from templatedesc, and a nested list that stays
     * horizontal whatever its size.
     */
    inner class TemplateRecylerBackgroundsubtitle(val binding: DiyaLayoutHomeDynamicRecyclerBackgroundSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 20: a heading and a subtitle, with the same two-item threshold between
     * horizontal list and two-column grid as type 13.
     */
    inner class TemplateRecylerBackgroundbigsubtitle(val binding: DiyaLayoutHomeDynamicRecyclerBackgroundBigSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 5, three fixed product tiles taken from entries 0, 1 and 2 of template5.
     */
    inner class Template5ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate5Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 7, which only sets one title from the first template7 entry.
     */
    inner class Template7ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate7Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 23. It inflates the Template82 layout binding and goes through the same bind
     * steps as the type-8 banner, but reads template23.
     */
    inner class Template23ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate82Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 8, a single banner image whose tap is routed by the action of the first
     * template8 entry.
     */
    inner class Template8ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate8Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 10, a single offer card with a countdown. It shows prices when the action is
     * singleview, and its click routes like the banners.
     */
    inner class Template10ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate10Binding) :
        RecyclerView.ViewHolder(binding.root) {
        // Kept on the holder so that a later bind, or onViewRecycled, can cancel the timer before
        // it writes into a view that now shows another section. It is null until the first bind.
        var countDownTimer: CountDownTimer? = null // Member variable to hold the timer
    }

    /**
     * Holder for type 12, an offer countdown above a nested product list. It keeps its own timer
     * so it can be cancelled in the same way as the type-10 one.
     */
    inner class Template12ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate12Binding) :
        RecyclerView.ViewHolder(binding.root) {
        var countDownTimer: CountDownTimer? = null // Member variable to hold the timer
    }

    /**
     * Holder for every view type not matched in onCreateViewHolder. onBindViewHolder has no branch
     * for it, so it shows the empty layout exactly as inflated.
     */
    inner class TemplateEmptyViewHolder(val binding: DiyaLibDynamicLayoutEmptyLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the LOADING view type. Like the empty holder, it is shown as inflated and gets no
     * bind work.
     */
    inner class TemplateLoading(val binding: DiyaLibLayoutHomePageProductLoadingItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Maps the view type, which is the section's templateType, to a holder. Each layout is
     * inflated with the parent for its layout params but with attachToParent false, because
     * RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        /**
         * Each number here must agree with a holder check in onBindViewHolder. For instance, a
         * number mapped to TemplateRecyler is only filled if that method also has a templateType
         * branch for it.
         */
        return when (viewType) {

            // Type 1 becomes the slider holder, the only row that uses SliderAdapterHomeDynamic.
            1 -> {
                Template1ViewHolder(
                    DiyaLayoutHomeDynamicTemplate1Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            5 -> {
                Template5ViewHolder(
                    DiyaLayoutHomeDynamicTemplate5Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            7 -> {
                Template7ViewHolder(
                    DiyaLayoutHomeDynamicTemplate7Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            8 -> {
                Template8ViewHolder(
                    DiyaLayoutHomeDynamicTemplate8Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            // Types 10 and 12 get holders with a countDownTimer field; they are the only rows that
            // start timers.
            10 -> {
                Template10ViewHolder(
                    DiyaLayoutHomeDynamicTemplate10Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            12 -> {
                Template12ViewHolder(
                    DiyaLayoutHomeDynamicTemplate12Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            13 -> {
                TemplateRecylerBackground(
                    DiyaLayoutHomeDynamicRecyclerBackgroundBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            14 -> {
                TemplateRecylerBackground2(
                    DiyaLayoutHomeDynamicRecyclerBackground2Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            17 -> {
                Template17ViewHolder(
                    DiyaLayoutHomeDynamicTemplate17Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            19 -> {
                TemplateRecylerBackgroundsubtitle(
                    DiyaLayoutHomeDynamicRecyclerBackgroundSubtitleBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            20 -> {
                TemplateRecylerBackgroundbigsubtitle(
                    DiyaLayoutHomeDynamicRecyclerBackgroundBigSubtitleBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            22 -> {
                TemplateCollapseRecyler(
                    DiyaLayoutDynamicTemplateCollapselayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            // Type 23 gets a banner holder built on the Template82 layout binding, so it can
            // differ from type 8 in layout while its bind branch does the same steps.
            23 -> {
                Template23ViewHolder(
                    DiyaLayoutHomeDynamicTemplate82Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            24 -> {
                TemplateCardRecyler(
                    DiyaLayoutHomeDynamicCardRecyclerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            // A Kotlin when picks the first matching branch, so a number written into two branches
            // would only ever reach the upper one.
            LOADING -> {
                TemplateLoading(
                    DiyaLibLayoutHomePageProductLoadingItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            // These nine types share one layout. The shape of each nested list is chosen later in
            // onBindViewHolder from templateType and the item count.
            2, 3, 4, 6, 9, 11, 15, 16, 21 -> {
                TemplateRecyler(
                    DiyaLayoutHomeDynamicRecyclerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> {
                // Any number without a case above, for example 18, lands here. It is shown as an
                // empty layout rather than throwing.
                TemplateEmptyViewHolder(
                    DiyaLibDynamicLayoutEmptyLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

        }

    }

    /**
     * Fills one row. Every read goes through holder.bindingAdapterPosition instead of the position
     * argument, and click handlers and timer callbacks read it again when they fire, so they see
     * the holder's position at that moment. Branches are chosen by the holder's class, and the
     * recycler-based branches then test templateType again. A section whose list is null fails on
     * the !! operators, so each section must carry the list for its own type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Template1ViewHolder) {
            val binding = holder.binding
            val sliderAdapter = SliderAdapterHomeDynamic(context)
            // template1 is required for type-1 sections; the !! throws NullPointerException when
            // it is null.
            sliderAdapter.renewItems(dynamicList[holder.bindingAdapterPosition].template1!!)
            binding.imageSliderDynamic.setSliderAdapter(sliderAdapter)
            binding.imageSliderDynamic.setIndicatorAnimation(IndicatorAnimationType.WORM)
            binding.imageSliderDynamic.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            binding.imageSliderDynamic.setAutoCycleDirection(View.LAYOUT_DIRECTION_LTR)
            // Slides change every 5 seconds while auto-cycle runs left to right.
            binding.imageSliderDynamic.setScrollTimeInSec(5)
            binding.imageSliderDynamic.setAutoCycle(true)
            binding.imageSliderDynamic.clipToPadding(false, 0, 0, 0, 0);
            binding.imageSliderDynamic.startAutoCycle()
        } else if (holder is TemplateRecyler) {
            // All nine recycler types start with the same heading step. An empty templateHeading
            // hides the title, and anything else is parsed as HTML in compact mode, so markup in
            // the heading is rendered rather than shown as text.
            val binding = holder.binding
            // templateHeading must not be null here. The !! throws for a null heading, while ""
            // only hides the title.
            if (dynamicList[holder.bindingAdapterPosition].templateHeading!!.isEmpty()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
                // Html.fromHtml with a flags argument is the API 24+ form; compact mode separates
                // block elements with single line breaks.
                binding.title.text =
                    Html.fromHtml(
                        dynamicList[holder.bindingAdapterPosition].templateHeading.toString(),
                        Html.FROM_HTML_MODE_COMPACT
                    )
            }

            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" plus some colour
            // names, and throws IllegalArgumentException for anything else, so a non-empty heading
            // colour must be in one of those forms. An empty string leaves the text colour as it
            // already is.
            if (dynamicList[holder.bindingAdapterPosition].templateHeadingColor != "") {
                binding.title.setTextColor(Color.parseColor(dynamicList[holder.bindingAdapterPosition].templateHeadingColor))
            }
            // Type 2 picks its shape from the item count. More than two items give a horizontal
            // list with optional arrows and a saved scroll position. One or two items give a grid,
            // except for the "recent" section, which stays horizontal. For example, 3 items scroll
            // sideways, and 2 items sit in one row of a two-column grid.
            if (dynamicList[holder.bindingAdapterPosition].templateType == 2) {
                if (dynamicList[holder.bindingAdapterPosition].template2!!.size > 2) {
                    // In the "recent" branch the detach listener is kept in
                    // holder.scrollStateListener, so the old one can be removed before the new one
                    // is added.
                    if (dynamicList[holder.bindingAdapterPosition].templateName == "recent") {
                        binding.recyclerView.layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        // setHasFixedSize tells the nested list that changes in its adapter do not
                        // alter its own size, so it can skip some relayouts.
                        binding.recyclerView.setHasFixedSize(true)
                        // Shared pool
                         binding.recyclerView.setRecycledViewPool(sharedPool);
                        // A new child adapter is built on each bind with the section's list,
                        // templateName and templateId as a string; the adapter from the previous
                        // bind is simply replaced.
                        binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                            context,
                            dynamicList[holder.bindingAdapterPosition].template2!!,
                            dynamicList[holder.bindingAdapterPosition].templateName,
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        )
                        // The arrows appear only when the server sets showMore; updateArrows then
                        // wires scrolling and clicks for them.
                        if (dynamicList[holder.bindingAdapterPosition].showMore) {
                            binding.arrowlay.visibility = View.VISIBLE
                            // updateArrows clears the list's scroll listeners and replaces the
                            // arrows' click listeners, so calling it again on a rebind leaves only
                            // one set in place.
                            updateArrows(
                                holder.bindingAdapterPosition,
                                binding.recyclerView,
                                binding.leftarrow,
                                binding.rightarrow
                            )
                        } else {
                            binding.arrowlay.visibility = View.GONE
                        }
                        // Restore previous scroll state if available
                        val savedScrollState = scrollStateMap.get(holder.bindingAdapterPosition)
                        // The saved state goes into the layout manager created just above, which
                        // applies it at its next layout. As a result, the list reopens at the item
                        // where it was left rather than at the start.
                        savedScrollState?.let {
                            (binding.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                                it
                            )
                            // Logged only when a saved state was found, tagged with the section's
                            // position.
                            Log.e("layout1", "layout1" + holder.bindingAdapterPosition)
                        }

                        // Save scroll state when the recycler view is detached
                        holder.scrollStateListener?.let { binding.recyclerView.removeOnAttachStateChangeListener(it) }
                        // The listener is created per bind and stored on the holder, so the
                        // removal just above can find it on the next bind of this holder.
                        holder.scrollStateListener = object :
                            View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                // Do nothing
                            }

                            // Detaching from the window happens when the row scrolls off or is
                            // recycled, and the layout manager's current state is saved at that
                            // moment.
                            override fun onViewDetachedFromWindow(v: View) {
                                // The key is read when the detach happens, so it follows the
                                // position the holder has then, not the one it had at bind time.
                                scrollStateMap.put(
                                    holder.bindingAdapterPosition,
                                    (binding.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
                                )
                            }
                        }
                        binding.recyclerView.addOnAttachStateChangeListener(holder.scrollStateListener!!)

                    } else {
                        // Non-recent type-2 sections with more than two items get the same
                        // horizontal list, shared pool, arrows and scroll-state restore as the
                        // recent branch.
                        binding.recyclerView.layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        binding.recyclerView.setHasFixedSize(true)
                        // Shared pool
                        binding.recyclerView.setRecycledViewPool(sharedPool);
                        binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                            context,
                            dynamicList[holder.bindingAdapterPosition].template2!!,
                            dynamicList[holder.bindingAdapterPosition].templateName,
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        )
                        if (dynamicList[holder.bindingAdapterPosition].showMore) {
                            binding.arrowlay.visibility = View.VISIBLE
                            updateArrows(
                                holder.bindingAdapterPosition,
                                binding.recyclerView,
                                binding.leftarrow,
                                binding.rightarrow
                            )
                        } else {
                            binding.arrowlay.visibility = View.GONE
                        }
                        // Restore previous scroll state if available
                        val savedScrollState = scrollStateMap.get(holder.bindingAdapterPosition)
                        savedScrollState?.let {
                            (binding.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                                it
                            )
                            Log.e("layout1", "layout1" + holder.bindingAdapterPosition)
                        }

                        // Save scroll state when the recycler view is detached
                        binding.recyclerView.addOnAttachStateChangeListener(object :
                            View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                // Do nothing
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                scrollStateMap.put(
                                    holder.bindingAdapterPosition,
                                    (binding.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
                                )
                            }
                        })
                    }

                } else {
                    // Two items or fewer: the arrows are hidden first, since a short list has
                    // nothing to page through.
                    binding.arrowlay.visibility = View.GONE
                    // Even with one or two items, "recent" stays a horizontal list, while other
                    // type-2 sections become the two-column grid below.
                    if (dynamicList[holder.bindingAdapterPosition].templateName == "recent") {
                        binding.recyclerView.layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        binding.recyclerView.setHasFixedSize(true)
                        // Shared pool
                        binding.recyclerView.setRecycledViewPool(sharedPool);
                        binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                            context,
                            dynamicList[holder.bindingAdapterPosition].template2!!,
                            dynamicList[holder.bindingAdapterPosition].templateName,
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        )
                    } else {
                        // A vertical two-column grid: 2 items fill one row, and 1 item leaves the
                        // second cell empty.
                        binding.recyclerView.layoutManager =
                            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                        binding.recyclerView.setHasFixedSize(true)
                        // Shared pool
                        binding.recyclerView.setRecycledViewPool(sharedPool);
                        binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                            context,
                            dynamicList[holder.bindingAdapterPosition].template2!!,
                            dynamicList[holder.bindingAdapterPosition].templateName,
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        )
                    }
                }
            } else if (dynamicList[holder.bindingAdapterPosition].templateType == 3) {
                // Type 3 uses a higher threshold. More than three items scroll sideways, and up to
                // three fit one row of the three-column grid below. For example, 4 items give a
                // horizontal list and 3 items give one grid row.
                if (dynamicList[holder.bindingAdapterPosition].template3!!.size > 3) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool);
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template3!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                    if (dynamicList[holder.bindingAdapterPosition].showMore) {
                        binding.arrowlay.visibility = View.VISIBLE
                        updateArrows(
                            holder.bindingAdapterPosition,
                            binding.recyclerView,
                            binding.leftarrow,
                            binding.rightarrow
                        )
                    } else {
                        binding.arrowlay.visibility = View.GONE
                    }
                    // Restore previous scroll state if available
                    val savedScrollState = scrollStateMap.get(holder.bindingAdapterPosition)
                    savedScrollState?.let {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                            it
                        )
                    }

                    // Save scroll state when the recycler view is detached
                    binding.recyclerView.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Do nothing
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            scrollStateMap.put(
                                holder.bindingAdapterPosition,
                                (binding.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
                            )
                        }
                    })
                } else {
                    // Three items or fewer: no arrows and a three-column vertical grid.
                    binding.arrowlay.visibility = View.GONE
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool);
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template3!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                }
            } else if (dynamicList[holder.bindingAdapterPosition].templateType == 4) {
                // Type 4 is always a grid whose span count equals the item count, so every item
                // sits in one row of equal cells; 4 items give 4 columns. An empty template4 would
                // give a span count of 0, which GridLayoutManager rejects with
                // IllegalArgumentException.
                binding.arrowlay.visibility = View.GONE
                binding.recyclerView.layoutManager =
                    GridLayoutManager(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template4!!.size,
                        GridLayoutManager.VERTICAL,
                        false
                    )
                binding.recyclerView.setHasFixedSize(true)
                // Shared pool
                binding.recyclerView.setRecycledViewPool(sharedPool);
                binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                    context,
                    dynamicList[holder.bindingAdapterPosition].template4!!,
                    dynamicList[holder.bindingAdapterPosition].templateName,
                    dynamicList[holder.bindingAdapterPosition].templateId.toString()
                )
            } else if (dynamicList[holder.bindingAdapterPosition].templateType == 6) {
                // Type 6 follows the type-2 rules without the "recent" exception. More than two
                // items give a horizontal list with arrows and a saved position; fewer give a
                // two-column grid.
                if (dynamicList[holder.bindingAdapterPosition].template6!!.size > 2) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool);
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template6!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                    if (dynamicList[holder.bindingAdapterPosition].showMore) {
                        binding.arrowlay.visibility = View.VISIBLE
                        updateArrows(
                            holder.bindingAdapterPosition,
                            binding.recyclerView,
                            binding.leftarrow,
                            binding.rightarrow
                        )
                    } else {
                        binding.arrowlay.visibility = View.GONE
                    }

                    // Restore previous scroll state if available
                    val savedScrollState = scrollStateMap.get(holder.bindingAdapterPosition)
                    savedScrollState?.let {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                            it
                        )
                    }

                    // Save scroll state when the recycler view is detached
                    binding.recyclerView.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Do nothing
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            scrollStateMap.put(
                                holder.bindingAdapterPosition,
                                (binding.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
                            )
                        }
                    })
                } else {
                    binding.arrowlay.visibility = View.GONE
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool);
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template6!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                }
            } else if (dynamicList[holder.bindingAdapterPosition].templateType == 9) {
                // Type 9 uses the same two-item threshold and the same two shapes as type 6,
                // reading template9.
                if (dynamicList[holder.bindingAdapterPosition].template9!!.size > 2) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool);
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template9!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                    if (dynamicList[holder.bindingAdapterPosition].showMore) {
                        binding.arrowlay.visibility = View.VISIBLE
                        updateArrows(
                            holder.bindingAdapterPosition,
                            binding.recyclerView,
                            binding.leftarrow,
                            binding.rightarrow
                        )
                    } else {
                        binding.arrowlay.visibility = View.GONE
                    }

                    // Restore previous scroll state if available
                    val savedScrollState = scrollStateMap.get(holder.bindingAdapterPosition)
                    savedScrollState?.let {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                            it
                        )
                    }

                    // Save scroll state when the recycler view is detached
                    binding.recyclerView.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Do nothing
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            scrollStateMap.put(
                                holder.bindingAdapterPosition,
                                (binding.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
                            )
                        }
                    })
                } else {
                    binding.arrowlay.visibility = View.GONE
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool);
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template9!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                }
            } else if (dynamicList[holder.bindingAdapterPosition].templateType == 11) {
                // Type 11 uses the same two-item threshold and the same two shapes as type 6,
                // reading template11.
                if (dynamicList[holder.bindingAdapterPosition].template11!!.size > 2) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool);
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template11!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                    if (dynamicList[holder.bindingAdapterPosition].showMore) {
                        binding.arrowlay.visibility = View.VISIBLE
                        updateArrows(
                            holder.bindingAdapterPosition,
                            binding.recyclerView,
                            binding.leftarrow,
                            binding.rightarrow
                        )
                    } else {
                        binding.arrowlay.visibility = View.GONE
                    }

                    // Restore previous scroll state if available
                    val savedScrollState = scrollStateMap.get(holder.bindingAdapterPosition)
                    savedScrollState?.let {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                            it
                        )
                    }

                    // Save scroll state when the recycler view is detached
                    binding.recyclerView.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Do nothing
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            scrollStateMap.put(
                                holder.bindingAdapterPosition,
                                (binding.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
                            )
                        }
                    })
                } else {
                    binding.arrowlay.visibility = View.GONE
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool);
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template11!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                }
            } else if (dynamicList[holder.bindingAdapterPosition].templateType == 15) {
                // Type 15 is always a two-column grid with no arrows, whatever its item count.
                binding.arrowlay.visibility = View.GONE
                binding.recyclerView.layoutManager =
                    GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                binding.recyclerView.setHasFixedSize(true)
                // Shared pool
                binding.recyclerView.setRecycledViewPool(sharedPool);
                binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                    context,
                    dynamicList[holder.bindingAdapterPosition].template15!!,
                    dynamicList[holder.bindingAdapterPosition].templateName,
                    dynamicList[holder.bindingAdapterPosition].templateId.toString()
                )
            } else if (dynamicList[holder.bindingAdapterPosition].templateType == 16) {
                // Type 16 is always a horizontal list. It has no arrows and no scroll-state
                // restore, so it reopens at its first item.
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.recyclerView.setHasFixedSize(true)
                // Shared pool
                binding.recyclerView.setRecycledViewPool(sharedPool);
                binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                    context,
                    dynamicList[holder.bindingAdapterPosition].template16!!,
                    dynamicList[holder.bindingAdapterPosition].templateName,
                    dynamicList[holder.bindingAdapterPosition].templateId.toString()
                )
                binding.arrowlay.visibility = View.GONE
            } else if (dynamicList[holder.bindingAdapterPosition].templateType == 21) {
                // Type 21 is always a horizontal list, with no arrow wiring and no scroll-state
                // saving.
                binding.recyclerView.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                binding.recyclerView.setHasFixedSize(true)
                // Shared pool
                binding.recyclerView.setRecycledViewPool(sharedPool);
                binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                    context,
                    dynamicList[holder.bindingAdapterPosition].template21!!,
                    dynamicList[holder.bindingAdapterPosition].templateName,
                    dynamicList[holder.bindingAdapterPosition].templateId.toString()
                )
            }
        } else if (holder is TemplateCollapseRecyler) {
            // Type 22 reads template22 without a null check, so every type-22 section must carry
            // it.
            val binding = holder.binding
            // The explore button appears only when buttonText is non-empty. Its border, text
            // colour, arrow tint and backgrounds all come from template22.
            if (dynamicList[holder.bindingAdapterPosition].template22.buttonText.isNotEmpty()) {
                binding.exploreButtonLay.visibility = View.VISIBLE
                // mutate() gives this view its own copy of the background's state, so changing the
                // stroke below does not change the same drawable in other rows that share it.
                val drawable = binding.exploretext.background
                // The background must be a GradientDrawable, as a shape drawable is; any other
                // drawable type makes this cast throw ClassCastException.
                val roundedCornerDrawable = drawable.mutate() as GradientDrawable
                // The stroke width of 5 is in pixels, so it looks thinner on denser screens.
                roundedCornerDrawable.setStroke(
                    5,
                    Color.parseColor(dynamicList[holder.bindingAdapterPosition].template22.templateColor)
                ) // Set border width and color
                // The text colour and arrow tint are set only when buttonTextColor is non-empty.
                // Otherwise the text keeps its current colour and the button keeps whatever
                // compound drawable it had.
                if (dynamicList[holder.bindingAdapterPosition].template22.buttonTextColor.isNotEmpty()) {
                    binding.exploretext.setTextColor(Color.parseColor(dynamicList[holder.bindingAdapterPosition].template22.buttonTextColor))

                    // This local drawable shadows the outer one; it holds the arrow icon loaded
                    // from resources.
                    val drawable = ContextCompat.getDrawable(context, R.drawable.diya_lib_right_arrow)
                    val mutableDrawable = drawable?.mutate() // Mutate to avoid tinting all instances of this drawable
                    mutableDrawable?.let {
                        val color = Color.parseColor(dynamicList[holder.bindingAdapterPosition].template22.buttonTextColor)
                        DrawableCompat.setTint(it, color) // Apply the text color to the arrow
                        binding.exploretext.setCompoundDrawablesWithIntrinsicBounds(null, null, it, null) // Set the tinted drawable
                    }

                }
                // templateColor, which must parse with Color.parseColor, tints the button
                // background and also fills the whole row, so the button and the row share one
                // colour.
                binding.exploreButtonLay.background.setTint(Color.parseColor(dynamicList[holder.bindingAdapterPosition].template22.templateColor))
                binding.homelayout.setBackgroundColor(Color.parseColor(dynamicList[holder.bindingAdapterPosition].template22.templateColor))
                binding.exploretext.text = dynamicList[holder.bindingAdapterPosition].template22.buttonText
                // Unlike most clicks in this adapter, the explore button has no network check and
                // sends no tracking record.
                binding.exploretext.setOnClickListener {
                    // The "title" extra carries template22.templateHeading, read when the button
                    // is tapped.
                    val intent = Intent(context, DiyaLibExploreHomeActivity::class.java)
                    intent.putExtra(
                        "title",
                        dynamicList[holder.bindingAdapterPosition].template22.templateHeading
                    )
                    context.startActivity(intent)
                }
            } else {
                binding.exploreButtonLay.visibility = View.GONE
            }


            // The image request sets a 60000 ms (60 s) timeout as the request manager's default
            // options and keeps the memory cache on. Every image request below follows the same
            // pattern.
            Glide.with(context).setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(dynamicList[holder.bindingAdapterPosition].template22.templateImage)
                .skipMemoryCache(false).into(binding.collapseImage)
            // The nested grid has three columns and its own DiyaLibHomeCollapseView adapter; it is
            // not given the shared pool.
            binding.dynamicRecyclergrid.layoutManager =
                GridLayoutManager(binding.dynamicRecyclergrid.context, 3)
            // The collapse grid is fed from template22's own nested list, template22.template22.
            binding.dynamicRecyclergrid.adapter =
                DiyaLibHomeCollapseView(
                    binding.dynamicRecyclergrid.context,
                    dynamicList[holder.bindingAdapterPosition].template22.template22
                )
        } else if (holder is TemplateCardRecyler) {
            // Type 24 uses the same heading handling as the other list rows.
            val binding = holder.binding
            if (dynamicList[holder.bindingAdapterPosition].templateHeading!!.isEmpty()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.text =
                    Html.fromHtml(
                        dynamicList[holder.bindingAdapterPosition].templateHeading.toString(),
                        Html.FROM_HTML_MODE_COMPACT
                    )
            }

            if (dynamicList[holder.bindingAdapterPosition].templateHeadingColor != "") {
                binding.title.setTextColor(Color.parseColor(dynamicList[holder.bindingAdapterPosition].templateHeadingColor))
            }
            if (dynamicList[holder.bindingAdapterPosition].templateType == 24) {
                // More than four items give a vertical four-column grid; for example, 6 items fill
                // one row of four and a second row of two. Four or fewer set the adapter to null,
                // so the row shows only its heading.
                if (dynamicList[holder.bindingAdapterPosition].template24!!.size > 4) {
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool);
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template24!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                } else {
                    // Setting the adapter to null also drops any child adapter left from an
                    // earlier bind of this recycled holder.
                    binding.recyclerView.adapter = null
                }
            }
        } else if (holder is TemplateRecylerBackground) {
            // Type 13 shares the heading step with the other list rows and follows the list rules
            // of type 6, using template13.
            val binding = holder.binding
            if (dynamicList[holder.bindingAdapterPosition].templateHeading!!.isEmpty()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.text =
                    Html.fromHtml(
                        dynamicList[holder.bindingAdapterPosition].templateHeading.toString(),
                        Html.FROM_HTML_MODE_COMPACT
                    )
            }

            if (dynamicList[holder.bindingAdapterPosition].templateHeadingColor != "") {
                binding.title.setTextColor(Color.parseColor(dynamicList[holder.bindingAdapterPosition].templateHeadingColor))
            }
            if (dynamicList[holder.bindingAdapterPosition].templateType == 13) {
                // More than two template13 items give a horizontal list with optional arrows and a
                // saved position; otherwise the items form a two-column grid without arrows.
                if (dynamicList[holder.bindingAdapterPosition].template13!!.size > 2) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool)
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template13!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                    if (dynamicList[holder.bindingAdapterPosition].showMore) {
                        binding.arrowlay.visibility = View.VISIBLE
                        updateArrows(
                            holder.bindingAdapterPosition,
                            binding.recyclerView,
                            binding.leftarrow,
                            binding.rightarrow
                        )
                    } else {
                        binding.arrowlay.visibility = View.GONE
                    }

                    // Restore previous scroll state if available
                    val savedScrollState = scrollStateMap.get(holder.bindingAdapterPosition)
                    savedScrollState?.let {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                            it
                        )
                    }

                    // Save scroll state when the recycler view is detached
                    binding.recyclerView.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Do nothing
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            scrollStateMap.put(
                                holder.bindingAdapterPosition,
                                (binding.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
                            )
                        }
                    })
                } else {
                    binding.arrowlay.visibility = View.GONE
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool)
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template13!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                }
            }
        } else if (holder is TemplateRecylerBackground2) {
            // Type 14 adds a textViewInStock link to the usual heading and list.
            val binding = holder.binding
            if (dynamicList[holder.bindingAdapterPosition].templateHeading!!.isEmpty()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.text =
                    Html.fromHtml(
                        dynamicList[holder.bindingAdapterPosition].templateHeading.toString(),
                        Html.FROM_HTML_MODE_COMPACT
                    )
            }

            if (dynamicList[holder.bindingAdapterPosition].templateHeadingColor != "") {
                binding.title.setTextColor(Color.parseColor(dynamicList[holder.bindingAdapterPosition].templateHeadingColor))
            }
            // The click checks the network first. With a connection it sets the campaign fields,
            // opens the collection's product list and then sends a tracking record, in that order.
            binding.textViewInStock.setOnClickListener {
                // This is the same network gate as every tracked click here: without a connection
                // only NET_CHECK is shown as a toast, and nothing is opened or sent.
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    // The campaign, source and medium of the first template14 entry are written
                    // into the shared DiyaLibCampaign fields, which the next tracked click here
                    // overwrites. get(0) needs template14 to hold at least one item; otherwise it
                    // throws IndexOutOfBoundsException.
                    DiyaLibCampaign.c =
                        dynamicList[holder.bindingAdapterPosition].template14?.get(0)!!.campaign
                    DiyaLibCampaign.s =
                        dynamicList[holder.bindingAdapterPosition].template14?.get(0)!!.source
                    DiyaLibCampaign.m =
                        dynamicList[holder.bindingAdapterPosition].template14?.get(0)!!.medium

                    // collection_id and collection_name come from the section itself, not from any
                    // tapped item, so the link goes to the same collection whichever entry is
                    // first.
                    val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra(
                        "category_id",
                        dynamicList[holder.bindingAdapterPosition].collection_id.toString()
                    )
                    intent.putExtra(
                        "category_name",
                        dynamicList[holder.bindingAdapterPosition].collection_name.toString()
                    )
                    intent.putExtra("category_action", "collection")
                    context.startActivity(intent)

                    // Every tracking map built in this adapter has the same keys. action is always
                    // "track_record", page_name is always "HomePage", click_from is the section's
                    // templateName, and fields that do not apply to the click are sent as empty
                    // strings. The user, language, app and version fields come from the support
                    // helpers.
                    val data = HashMap<String, String>()
                    data["action"] = "track_record"
                    data["click_link"] = ""
                    data["category"] =
                        dynamicList[holder.bindingAdapterPosition].collection_name.toString()
                    data["product_name"] = ""
                    data["category_id"] =
                        dynamicList[holder.bindingAdapterPosition].collection_id.toString()
                    data["product_id"] = ""
                    data["template_id"] =
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    data["single_view"] = ""
                    data["add_to_cart"] = ""
                    data["add_to_wishlist"] = ""
                    data["remove_to_cart"] = ""
                    data["remove_to_wishlist"] = ""
                    data["search_text"] = ""
                    data["click_from"] =
                        dynamicList[holder.bindingAdapterPosition].templateName.toString()
                    data["page_name"] = "HomePage"
                    data["dateview"] = ""
                    data["userId"] = getUserId(context).toString()
                    data["lang_id"] = getUserLanguage(context)
                    data["from_app"] = "" + getUserFromApp(context)
                    data["android_id"] = getAndroidId(context)
                    data["version_code_app"] = getVersionCode(context).toString()
                    data["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, data)
                }

            }
            if (dynamicList[holder.bindingAdapterPosition].templateType == 14) {

                // Same threshold as type 13: more than two template14 items scroll sideways, and
                // fewer form a two-column grid.
                if (dynamicList[holder.bindingAdapterPosition].template14!!.size > 2) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool)
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template14!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                    if (dynamicList[holder.bindingAdapterPosition].showMore) {
                        binding.arrowlay.visibility = View.VISIBLE
                        updateArrows(
                            holder.bindingAdapterPosition,
                            binding.recyclerView,
                            binding.leftarrow,
                            binding.rightarrow
                        )
                    } else {
                        binding.arrowlay.visibility = View.GONE
                    }

                    // Restore previous scroll state if available
                    val savedScrollState = scrollStateMap.get(holder.bindingAdapterPosition)
                    savedScrollState?.let {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                            it
                        )
                    }

                    // Save scroll state when the recycler view is detached
                    binding.recyclerView.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Do nothing
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            scrollStateMap.put(
                                holder.bindingAdapterPosition,
                                (binding.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
                            )
                        }
                    })
                } else {
                    binding.arrowlay.visibility = View.GONE
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool)
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template14!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                }
            }
        } else if (holder is TemplateRecylerBackgroundsubtitle) {
            // Type 19 has no size threshold. The list is always horizontal, shows arrows only when
            // showMore is set, and has its position saved and restored like the other horizontal
            // lists.
            val binding = holder.binding
            if (dynamicList[holder.bindingAdapterPosition].templateHeading!!.isEmpty()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.text =
                    Html.fromHtml(
                        dynamicList[holder.bindingAdapterPosition].templateHeading.toString(),
                        Html.FROM_HTML_MODE_COMPACT
                    )
            }

            if (dynamicList[holder.bindingAdapterPosition].templateHeadingColor != "") {
                binding.title.setTextColor(Color.parseColor(dynamicList[holder.bindingAdapterPosition].templateHeadingColor))
            }
            // templatedesc is shown as plain text; a null value appears as the word "null" because
            // of toString().
            binding.subtitle.text = dynamicList[holder.bindingAdapterPosition].templatedesc.toString()
            binding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.setHasFixedSize(true)
            // Shared pool
            binding.recyclerView.setRecycledViewPool(sharedPool)
            binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                context,
                dynamicList[holder.bindingAdapterPosition].template19!!,
                dynamicList[holder.bindingAdapterPosition].templateName,
                dynamicList[holder.bindingAdapterPosition].templateId.toString()
            )
            if (dynamicList[holder.bindingAdapterPosition].showMore) {
                binding.arrowlay.visibility = View.VISIBLE
                updateArrows(
                    holder.bindingAdapterPosition,
                    binding.recyclerView,
                    binding.leftarrow,
                    binding.rightarrow
                )
            } else {
                binding.arrowlay.visibility = View.GONE
            }

            // Restore previous scroll state if available
            val savedScrollState = scrollStateMap.get(holder.bindingAdapterPosition)
            savedScrollState?.let {
                (binding.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                    it
                )
            }

            // Save scroll state when the recycler view is detached
            binding.recyclerView.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Do nothing
                }

                override fun onViewDetachedFromWindow(v: View) {
                    scrollStateMap.put(
                        holder.bindingAdapterPosition,
                        (binding.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
                    )
                }
            })
        } else if (holder is TemplateRecylerBackgroundbigsubtitle) {
            // Type 20 is type 19 plus the two-item threshold. The subtitle is set the same way,
            // more than two template20 items give a horizontal list, and fewer give a two-column
            // grid.
            val binding = holder.binding
            if (dynamicList[holder.bindingAdapterPosition].templateHeading!!.isEmpty()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.text =
                    Html.fromHtml(
                        dynamicList[holder.bindingAdapterPosition].templateHeading.toString(),
                        Html.FROM_HTML_MODE_COMPACT
                    )
            }

            if (dynamicList[holder.bindingAdapterPosition].templateHeadingColor != "") {
                binding.title.setTextColor(Color.parseColor(dynamicList[holder.bindingAdapterPosition].templateHeadingColor))
            }
            binding.subtitle.text = dynamicList[holder.bindingAdapterPosition].templatedesc.toString()
            if (dynamicList[holder.bindingAdapterPosition].templateType == 20) {
                if (dynamicList[holder.bindingAdapterPosition].template20!!.size > 2) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool)
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template20!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                    if (dynamicList[holder.bindingAdapterPosition].showMore) {
                        binding.arrowlay.visibility = View.VISIBLE
                        updateArrows(
                            holder.bindingAdapterPosition,
                            binding.recyclerView,
                            binding.leftarrow,
                            binding.rightarrow
                        )
                    } else {
                        binding.arrowlay.visibility = View.GONE
                    }
                    // Restore previous scroll state if available
                    val savedScrollState = scrollStateMap.get(holder.bindingAdapterPosition)
                    savedScrollState?.let {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                            it
                        )
                    }

                    // Save scroll state when the recycler view is detached
                    binding.recyclerView.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Do nothing
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            scrollStateMap.put(
                                holder.bindingAdapterPosition,
                                (binding.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
                            )
                        }
                    })
                } else {
                    binding.arrowlay.visibility = View.GONE
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    binding.recyclerView.setHasFixedSize(true)
                    // Shared pool
                    binding.recyclerView.setRecycledViewPool(sharedPool)
                    binding.recyclerView.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template20!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                }
            }
        } else if (holder is Template5ViewHolder) {
            // Type 5 reads entries 0, 1 and 2 of template5 directly. A null list only produces
            // "null" texts through the ?. chain, but a list with fewer than three items throws
            // IndexOutOfBoundsException at get.
            val binding = holder.binding
            binding.title.text =
                dynamicList[holder.bindingAdapterPosition].template5?.get(0)?.title.toString()
            binding.title2.text =
                dynamicList[holder.bindingAdapterPosition].template5?.get(1)?.title.toString()
            binding.title3.text =
                dynamicList[holder.bindingAdapterPosition].template5?.get(2)?.title.toString()
            // The first tile shows the offer field, while the second and third show offer1, each
            // parsed as compact HTML.
            binding.offerText.text =
                Html.fromHtml(
                    dynamicList[holder.bindingAdapterPosition].template5?.get(0)?.offer.toString(),
                    Html.FROM_HTML_MODE_COMPACT
                )
            binding.offer1.text =
                Html.fromHtml(
                    dynamicList[holder.bindingAdapterPosition].template5?.get(1)?.offer1.toString(),
                    Html.FROM_HTML_MODE_COMPACT
                )
            binding.offer2.text =
                Html.fromHtml(
                    dynamicList[holder.bindingAdapterPosition].template5?.get(2)?.offer1.toString(),
                    Html.FROM_HTML_MODE_COMPACT
                )
            // Entry 0's image goes into spanimage1.
            Glide.with(context).setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(dynamicList[holder.bindingAdapterPosition].template5?.get(0)?.image_url.toString())
                .skipMemoryCache(false).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide carry on with its normal failure handling,
                        // such as showing an error drawable if one is set.
                        return false
                    }

                    // Returning false from onResourceReady still lets Glide put the image on the
                    // target; the listener only changes visibility.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // All three image listeners in this branch make spanimage1 and imageView1
                        // visible, whichever view they load into, so the first image to arrive
                        // reveals both.
                        binding.spanimage1.visibility = View.VISIBLE
                        binding.imageView1.visibility = View.VISIBLE
                        return false
                    }
                }).into(binding.spanimage1)
            // Each product tile repeats the same click steps for its own entry: network check,
            // campaign fields, product page, then tracking.
            binding.product1.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    DiyaLibCampaign.c =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(0)!!.campaign
                    DiyaLibCampaign.s =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(0)!!.source
                    DiyaLibCampaign.m =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(0)!!.medium
                    // Type 5 opens DiyaLibMergeProductFullViewNew, while the singleview action of
                    // type 10 opens DiyaLibProductFullViewNew.
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra(
                        "product_id",
                        dynamicList[holder.bindingAdapterPosition].template5?.get(0)?.id
                    )
                    // Only the "%20" escape is turned back into a space: "red%20shirt" becomes
                    // "red shirt", while other escapes stay as they are. product_url is required
                    // here, since a null value throws at the !!.
                    intent.putExtra(
                        "product_url",
                        dynamicList[holder.bindingAdapterPosition].template5?.get(0)?.product_url!!.replace(
                            "%20", " "
                        )
                    )
                    context.startActivity(intent)

                    val data = HashMap<String, String>()
                    data["action"] = "track_record"
                    data["click_link"] = ""
                    data["category"] = ""
                    // Here product_name carries the tile's title, whereas the banners, type 17 and
                    // type 10 track the product URL as product_name.
                    data["product_name"] =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(0)?.title.toString()
                    data["category_id"] = ""
                    data["product_id"] =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(0)?.id.toString()
                    data["template_id"] =
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    data["single_view"] = ""
                    data["add_to_cart"] = ""
                    data["add_to_wishlist"] = ""
                    data["remove_to_cart"] = ""
                    data["remove_to_wishlist"] = ""
                    data["search_text"] = ""
                    data["click_from"] =
                        dynamicList[holder.bindingAdapterPosition].templateName.toString()
                    data["page_name"] = "HomePage"
                    data["dateview"] = ""
                    data["userId"] = getUserId(context).toString()
                    data["lang_id"] = getUserLanguage(context)
                    data["from_app"] = "" + getUserFromApp(context)
                    data["android_id"] = getAndroidId(context)
                    data["version_code_app"] = getVersionCode(context).toString()
                    data["version_code_lib"] = getVersionCodeLibrary()
                    // The tracking record is sent only after the product screen has been started,
                    // and only when the network check passed.
                    DiyaLibUtils.sentTrack(context, data)
                }
            }
            // Entry 1's image goes into imageView.
            Glide.with(context).setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(dynamicList[holder.bindingAdapterPosition].template5?.get(1)?.image_url.toString())
                .skipMemoryCache(false).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.spanimage1.visibility = View.VISIBLE
                        binding.imageView1.visibility = View.VISIBLE
                        return false
                    }
                }).into(binding.imageView)
            // Second tile: the same steps as the first, using entry 1.
            binding.product2.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    DiyaLibCampaign.c =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(1)!!.campaign
                    DiyaLibCampaign.s =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(1)!!.source
                    DiyaLibCampaign.m =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(1)!!.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra(
                        "product_id",
                        dynamicList[holder.bindingAdapterPosition].template5?.get(1)?.id
                    )
                    intent.putExtra(
                        "product_url",
                        dynamicList[holder.bindingAdapterPosition].template5?.get(1)?.product_url!!.replace(
                            "%20", " "
                        )
                    )
                    context.startActivity(intent)

                    val data = HashMap<String, String>()
                    data["action"] = "track_record"
                    data["click_link"] = ""
                    data["category"] = ""
                    data["product_name"] =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(1)?.title.toString()
                    data["category_id"] = ""
                    data["product_id"] =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(1)?.id.toString()
                    data["template_id"] =
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    data["single_view"] = ""
                    data["add_to_cart"] = ""
                    data["add_to_wishlist"] = ""
                    data["remove_to_cart"] = ""
                    data["remove_to_wishlist"] = ""
                    data["search_text"] = ""
                    data["click_from"] =
                        dynamicList[holder.bindingAdapterPosition].templateName.toString()
                    data["page_name"] = "HomePage"
                    data["dateview"] = ""
                    data["userId"] = getUserId(context).toString()
                    data["lang_id"] = getUserLanguage(context)
                    data["from_app"] = "" + getUserFromApp(context)
                    data["android_id"] = getAndroidId(context)
                    data["version_code_app"] = getVersionCode(context).toString()
                    data["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, data)
                }
            }
            // Entry 2's image goes into imageView1.
            Glide.with(context).setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(dynamicList[holder.bindingAdapterPosition].template5?.get(2)?.image_url.toString())
                .skipMemoryCache(false).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.spanimage1.visibility = View.VISIBLE
                        binding.imageView1.visibility = View.VISIBLE
                        return false
                    }
                }).into(binding.imageView1)
            // Third tile: the same steps, using entry 2.
            binding.product3.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    DiyaLibCampaign.c =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(2)!!.campaign
                    DiyaLibCampaign.s =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(2)!!.source
                    DiyaLibCampaign.m =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(2)!!.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra(
                        "product_id",
                        dynamicList[holder.bindingAdapterPosition].template5?.get(2)?.id
                    )
                    intent.putExtra(
                        "product_url",
                        dynamicList[holder.bindingAdapterPosition].template5?.get(2)?.product_url!!.replace(
                            "%20", " "
                        )
                    )
                    context.startActivity(intent)

                    val data = HashMap<String, String>()
                    data["action"] = "track_record"
                    data["click_link"] = ""
                    data["category"] = ""
                    data["product_name"] =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(2)?.title.toString()
                    data["category_id"] = ""
                    data["product_id"] =
                        dynamicList[holder.bindingAdapterPosition].template5?.get(2)?.id.toString()
                    data["template_id"] =
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    data["single_view"] = ""
                    data["add_to_cart"] = ""
                    data["add_to_wishlist"] = ""
                    data["remove_to_cart"] = ""
                    data["remove_to_wishlist"] = ""
                    data["search_text"] = ""
                    data["click_from"] =
                        dynamicList[holder.bindingAdapterPosition].templateName.toString()
                    data["page_name"] = "HomePage"
                    data["dateview"] = ""
                    data["userId"] = getUserId(context).toString()
                    data["lang_id"] = getUserLanguage(context)
                    data["from_app"] = "" + getUserFromApp(context)
                    data["android_id"] = getAndroidId(context)
                    data["version_code_app"] = getVersionCode(context).toString()
                    data["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, data)
                }
            }
        } else if (holder is Template7ViewHolder) {
            // Type 7 only sets the title from short_description of the first template7 entry; it
            // has no image or click handling.
            val binding = holder.binding
            binding.title.text =
                dynamicList[holder.bindingAdapterPosition].template7?.get(0)?.short_description.toString()
        } else if (holder is Template8ViewHolder) {
            // Type 8 is a single banner. The image is loaded with a listener that swaps the
            // spinner for the image, and a tap is routed by the entry's action.
            val binding = holder.binding
            Glide.with(context).setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(dynamicList[holder.bindingAdapterPosition].template8?.get(0)?.image_url.toString())
                .skipMemoryCache(false).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Once the image is ready, the image view is shown and circularProgress is
                        // hidden.
                        binding.imageView.visibility = View.VISIBLE
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView)
            // The first template8 entry is captured once at bind time and used for routing, while
            // the campaign fields are read again from dynamicList when the tap happens.
            val template6 = dynamicList[holder.bindingAdapterPosition].template8?.get(0)
            // The tap target is the image view itself. The spinner stays until Glide reports the
            // image ready, and it also stays if loading fails, because onLoadFailed changes
            // nothing.
            binding.imageView.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    // These reads need template8 to be non-null and non-empty when the banner is
                    // tapped; otherwise the !! or get(0) throws.
                    DiyaLibCampaign.c =
                        dynamicList[holder.bindingAdapterPosition].template8?.get(0)!!.campaign
                    DiyaLibCampaign.s =
                        dynamicList[holder.bindingAdapterPosition].template8?.get(0)!!.source
                    DiyaLibCampaign.m =
                        dynamicList[holder.bindingAdapterPosition].template8?.get(0)!!.medium
                    // Routing by action: "singleview" opens the product page, "category" opens the
                    // category list, "collection" opens the same list with category_action
                    // "collection", and any other value treats url as a link.
                    if (template6?.action == "singleview") {
                        val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("product_id", template6.id)
                        intent.putExtra(
                            "product_url",
                            template6.url!!.replace("%20", " ")
                        )
                        context.startActivity(intent)

                        val data = HashMap<String, String>()
                        data["action"] = "track_record"
                        data["click_link"] = ""
                        data["category"] = ""
                        // For a product banner, the URL with %20 turned back into spaces is what
                        // gets tracked as product_name.
                        data["product_name"] = template6.url!!.replace("%20", " ")
                        data["category_id"] = ""
                        data["product_id"] = template6.id.toString()
                        data["template_id"] =
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        data["single_view"] = ""
                        data["add_to_cart"] = ""
                        data["add_to_wishlist"] = ""
                        data["remove_to_cart"] = ""
                        data["remove_to_wishlist"] = ""
                        data["search_text"] = ""
                        data["click_from"] =
                            dynamicList[holder.bindingAdapterPosition].templateName.toString()
                        data["page_name"] = "HomePage"
                        data["dateview"] = ""
                        data["userId"] = getUserId(context).toString()
                        data["lang_id"] = getUserLanguage(context)
                        data["from_app"] = "" + getUserFromApp(context)
                        data["android_id"] = getAndroidId(context)
                        data["version_code_app"] = getVersionCode(context).toString()
                        data["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, data)
                    } else if (template6?.action == "category") {
                        // The "category" and "collection" routes differ only in the extra
                        // category_action on the intent; both send the same tracking fields.
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", template6.id)
                        // For category and collection banners, the url field carries the category
                        // name that is passed to the list screen and tracked as category.
                        intent.putExtra("category_name", template6.url)
                        context.startActivity(intent)

                        val data = HashMap<String, String>()
                        data["action"] = "track_record"
                        data["click_link"] = ""
                        data["category"] = template6.url!!
                        data["product_name"] = ""
                        data["category_id"] = template6.id!!
                        data["product_id"] = ""
                        data["template_id"] =
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        data["single_view"] = ""
                        data["add_to_cart"] = ""
                        data["add_to_wishlist"] = ""
                        data["remove_to_cart"] = ""
                        data["remove_to_wishlist"] = ""
                        data["search_text"] = ""
                        data["click_from"] =
                            dynamicList[holder.bindingAdapterPosition].templateName.toString()
                        data["page_name"] = "HomePage"
                        data["dateview"] = ""
                        data["userId"] = getUserId(context).toString()
                        data["lang_id"] = getUserLanguage(context)
                        data["from_app"] = "" + getUserFromApp(context)
                        data["android_id"] = getAndroidId(context)
                        data["version_code_app"] = getVersionCode(context).toString()
                        data["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, data)
                    } else if (template6?.action == "collection") {
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", template6.id)
                        intent.putExtra("category_name", template6.url)
                        intent.putExtra("category_action", "collection")
                        context.startActivity(intent)

                        val data = HashMap<String, String>()
                        data["action"] = "track_record"
                        data["click_link"] = ""
                        data["category"] = template6.url!!
                        data["product_name"] = ""
                        data["category_id"] = template6.id!!
                        data["product_id"] = ""
                        data["template_id"] =
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        data["single_view"] = ""
                        data["add_to_cart"] = ""
                        data["add_to_wishlist"] = ""
                        data["remove_to_cart"] = ""
                        data["remove_to_wishlist"] = ""
                        data["search_text"] = ""
                        data["click_from"] =
                            dynamicList[holder.bindingAdapterPosition].templateName.toString()
                        data["page_name"] = "HomePage"
                        data["dateview"] = ""
                        data["userId"] = getUserId(context).toString()
                        data["lang_id"] = getUserLanguage(context)
                        data["from_app"] = "" + getUserFromApp(context)
                        data["android_id"] = getAndroidId(context)
                        data["version_code_app"] = getVersionCode(context).toString()
                        data["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, data)
                    } else {
                        // Links are split three ways. A URL containing the fixed prefix tested
                        // here opens in the in-app DiyaLibWebView and is tracked. One containing
                        // both fixed substrings of the next check goes to
                        // DiyaLibUtils.alartDialogfunction. Anything else goes to
                        // DiyaLibUtils.custom_tabs. Only the first case sends a tracking record.
                        if (template6?.url!!.contains("https://files.shop.example/")) {
                            // The web view receives the URL unchanged, under the "url" extra.
                            val intent = Intent (context, DiyaLibWebView::class.java)
                            intent.putExtra("url",template6.url)
                            context.startActivity(intent)

                            val data = HashMap<String, String>()
                            data["action"] = "track_record"
                            data["click_link"] = ""
                            data["category"] = ""
                            data["product_name"] = ""
                            data["category_id"] = ""
                            data["product_id"] = ""
                            data["template_id"] =
                                dynamicList[holder.bindingAdapterPosition].templateId.toString()
                            data["single_view"] = ""
                            data["add_to_cart"] = ""
                            data["add_to_wishlist"] = ""
                            data["remove_to_cart"] = ""
                            data["remove_to_wishlist"] = ""
                            data["search_text"] = ""
                            data["click_from"] =
                                dynamicList[holder.bindingAdapterPosition].templateName.toString()
                            data["page_name"] = "HomePage"
                            data["dateview"] = ""
                            data["userId"] = getUserId(context).toString()
                            data["lang_id"] = getUserLanguage(context)
                            data["from_app"] = "" + getUserFromApp(context)
                            data["android_id"] = getAndroidId(context)
                            data["version_code_app"] = getVersionCode(context).toString()
                            data["version_code_lib"] = getVersionCodeLibrary()
                            DiyaLibUtils.sentTrack(context, data)
                        } else {
                            // Both substrings must be present; a URL with only one of them goes to
                            // custom tabs.
                            if (template6.url!!.contains("whatsapp") && template6.url!!.contains("channel")) {
                                DiyaLibUtils.alartDialogfunction(context, template6.url!!)
                            } else {
                                DiyaLibUtils.custom_tabs(context, template6.url!!)

                            }
                        }

                    }
                }
            }

        } else if (holder is Template23ViewHolder) {
            // Type 23 repeats the type-8 banner steps (image loading, action routing, link
            // handling and tracking), reading template23 instead of template8.
            val binding = holder.binding
            Glide.with(context).setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(dynamicList[holder.bindingAdapterPosition].template23?.get(0)?.image_url.toString())
                .skipMemoryCache(false).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageView.visibility = View.VISIBLE
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView)
            // As in type 8, the first entry is captured at bind time, so routing uses the values
            // from the most recent bind.
            val template6 = dynamicList[holder.bindingAdapterPosition].template23?.get(0)
            binding.imageView.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    DiyaLibCampaign.c =
                        dynamicList[holder.bindingAdapterPosition].template23?.get(0)!!.campaign
                    DiyaLibCampaign.s =
                        dynamicList[holder.bindingAdapterPosition].template23?.get(0)!!.source
                    DiyaLibCampaign.m =
                        dynamicList[holder.bindingAdapterPosition].template23?.get(0)!!.medium
                    if (template6?.action == "singleview") {
                        val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("product_id", template6.id)
                        intent.putExtra(
                            "product_url",
                            template6.url!!.replace("%20", " ")
                        )
                        context.startActivity(intent)

                        val data = HashMap<String, String>()
                        data["action"] = "track_record"
                        data["click_link"] = ""
                        data["category"] = ""
                        data["product_name"] = template6.url!!.replace("%20", " ")
                        data["category_id"] = ""
                        data["product_id"] = template6.id.toString()
                        data["template_id"] =
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        data["single_view"] = ""
                        data["add_to_cart"] = ""
                        data["add_to_wishlist"] = ""
                        data["remove_to_cart"] = ""
                        data["remove_to_wishlist"] = ""
                        data["search_text"] = ""
                        data["click_from"] =
                            dynamicList[holder.bindingAdapterPosition].templateName.toString()
                        data["page_name"] = "HomePage"
                        data["dateview"] = ""
                        data["userId"] = getUserId(context).toString()
                        data["lang_id"] = getUserLanguage(context)
                        data["from_app"] = "" + getUserFromApp(context)
                        data["android_id"] = getAndroidId(context)
                        data["version_code_app"] = getVersionCode(context).toString()
                        data["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, data)
                    } else if (template6?.action == "category") {
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", template6.id)
                        intent.putExtra("category_name", template6.url)
                        context.startActivity(intent)

                        val data = HashMap<String, String>()
                        data["action"] = "track_record"
                        data["click_link"] = ""
                        data["category"] = template6.url!!
                        data["product_name"] = ""
                        data["category_id"] = template6.id!!
                        data["product_id"] = ""
                        data["template_id"] =
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        data["single_view"] = ""
                        data["add_to_cart"] = ""
                        data["add_to_wishlist"] = ""
                        data["remove_to_cart"] = ""
                        data["remove_to_wishlist"] = ""
                        data["search_text"] = ""
                        data["click_from"] =
                            dynamicList[holder.bindingAdapterPosition].templateName.toString()
                        data["page_name"] = "HomePage"
                        data["dateview"] = ""
                        data["userId"] = getUserId(context).toString()
                        data["lang_id"] = getUserLanguage(context)
                        data["from_app"] = "" + getUserFromApp(context)
                        data["android_id"] = getAndroidId(context)
                        data["version_code_app"] = getVersionCode(context).toString()
                        data["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, data)
                    } else if (template6?.action == "collection") {
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", template6.id)
                        intent.putExtra("category_name", template6.url)
                        intent.putExtra("category_action", "collection")
                        context.startActivity(intent)

                        val data = HashMap<String, String>()
                        data["action"] = "track_record"
                        data["click_link"] = ""
                        data["category"] = template6.url!!
                        data["product_name"] = ""
                        data["category_id"] = template6.id!!
                        data["product_id"] = ""
                        data["template_id"] =
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        data["single_view"] = ""
                        data["add_to_cart"] = ""
                        data["add_to_wishlist"] = ""
                        data["remove_to_cart"] = ""
                        data["remove_to_wishlist"] = ""
                        data["search_text"] = ""
                        data["click_from"] =
                            dynamicList[holder.bindingAdapterPosition].templateName.toString()
                        data["page_name"] = "HomePage"
                        data["dateview"] = ""
                        data["userId"] = getUserId(context).toString()
                        data["lang_id"] = getUserLanguage(context)
                        data["from_app"] = "" + getUserFromApp(context)
                        data["android_id"] = getAndroidId(context)
                        data["version_code_app"] = getVersionCode(context).toString()
                        data["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, data)
                    } else {
                        if (template6?.url!!.contains("https://files.shop.example/")) {
                            val intent = Intent (context, DiyaLibWebView::class.java)
                            intent.putExtra("url",template6.url)
                            context.startActivity(intent)

                            val data = HashMap<String, String>()
                            data["action"] = "track_record"
                            data["click_link"] = ""
                            data["category"] = ""
                            data["product_name"] = ""
                            data["category_id"] = ""
                            data["product_id"] = ""
                            data["template_id"] =
                                dynamicList[holder.bindingAdapterPosition].templateId.toString()
                            data["single_view"] = ""
                            data["add_to_cart"] = ""
                            data["add_to_wishlist"] = ""
                            data["remove_to_cart"] = ""
                            data["remove_to_wishlist"] = ""
                            data["search_text"] = ""
                            data["click_from"] =
                                dynamicList[holder.bindingAdapterPosition].templateName.toString()
                            data["page_name"] = "HomePage"
                            data["dateview"] = ""
                            data["userId"] = getUserId(context).toString()
                            data["lang_id"] = getUserLanguage(context)
                            data["from_app"] = "" + getUserFromApp(context)
                            data["android_id"] = getAndroidId(context)
                            data["version_code_app"] = getVersionCode(context).toString()
                            data["version_code_lib"] = getVersionCodeLibrary()
                            DiyaLibUtils.sentTrack(context, data)
                        } else {
                            if (template6.url!!.contains("whatsapp") && template6.url!!.contains("channel")) {
                                DiyaLibUtils.alartDialogfunction(context, template6.url!!)
                            } else {
                                DiyaLibUtils.custom_tabs(context, template6.url!!)

                            }
                        }

                    }
                }
            }

        } else if (holder is Template10ViewHolder) {
            // Type 10 sets up the countdown first, then the heading, texts, prices and image, and
            // finally the click on the whole row.
            val binding = holder.binding
            // template10 is fixed at bind time and read later by onFinish and the click handler.
            // An empty list throws at get(0), and a null one throws at the !! further down.
            val template10 = dynamicList[holder.bindingAdapterPosition].template10?.get(0)

            // Cancel existing timer if present
            holder.countDownTimer?.cancel()

            // Start a new CountDownTimer for the remaining offer time

            holder.countDownTimer = object : CountDownTimer(dynamicList[holder.bindingAdapterPosition].let { it.offer_end_time_millis!! - (SystemClock.elapsedRealtime() - it.offer_received_millis) }, 1000) {
                // CountDownTimer counts its first argument as milliseconds from now, so it gets
                // what is left of offer_end_time_millis since the response arrived. For example,
                // 90000 ticks about once per second for 90 seconds and then calls onFinish. A
                // bind after the end calls onFinish at once.
                override fun onTick(millisUntilFinished: Long) {
                    // formatTime gives four fields when at least a day is left and three
                    // otherwise, and the field count decides the layout. For example, 90061000 ms
                    // gives "01:01:01:01" and shows the day block, while 3661000 ms gives
                    // "01:01:01" and hides it.
                    val timeString = formatTime(millisUntilFinished) // Format the time
                    val timeArray = timeString.split(":")
                    if (timeArray.size > 3) {
                        binding.offerlabel.text = "End's in"
                        binding.timestrplayout.visibility = View.VISIBLE
                        binding.laydaylinear.visibility = View.VISIBLE
                        binding.colonTextView.visibility = View.VISIBLE
                        binding.dayTextView.text = timeArray[0]
                        binding.hoursTextView.text = timeArray[1]
                        binding.minutesTextView.text = timeArray[2]
                        binding.secondsTextView.text = timeArray[3]
                    } else {
                        // With less than a day left, the day block and its colon are hidden, and
                        // the first field goes to hours.
                        binding.offerlabel.text = "End's in"
                        binding.timestrplayout.visibility = View.VISIBLE
                        binding.laydaylinear.visibility = View.GONE
                        binding.colonTextView.visibility = View.GONE
                        binding.hoursTextView.text = timeArray[0]
                        binding.minutesTextView.text = timeArray[1]
                        binding.secondsTextView.text = timeArray[2]
                    }
                }

                override fun onFinish() {
                    binding.offerlabel.text = "     Offer Expired     "
                    binding.timestrplayout.visibility = View.GONE
                    // Marking the section as expired in dynamicList makes the next bind of this
                    // row show the actual prices at once. The position is read when the timer
                    // ends.
                    dynamicList[holder.bindingAdapterPosition].offer_expired = 1
                    // For product offers, onFinish also switches the three price texts from offer
                    // values to actual values in the row already on screen.
                    if (template10!!.action == "singleview") {
                        binding.title.text = template10.title.toString()
                        binding.rate.text = "\u20B9 ${template10.actualPrice}"
                        binding.rate1.text = "\u20B9 ${template10.actualTotal}"
                        binding.rate1.paintFlags =
                            binding.rate1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        binding.rate2.text = "\u20B9 ${template10.actual_discount_amnt}"
                    }
                }
            }.start()


            // The offer heading uses the same rule as the other rows: an empty heading is hidden,
            // and anything else is shown as compact HTML.
            if (dynamicList[holder.bindingAdapterPosition].templateHeading!!.isEmpty()) {
                binding.heading.visibility = View.GONE
            } else {
                binding.heading.visibility = View.VISIBLE
                binding.heading.text =
                    Html.fromHtml(
                        dynamicList[holder.bindingAdapterPosition].templateHeading.toString(),
                        Html.FROM_HTML_MODE_COMPACT
                    )
            }

            if (dynamicList[holder.bindingAdapterPosition].templateHeadingColor != "") {
                binding.heading.setTextColor(Color.parseColor(dynamicList[holder.bindingAdapterPosition].templateHeadingColor))
            }

            // Only a "singleview" offer shows the price block and uses available as its
            // description. Other actions hide the prices and show description instead.
            if (template10!!.action == "singleview") {
                binding.title.text = template10.title.toString()
                binding.pricelayout.visibility = View.VISIBLE
                // While the offer runs the bind shows the offer prices: price, total with
                // strike-through, and discount. Once it has expired it shows the actual_ fields,
                // as onFinish does.
                val expired = dynamicList[holder.bindingAdapterPosition].offer_expired == 1
                // Example: an active offer with price 499, total 999 and discount 500 shows 499, a
                // struck-through 999 and 500, each after the currency sign. Once offer_expired is
                // 1, the actual values take their places.
                binding.rate.text = "\u20B9 ${if (expired) template10.actualPrice else template10.price}"
                binding.rate1.text = "\u20B9 ${if (expired) template10.actualTotal else template10.total}"
                binding.rate1.paintFlags =
                    binding.rate1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.rate2.text = "\u20B9 ${if (expired) template10.actual_discount_amnt else template10.discount_amnt}"
                binding.description.text =
                    Html.fromHtml(template10.available.toString(), Html.FROM_HTML_MODE_COMPACT)
            } else {
                binding.title.text = template10.title.toString()
                binding.pricelayout.visibility = View.GONE
                binding.description.text =
                    Html.fromHtml(template10.description.toString(), Html.FROM_HTML_MODE_COMPACT)
            }

            // The card's image uses the same 60-second timeout and cache settings as the other
            // rows.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(template10.image_url.toString())
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The image view replaces the circularProgress spinner once the image is
                        // ready.
                        binding.circularProgress.visibility = View.GONE
                        binding.imageView.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(binding.imageView)

            // Unlike on the banners, the whole row is tappable here. The route follows the same
            // action values as type 8, except that product_url supplies the link or the category
            // name.
            holder.itemView.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    DiyaLibCampaign.c =
                        dynamicList[holder.bindingAdapterPosition].template10?.get(0)!!.campaign
                    DiyaLibCampaign.s =
                        dynamicList[holder.bindingAdapterPosition].template10?.get(0)!!.source
                    DiyaLibCampaign.m =
                        dynamicList[holder.bindingAdapterPosition].template10?.get(0)!!.medium
                    if (template10.action == "singleview") {
                        // A product offer opens DiyaLibProductFullViewNew rather than the merge
                        // view used by the banners and tiles.
                        val intent = Intent(context, DiyaLibProductFullViewNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("product_id", template10.id)
                        intent.putExtra(
                            "product_url",
                            template10.product_url!!.replace("%20", " ")
                        )
                        context.startActivity(intent)

                        val data = HashMap<String, String>()
                        data["action"] = "track_record"
                        data["click_link"] = ""
                        data["category"] = ""
                        // product_name tracks the product URL with %20 decoded, as the banners do.
                        data["product_name"] = template10.product_url!!.replace("%20", " ")
                        data["category_id"] = ""
                        data["product_id"] = template10.id.toString()
                        data["template_id"] =
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        data["single_view"] = ""
                        data["add_to_cart"] = ""
                        data["add_to_wishlist"] = ""
                        data["remove_to_cart"] = ""
                        data["remove_to_wishlist"] = ""
                        data["search_text"] = ""
                        data["click_from"] =
                            dynamicList[holder.bindingAdapterPosition].templateName.toString()
                        data["page_name"] = "HomePage"
                        data["dateview"] = ""
                        data["userId"] = getUserId(context).toString()
                        data["lang_id"] = getUserLanguage(context)
                        data["from_app"] = "" + getUserFromApp(context)
                        data["android_id"] = getAndroidId(context)
                        data["version_code_app"] = getVersionCode(context).toString()
                        data["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, data)
                    } else if (template10.action == "category") {
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", template10.id)
                        // The category_name passed to the list is product_url, just as url plays
                        // that role for the banners.
                        intent.putExtra("category_name", template10.product_url)
                        context.startActivity(intent)

                        val data = HashMap<String, String>()
                        data["action"] = "track_record"
                        data["click_link"] = ""
                        data["category"] = template10.product_url!!
                        data["product_name"] = ""
                        data["category_id"] = template10.id!!
                        data["product_id"] = ""
                        data["template_id"] =
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        data["single_view"] = ""
                        data["add_to_cart"] = ""
                        data["add_to_wishlist"] = ""
                        data["remove_to_cart"] = ""
                        data["remove_to_wishlist"] = ""
                        data["search_text"] = ""
                        data["click_from"] =
                            dynamicList[holder.bindingAdapterPosition].templateName.toString()
                        data["page_name"] = "HomePage"
                        data["dateview"] = ""
                        data["userId"] = getUserId(context).toString()
                        data["lang_id"] = getUserLanguage(context)
                        data["from_app"] = "" + getUserFromApp(context)
                        data["android_id"] = getAndroidId(context)
                        data["version_code_app"] = getVersionCode(context).toString()
                        data["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, data)
                    } else if (template10.action == "collection") {
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", template10.id)
                        intent.putExtra("category_name", template10.product_url)
                        intent.putExtra("category_action", "collection")
                        context.startActivity(intent)

                        val data = HashMap<String, String>()
                        data["action"] = "track_record"
                        data["click_link"] = ""
                        data["category"] = template10.product_url!!
                        data["product_name"] = ""
                        data["category_id"] = template10.id!!
                        data["product_id"] = ""
                        data["template_id"] =
                            dynamicList[holder.bindingAdapterPosition].templateId.toString()
                        data["single_view"] = ""
                        data["add_to_cart"] = ""
                        data["add_to_wishlist"] = ""
                        data["remove_to_cart"] = ""
                        data["remove_to_wishlist"] = ""
                        data["search_text"] = ""
                        data["click_from"] =
                            dynamicList[holder.bindingAdapterPosition].templateName.toString()
                        data["page_name"] = "HomePage"
                        data["dateview"] = ""
                        data["userId"] = getUserId(context).toString()
                        data["lang_id"] = getUserLanguage(context)
                        data["from_app"] = "" + getUserFromApp(context)
                        data["android_id"] = getAndroidId(context)
                        data["version_code_app"] = getVersionCode(context).toString()
                        data["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, data)
                    } else {
                        // Link handling matches the banners: in-app web view with tracking, the
                        // dialog helper, or a custom tab.
                        if (template10.product_url!!.contains("https://files.shop.example/")) {
                            val intent = Intent (context, DiyaLibWebView::class.java)
                            intent.putExtra("url",template10.product_url)
                            context.startActivity(intent)

                            val data = HashMap<String, String>()
                            data["action"] = "track_record"
                            data["click_link"] = ""
                            data["category"] = ""
                            data["product_name"] = ""
                            data["category_id"] = ""
                            data["product_id"] = ""
                            data["template_id"] =
                                dynamicList[holder.bindingAdapterPosition].templateId.toString()
                            data["single_view"] = ""
                            data["add_to_cart"] = ""
                            data["add_to_wishlist"] = ""
                            data["remove_to_cart"] = ""
                            data["remove_to_wishlist"] = ""
                            data["search_text"] = ""
                            data["click_from"] =
                                dynamicList[holder.bindingAdapterPosition].templateName.toString()
                            data["page_name"] = "HomePage"
                            data["dateview"] = ""
                            data["userId"] = getUserId(context).toString()
                            data["lang_id"] = getUserLanguage(context)
                            data["from_app"] = "" + getUserFromApp(context)
                            data["android_id"] = getAndroidId(context)
                            data["version_code_app"] = getVersionCode(context).toString()
                            data["version_code_lib"] = getVersionCodeLibrary()
                            DiyaLibUtils.sentTrack(context, data)
                        } else {
                            if (template10.product_url!!.contains("whatsapp") && template10.product_url!!.contains("channel")) {
                                DiyaLibUtils.alartDialogfunction(context, template10.product_url!!)
                            } else {
                                DiyaLibUtils.custom_tabs(context, template10.product_url!!)

                            }
                        }
                    }
                }
            }
        } else if (holder is Template12ViewHolder) {
            // Type 12 runs the same countdown as type 10, but its onFinish only flags the section
            // and hides the timer. Example: offer_end_time_millis 600000, offer_received_millis
            // 1000000 and elapsedRealtime 1120000 leave 600000 - 120000 = 480000 ms, shown as
            // "00:08:00".
            val binding = holder.binding
            // Cancel existing timer if present
            holder.countDownTimer?.cancel()

            // Start a new CountDownTimer for the remaining offer time

            holder.countDownTimer = object : CountDownTimer(dynamicList[holder.bindingAdapterPosition].let { it.offer_end_time_millis!! - (SystemClock.elapsedRealtime() - it.offer_received_millis) }, 1000) {
                // Same split as type 10: four fields show the day block, and three hide it.
                override fun onTick(millisUntilFinished: Long) {
                    val timeString = formatTime(millisUntilFinished) // Format the time
                    val timeArray = timeString.split(":")
                    if (timeArray.size > 3) {
                        binding.offerlabel.text = "End's in"
                        binding.timestrplayout.visibility = View.VISIBLE
                        binding.laydaylinear.visibility = View.VISIBLE
                        binding.colonTextView.visibility = View.VISIBLE
                        binding.dayTextView.text = timeArray[0]
                        binding.hoursTextView.text = timeArray[1]
                        binding.minutesTextView.text = timeArray[2]
                        binding.secondsTextView.text = timeArray[3]
                    } else {
                        binding.offerlabel.text = "End's in"
                        binding.timestrplayout.visibility = View.VISIBLE
                        binding.laydaylinear.visibility = View.GONE
                        binding.colonTextView.visibility = View.GONE
                        binding.hoursTextView.text = timeArray[0]
                        binding.minutesTextView.text = timeArray[1]
                        binding.secondsTextView.text = timeArray[2]
                    }
                }

                override fun onFinish() {
                    binding.offerlabel.text = "     Offer Expired     "
                    binding.timestrplayout.visibility = View.GONE
                    dynamicList[holder.bindingAdapterPosition].offer_expired = 1
                }
            }.start()

            // The heading is set as plain text through toString, with no HTML parsing, hiding or
            // colour, unlike the other rows; a null heading shows "null".
            binding.heading.text = dynamicList[holder.bindingAdapterPosition].templateHeading.toString()
            if (dynamicList[holder.bindingAdapterPosition].templateType == 12) {
                // The nested list follows the type-6 rules on the recycler view. More than two
                // template12 items scroll sideways with optional arrows and a saved position;
                // fewer form a two-column grid.
                if (dynamicList[holder.bindingAdapterPosition].template12!!.size > 2) {
                    binding.recycler.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.recycler.setHasFixedSize(true)
                    // Shared pool
                    binding.recycler.setRecycledViewPool(sharedPool)
                    binding.recycler.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template12!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                    if (dynamicList[holder.bindingAdapterPosition].showMore) {
                        binding.arrowlay.visibility = View.VISIBLE
                        updateArrows(
                            holder.bindingAdapterPosition,
                            binding.recycler,
                            binding.leftarrow,
                            binding.rightarrow
                        )
                    } else {
                        binding.arrowlay.visibility = View.GONE
                    }

                    // Restore previous scroll state if available
                    val savedScrollState = scrollStateMap.get(holder.bindingAdapterPosition)
                    savedScrollState?.let {
                        (binding.recycler.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                            it
                        )
                    }

                    // Save scroll state when the recycler view is detached
                    binding.recycler.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Do nothing
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            scrollStateMap.put(
                                holder.bindingAdapterPosition,
                                (binding.recycler.layoutManager as LinearLayoutManager).onSaveInstanceState()
                            )
                        }
                    })
                } else {
                    binding.arrowlay.visibility = View.GONE
                    binding.recycler.layoutManager =
                        GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    binding.recycler.setHasFixedSize(true)
                    // Shared pool
                    binding.recycler.setRecycledViewPool(sharedPool)
                    binding.recycler.adapter = DiyaLibAdapterDynamicChild(
                        context,
                        dynamicList[holder.bindingAdapterPosition].template12!!,
                        dynamicList[holder.bindingAdapterPosition].templateName,
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    )
                }
            }
        } else if (holder is Template17ViewHolder) {
            // Type 17 shows two products side by side. Entries 0 and 1 of template17 must exist,
            // because get(1) throws on a shorter list.
            val binding = holder.binding
            if (dynamicList[holder.bindingAdapterPosition].templateHeading!!.isEmpty()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.text =
                    Html.fromHtml(
                        dynamicList[holder.bindingAdapterPosition].templateHeading.toString(),
                        Html.FROM_HTML_MODE_COMPACT
                    )
            }

            if (dynamicList[holder.bindingAdapterPosition].templateHeadingColor != "") {
                binding.title.setTextColor(Color.parseColor(dynamicList[holder.bindingAdapterPosition].templateHeadingColor))
            }
            binding.subtitle.text =
                dynamicList[holder.bindingAdapterPosition].template17?.get(0)?.title.toString()
            // total is struck through as the old price, and price fills the discount slot. For
            // example, total 999 and price 749 display as a crossed-out 999 next to 749.
            binding.textViewTotalAmount.text =
                "\u20B9 ${dynamicList[holder.bindingAdapterPosition].template17?.get(0)?.total}"
            binding.textViewTotalAmount.paintFlags =
                binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text =
                "\u20B9 ${dynamicList[holder.bindingAdapterPosition].template17?.get(0)?.price}"
            binding.subtitle2.text =
                dynamicList[holder.bindingAdapterPosition].template17?.get(1)?.title.toString()
            binding.textViewTotalAmount2.text =
                "\u20B9 ${dynamicList[holder.bindingAdapterPosition].template17?.get(1)?.total}"
            binding.textViewTotalAmount2.paintFlags =
                binding.textViewTotalAmount2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount2.text =
                "\u20B9 ${dynamicList[holder.bindingAdapterPosition].template17?.get(1)?.price}"
            // Entry 0's image goes into imageView and entry 1's into imageView2.
            Glide.with(context).setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(dynamicList[holder.bindingAdapterPosition].template17?.get(0)?.image_url.toString())
                .skipMemoryCache(false).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Both listeners in this branch change nothing and return false, so Glide
                        // handles success and failure as if no listener were set.
                        return false
                    }
                }).into(binding.imageView)
            // Each product area opens the merge product view for its own entry and tracks the
            // product URL, with %20 turned into spaces, as product_name.
            binding.product1.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    DiyaLibCampaign.c =
                        dynamicList[holder.bindingAdapterPosition].template17?.get(0)!!.campaign
                    DiyaLibCampaign.s =
                        dynamicList[holder.bindingAdapterPosition].template17?.get(0)!!.source
                    DiyaLibCampaign.m =
                        dynamicList[holder.bindingAdapterPosition].template17?.get(0)!!.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra(
                        "product_id",
                        dynamicList[holder.bindingAdapterPosition].template17?.get(0)?.id
                    )
                    intent.putExtra(
                        "product_url",
                        dynamicList[holder.bindingAdapterPosition].template17?.get(0)?.product_url!!.replace(
                            "%20", " "
                        )
                    )
                    context.startActivity(intent)

                    val data = HashMap<String, String>()
                    data["action"] = "track_record"
                    data["click_link"] = ""
                    data["category"] = ""
                    data["product_name"] =
                        dynamicList[holder.bindingAdapterPosition].template17?.get(0)?.product_url!!.replace(
                            "%20", " "
                        )
                    data["category_id"] = ""
                    data["product_id"] =
                        dynamicList[holder.bindingAdapterPosition].template17?.get(0)?.id.toString()
                    data["template_id"] =
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    data["single_view"] = ""
                    data["add_to_cart"] = ""
                    data["add_to_wishlist"] = ""
                    data["remove_to_cart"] = ""
                    data["remove_to_wishlist"] = ""
                    data["search_text"] = ""
                    data["click_from"] =
                        dynamicList[holder.bindingAdapterPosition].templateName.toString()
                    data["page_name"] = "HomePage"
                    data["dateview"] = ""
                    data["userId"] = getUserId(context).toString()
                    data["lang_id"] = getUserLanguage(context)
                    data["from_app"] = "" + getUserFromApp(context)
                    data["android_id"] = getAndroidId(context)
                    data["version_code_app"] = getVersionCode(context).toString()
                    data["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, data)
                }
            }
            Glide.with(context).setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(dynamicList[holder.bindingAdapterPosition].template17?.get(1)?.image_url.toString())
                .skipMemoryCache(false).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }).into(binding.imageView2)
            // Second product: the same steps, using entry 1.
            binding.product2.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    DiyaLibCampaign.c =
                        dynamicList[holder.bindingAdapterPosition].template17?.get(1)!!.campaign
                    DiyaLibCampaign.s =
                        dynamicList[holder.bindingAdapterPosition].template17?.get(1)!!.source
                    DiyaLibCampaign.m =
                        dynamicList[holder.bindingAdapterPosition].template17?.get(1)!!.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra(
                        "product_id",
                        dynamicList[holder.bindingAdapterPosition].template17?.get(1)?.id
                    )
                    intent.putExtra(
                        "product_url",
                        dynamicList[holder.bindingAdapterPosition].template17?.get(1)?.product_url!!.replace(
                            "%20", " "
                        )
                    )
                    context.startActivity(intent)

                    val data = HashMap<String, String>()
                    data["action"] = "track_record"
                    data["click_link"] = ""
                    data["category"] = ""
                    data["product_name"] =
                        dynamicList[holder.bindingAdapterPosition].template17?.get(1)?.product_url!!.replace(
                            "%20", " "
                        )
                    data["category_id"] = ""
                    data["product_id"] =
                        dynamicList[holder.bindingAdapterPosition].template17?.get(1)?.id.toString()
                    data["template_id"] =
                        dynamicList[holder.bindingAdapterPosition].templateId.toString()
                    data["single_view"] = ""
                    data["add_to_cart"] = ""
                    data["add_to_wishlist"] = ""
                    data["remove_to_cart"] = ""
                    data["remove_to_wishlist"] = ""
                    data["search_text"] = ""
                    data["click_from"] =
                        dynamicList[holder.bindingAdapterPosition].templateName.toString()
                    data["page_name"] = "HomePage"
                    data["dateview"] = ""
                    data["userId"] = getUserId(context).toString()
                    data["lang_id"] = getUserLanguage(context)
                    data["from_app"] = "" + getUserFromApp(context)
                    data["android_id"] = getAndroidId(context)
                    data["version_code_app"] = getVersionCode(context).toString()
                    data["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, data)
                }
            }
        }
        // Runs after every branch, including the empty and loading holders, and logs the position
        // of each bind at error level with an empty tag.
        Log.e("", "===dynamic position value " + holder.bindingAdapterPosition)
    }

    /**
     * The view type equals templateType, so RecyclerView only reuses a holder between sections
     * with the same template number; the loading entry uses LOADING in the same way.
     */
    override fun getItemViewType(position: Int): Int {
        return dynamicList[position].templateType
    }

    /**
     * One row per section. The count comes straight from dynamicList, so code that changes the
     * list must notify the adapter itself.
     */
    override fun getItemCount(): Int {
        return dynamicList.size
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // A recycled offer row stops its countdown; the next bind starts a new one.
        if (holder is Template10ViewHolder) holder.countDownTimer?.cancel()
        if (holder is Template12ViewHolder) holder.countDownTimer?.cancel()
    }


    /**
     * Splits a millisecond count into days, hours, minutes and seconds by integer division, pads
     * each to two digits and joins them with colons. The day field is added only when at least one
     * full day is left, so callers tell the two forms apart by counting the parts.
     */
    private fun formatTime(millis: Long): String {
        // Example for 90061000 ms: 90061 s leaves 1 second after % 60, 1501 minutes leave 1, 25
        // hours leave 1, and the day count is 1, so the result is "01:01:01:01".
        val seconds = (millis / 1000) % 60
        val minutes = (millis / (1000 * 60)) % 60
        val hours = (millis / (1000 * 60 * 60)) % 24
        // Days are not wrapped, so 100 days prints "100" as the first field; %02d only sets a
        // minimum width.
        val days = (millis / (1000 * 60 * 60 * 24))

        // String.format without a locale argument formats with the device's default locale.
        return if (days > 0) {
            // If days > 0, display days first
            String.format("%02d:%02d:%02d:%02d", days, hours, minutes, seconds)
        } else {
            // Otherwise, display hours first
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" end time into the milliseconds left from now: the end, parsed
     * in the device's default time zone, minus System.currentTimeMillis. An end in the past gives
     * a negative value, and a string that does not parse gives 0.
     */
    private fun countdownvalue(timestramp: String): Long {
        val currentMillis = System.currentTimeMillis()
        val inputDateStr = timestramp
        // SimpleDateFormat uses the default time zone, so the same text names different instants
        // on devices set to different zones.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // parse throws ParseException on text that does not match the pattern; the catch prints
        // the stack trace and falls through to the final return.
        try {
            // Parse the input date string into a Date object
            val endDate = dateFormat.parse(inputDateStr)

            // Get the end time in milliseconds
            val endTimeMillis = endDate!!.time
            println("Time in milliseconds: $endTimeMillis")

            // Calculate the countdown
            val countdownMillis = endTimeMillis - currentMillis

            println("Time in milliseconds: $countdownMillis")
            // Example: an end time one hour ahead returns about 3600000, which formatTime would
            // show as "01:00:00".
            return countdownMillis

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A failed parse returns the same 0 as an end time equal to now, so a bad string reads as
        // no time left.
        return 0
    }

    /**
     * Empties the saved scroll positions. Since the keys are adapter positions, code that replaces
     * or reorders dynamicList would call this so old states are not applied to new sections.
     */
    fun clearState() {
        scrollStateMap.clear()
    }

    /**
     * Wires the left and right arrows of one horizontal list: the arrows show or hide as the list
     * scrolls, and each click scrolls one item past the completely visible range. The list must
     * already have a LinearLayoutManager, as every caller sets one just before calling.
     */
    fun updateArrows(
        pos: Int,
        recyclerView: RecyclerView,
        leftarrow: ImageView,
        rightarrow: ImageView
    ) {
        // The layout manager is captured once, so the listeners below keep using this manager. A
        // later bind installs a new manager and calls this method again.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // Remove any existing listener to avoid duplicate callbacks
        recyclerView.clearOnScrollListeners()
        // Besides real scrolls, RecyclerView calls onScrolled with dx and dy of 0 after a layout
        // changes the visible range, so the arrows also get their first state once the list is
        // laid out.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
                // With no adapter, itemCount is 0 and both find calls return -1, so both arrows
                // end up invisible.
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // Show each arrow only while there is more content in its direction
                leftarrow.visibility =
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) View.VISIBLE else View.INVISIBLE
                // Example with 10 items: while the last completely visible item is 4, the right
                // arrow shows, and once it is 9 the arrow hides. The left arrow shows as soon as
                // the first completely visible item is past 0.
                rightarrow.visibility =
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < itemCount - 1) View.VISIBLE else View.INVISIBLE
            }
        })

        // Example: with 10 items and item 3 the last fully visible, a tap smooth-scrolls to item
        // 4, bringing one more item into view. At item 9 nothing happens.
        rightarrow.setOnClickListener {
            val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
            Log.e("error", "count " + recyclerView.adapter!!.itemCount + " last " + lastVisible)
            // The adapter must still be set when the arrow is tapped; the !! throws otherwise.
            if (lastVisible < recyclerView.adapter!!.itemCount - 1) {
                val nextPosition = lastVisible + 1
                recyclerView.smoothScrollToPosition(nextPosition)
            }
        }

        // Mirror of the right arrow: if item 5 is the first fully visible, a tap scrolls to item
        // 4, and at item 0 nothing happens.
        leftarrow.setOnClickListener {
            val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            Log.e("error", "count " + recyclerView.adapter!!.itemCount + " first " + firstVisible)
            // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, and
            // this check treats that the same as being at the start.
            if (firstVisible > 0) {
                val prevPosition = firstVisible - 1
                recyclerView.smoothScrollToPosition(prevPosition)
            }

        }
    }
}
