package com.brinoria.diya_library.adapter.dynamic

import android.content.Context
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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

/**
 * Renders the home page as a list of dynamic sections, one row per entry in dynamicList, with the
 * row layout chosen by template number.
 */
class DiyaLibAdapterHomeDynamic(
    val context: Context,
    var dynamicList: ArrayList<DiyaLibHomePageDynamic>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        // Skeleton view shown while loading
        const val LOADING = 999

    }

    inner class Template1ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate1Binding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class Template5ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate5Binding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class Template7ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate7Binding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class Template8ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate8Binding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class Template10ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate10Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The timer is held on the holder, not in the adapter, so a rebind of a reused view can
         * reach the timer it started before. Otherwise two timers could drive the same views.
         */
        var countDownTimer: CountDownTimer? = null
    }

    inner class Template12ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate12Binding) :
        RecyclerView.ViewHolder(binding.root) {
        var countDownTimer: CountDownTimer? = null
    }

    inner class Template17ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate17Binding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class Template23ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate82Binding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class TemplateLoading(val binding: DiyaLibLayoutHomePageProductLoadingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * RecyclerViews given this same pool reuse each other's holders. That only works while a view
     * type number means the same layout everywhere the pool is shared.
     */
    val sharedPool = RecyclerView.RecycledViewPool()

    /**
     * SparseArray maps int keys to saved Parcelable state without boxing the keys.
     */
    private val scrollStateMap = SparseArray<Parcelable>()


    /**
     * viewType is a template number, or LOADING for the skeleton row. Each number maps to exactly
     * one layout, which is what lets holders be recycled by type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            1 -> {
                // attachToParent is false because RecyclerView adds the view itself. Passing
                // parent still gives the root its layout params.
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

            // Type 23 inflates the Template82 layout. Keep this case and Template23ViewHolder in
            // step if either changes.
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

            // LOADING is 999 so it stays clear of the template numbers handled above. A new
            // template must never take that value.
            LOADING -> {
                TemplateLoading(
                    DiyaLibLayoutHomePageProductLoadingItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            // These template numbers all share the one plain recycler layout, so adding a number
            // here gives it that layout with no new holder class.
            2, 3, 4, 6, 9, 11, 15, 16, 21 -> {
                TemplateRecyler(
                    DiyaLayoutHomeDynamicRecyclerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> {
                // Any view type without a case here, including 18 and 25 or higher, gets an empty
                // layout instead of an exception, so a template number the adapter does not know
                // yet still produces a row.
                TemplateEmptyViewHolder(
                    DiyaLibDynamicLayoutEmptyLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

        }

    }

}
