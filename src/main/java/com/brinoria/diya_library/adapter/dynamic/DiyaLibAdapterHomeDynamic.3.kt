package com.brinoria.diya_library.adapter.dynamic

import android.os.CountDownTimer
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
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
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Item view types are the templateType values themselves, so each value must have a matching
 * holder when views are created.
 */
class DiyaLibAdapterHomeDynamic : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for a count or type; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dynamicList: ArrayList<DiyaLibHomePageDynamic>
    private val scrollStateMap = SparseArray<Parcelable>()

    override fun getItemViewType(position: Int): Int {
        return dynamicList[position].templateType
    }

    override fun getItemCount(): Int {
        return dynamicList.size
    }


    /**
     * Example: 90061000 ms gives "01:01:01:01" (1 day, 1 h, 1 min, 1 s), while 3661000 ms gives
     * "01:01:01". Days are not wrapped, so 100 or more days print three digits.
     */
    private fun formatTime(millis: Long): String {
        val seconds = (millis / 1000) % 60
        val minutes = (millis / (1000 * 60)) % 60
        val hours = (millis / (1000 * 60 * 60)) % 24
        val days = (millis / (1000 * 60 * 60 * 24))

        return if (days > 0) {
            // If days > 0, display days first
            String.format("%02d:%02d:%02d:%02d", days, hours, minutes, seconds)
        } else {
            // Otherwise, display hours first
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /**
     * Returns milliseconds until the timestamp, which is negative once that time has passed. An
     * unparsable string also yields 0, so a caller cannot tell it apart from a countdown that ends
     * now.
     */
    private fun countdownvalue(timestramp: String): Long {
        val currentMillis = System.currentTimeMillis()
        val inputDateStr = timestramp
        // The text is read in the device's default time zone, so the same string ends at different
        // instants on devices in different zones.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        try {
            // Parse the input date string into a Date object
            val endDate = dateFormat.parse(inputDateStr)

            // Get the end time in milliseconds
            val endTimeMillis = endDate!!.time
            println("Time in milliseconds: $endTimeMillis")

            // Calculate the countdown
            val countdownMillis = endTimeMillis - currentMillis

            println("Time in milliseconds: $countdownMillis")
            return countdownMillis

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Drops every saved scroll state at once, so no row restores an old position afterwards.
     */
    fun clearState() {
        scrollStateMap.clear()
    }

    inner class Template1ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate1Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class Template5ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate5Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class Template7ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate7Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class Template8ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate8Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class Template10ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate10Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Stored on the holder so that a recycled view can reach the timer started for its
         * previous item.
         */
        var countDownTimer: CountDownTimer? = null
    }

    inner class Template12ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate12Binding) :
        RecyclerView.ViewHolder(binding.root) {
        var countDownTimer: CountDownTimer? = null
    }

    inner class Template17ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate17Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class Template23ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate82Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TemplateCollapseRecyler(val binding: DiyaLayoutDynamicTemplateCollapselayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TemplateRecyler(val binding: DiyaLayoutHomeDynamicRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TemplateRecylerBackground(val binding: DiyaLayoutHomeDynamicRecyclerBackgroundBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TemplateRecylerBackground2(val binding: DiyaLayoutHomeDynamicRecyclerBackground2Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TemplateRecylerBackgroundsubtitle(val binding: DiyaLayoutHomeDynamicRecyclerBackgroundSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TemplateRecylerBackgroundbigsubtitle(val binding: DiyaLayoutHomeDynamicRecyclerBackgroundBigSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TemplateCardRecyler(val binding: DiyaLayoutHomeDynamicCardRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TemplateEmptyViewHolder(val binding: DiyaLibDynamicLayoutEmptyLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TemplateLoading(val binding: DiyaLibLayoutHomePageProductLoadingItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun updateArrows(
        pos: Int,
        recyclerView: RecyclerView,
        leftarrow: ImageView,
        rightarrow: ImageView
    ) {
        // Throws ClassCastException unless the list uses a LinearLayoutManager or one of its
        // subclasses.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // Remove any existing listener to avoid duplicate callbacks
        recyclerView.clearOnScrollListeners()
        // Arrow visibility changes only when a scroll happens, so until then it keeps whatever
        // state the layout set.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
                // With no adapter the count is 0 and the right arrow hides. When no item is fully
                // visible the first position is -1, so the left arrow hides too.
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // Show each arrow only while there is more content in its direction
                leftarrow.visibility =
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) View.VISIBLE else View.INVISIBLE
                rightarrow.visibility =
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < itemCount - 1) View.VISIBLE else View.INVISIBLE
            }
        })

        // setOnClickListener replaces the earlier listener, so calling this again on the same
        // arrows does not add more click handlers.
        rightarrow.setOnClickListener {
            val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
            Log.e("error", "count " + recyclerView.adapter!!.itemCount + " last " + lastVisible)
            if (lastVisible < recyclerView.adapter!!.itemCount - 1) {
                // Scrolls one item past the last fully visible one. If none is fully visible,
                // lastVisible is -1 and this moves to item 0.
                val nextPosition = lastVisible + 1
                recyclerView.smoothScrollToPosition(nextPosition)
            }
        }

        leftarrow.setOnClickListener {
            val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            Log.e("error", "count " + recyclerView.adapter!!.itemCount + " first " + firstVisible)
            if (firstVisible > 0) {
                val prevPosition = firstVisible - 1
                recyclerView.smoothScrollToPosition(prevPosition)
            }

        }
    }
}
