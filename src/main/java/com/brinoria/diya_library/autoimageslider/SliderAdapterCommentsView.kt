/*
 * Shows one review per slider page: its rating with a star, the user name, the comment text and
 * the date, plus a "view more" link. The link shows only after layout finds the comment's last
 * visible line cut short with an ellipsis. Tapping the link opens a dialog with the full review,
 * built from the same Comments object, and tapping the dialog's content closes it. renewItems,
 * addItem and deleteItem change the item list and then call notifyDataSetChanged so the slider
 * rebinds, and getCount reads that same list.
 */
package com.brinoria.diya_library.autoimageslider

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.model.DiyaLibGetProductFullView

class SliderAdapterCommentsView(private val context: Context) :
    SliderViewAdapter<SliderAdapterCommentsView.SliderAdapterVH>() {
    private var mDiyaSliderItems: MutableList<DiyaLibGetProductFullView.Comments> = ArrayList<DiyaLibGetProductFullView.Comments>()
    private var sliderarray = ArrayList<String>()
    private var sliderarrayexceed = ArrayList<Boolean>()


    /**
     * Keeps the caller's list by reference rather than copying it, so later addItem and deleteItem
     * calls change the caller's list too.
     */
    fun renewItems(diyaSliderItems: MutableList<DiyaLibGetProductFullView.Comments>) {
        mDiyaSliderItems = diyaSliderItems
        notifyDataSetChanged()
    }

    /**
     * removeAt throws IndexOutOfBoundsException unless position is within 0 until size.
     */
    fun deleteItem(position: Int) {
        mDiyaSliderItems.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * The item is appended before comments!! is read, so a null comments throws a
     * NullPointerException after the list has already grown.
     */
    fun addItem(diyaSliderItem: DiyaLibGetProductFullView.Comments) {
        mDiyaSliderItems.add(diyaSliderItem)
        sliderarray.add(diyaSliderItem.comments!!)
        sliderarrayexceed.add(false)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        // With a null root, the layout_ attributes on the item's root are not resolved against the
        // parent.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.diya_layout_comment_layout_item, null)
        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(
        viewHolder: SliderAdapterVH,
        position: Int,

        ) {
        val dynamicListItem = mDiyaSliderItems[position]
        viewHolder.starRating.text = "${dynamicListItem.rating} ★"
        viewHolder.reviewTitle.text = dynamicListItem.uname
        viewHolder.reviewContent.text = dynamicListItem.comments
        viewHolder.reviewerDetails.text = dynamicListItem.cdate
        viewHolder.reviewContent.run {
            // Records which position this TextView was last bound for.
            tag = position

            // Show "view more" only when the last line of the review is ellipsized
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it run only once per bind, so listeners
                    // from earlier binds do not pile up on the observer.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // layout stays null until the text has been measured, and in that case the
                    // "view more" state is left as it was.
                    val layout = viewHolder.reviewContent.layout
                    layout?.let { lay ->
                        val lines = lay.lineCount
                        if (lines > 0) {
                            // For example, with a three-line limit and a long review, line index 2
                            // reports a nonzero ellipsis count, so "view more" is shown.
                            val ellipsisCount = lay.getEllipsisCount(lines - 1)
                            if (ellipsisCount > 0) {
                                viewHolder.viewmore.visibility = View.VISIBLE
                                viewHolder.viewmore.isEnabled = true
                            } else {
                                // INVISIBLE rather than GONE keeps the link's space, so the page
                                // height stays the same either way.
                                viewHolder.viewmore.visibility = View.INVISIBLE
                                viewHolder.viewmore.isEnabled = false
                            }
                        }
                    }
                }
            })
        }
        // Each bind replaces the listener, so the dialog always shows the item bound most recently
        // at this position.
        viewHolder.viewmore.setOnClickListener {
            showMessageBox(dynamicListItem)
        }

    }

    inner class SliderAdapterVH(itemView: View) :
        ViewHolder(itemView) {

        var starRating: TextView = itemView.findViewById(R.id.starRating)
        var reviewTitle: TextView = itemView.findViewById(R.id.reviewTitle)
        var reviewContent: TextView = itemView.findViewById(R.id.reviewContent)
        var reviewerDetails: TextView = itemView.findViewById(R.id.reviewerDetails)
        var viewmore: TextView = itemView.findViewById(R.id.viewmore)

    }


    /**
     * Inflates a fresh full-view layout on each call, fills its four fields from the given item
     * and shows it in an AlertDialog.
     */
    fun showMessageBox(dynamiclistItme: DiyaLibGetProductFullView.Comments) {
        val diyaNormalSpannableMsg: View = LayoutInflater.from(context)
            .inflate(R.layout.diya_layout_comment_layout_fullview, null)
        val builder = AlertDialog.Builder(context)
            .setView(diyaNormalSpannableMsg)

        val starRatingFullview : TextView = diyaNormalSpannableMsg.findViewById(R.id.star_rating_fullview)
        val reviewTitleFullview: TextView = diyaNormalSpannableMsg.findViewById(R.id.review_title_fullview)
        val reviewContentFullview : TextView = diyaNormalSpannableMsg.findViewById(R.id.review_content_fullview)
        val reviewerDetailsFullview : TextView = diyaNormalSpannableMsg.findViewById(R.id.reviewer_details_fullview)


        starRatingFullview.text = "${dynamiclistItme.rating} ★"
        reviewTitleFullview.text = dynamiclistItme.uname
        reviewContentFullview.text = dynamiclistItme.comments
        reviewerDetailsFullview.text = dynamiclistItme.cdate

        val forgotDialog = builder.show()

        // Set after show() so that forgotDialog holds the shown dialog, and a tap anywhere on the
        // content dismisses it.
        diyaNormalSpannableMsg.setOnClickListener {
            forgotDialog.dismiss()
        }
    }

    override fun getCount(): Int {
        return mDiyaSliderItems.size
    }

}
