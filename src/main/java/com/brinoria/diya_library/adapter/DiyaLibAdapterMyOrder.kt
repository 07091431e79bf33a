/*
 * Shows a list of orders in a RecyclerView, turning null entries into loading rows and every other
 * entry into an order row. Each order row fills in its id, tracking id, status and date, and shows
 * or hides the tracking, invoice and rating controls based on the order's fields. When the network
 * is available, tapping a row opens a detail screen with the order and its position, and the
 * tracking and invoice buttons open their links in a custom tab. Tapping the tracking id copies it
 * to the clipboard. A scroll listener registered at construction keeps the total item count and
 * the last visible position current.
 */
package com.brinoria.diya_library.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibMyorderFullView
import com.brinoria.diya_library.model.DiyaLibOrderList
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.DiyaLibUtils

/**
 * The passed RecyclerView must already have a LinearLayoutManager attached: any other manager type
 * fails the cast in init, and a missing one fails on the first scroll through the !! dereference.
 */
class DiyaLibAdapterMyOrder(var activity: Context,
                                         var arrayListAdapter:  ArrayList<DiyaLibOrderList>,
                                         list : RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This field and lastVisibleItem are rewritten on every scroll event by the listener set up in
     * init.
     */
    private var totalItemCount: Int = 0
    private var lastVisibleItem: Int = 0
    /**
     * The view type codes returned by getItemViewType and matched in onCreateViewHolder; an order
     * row is 0 and a loading row is 1.
     */
    private val VIEW_TYPE_ITEM= 0
    private val VIEW_TYPE_LOADING = 1

    private var isLoading = false
    private val visibleThreshold = 1
    /**
     * Picks the layout for a loading-type row: 0 inflates the progress spinner, and any other
     * value inflates the footer handled by NoDataViewHolder.
     */
    private var VIEW_TYPE_NO_DATA = 0


    init {
        // The manager is read once here, so the listener keeps using it even if a different
        // manager is set on the list later.
        val layoutManager: LinearLayoutManager? = list.layoutManager as LinearLayoutManager?

        // Only tracks and logs the scroll position; no paging is triggered here
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The layout manager's item count follows this adapter's getItemCount, so it
                // equals the size of arrayListAdapter.
                totalItemCount = layoutManager!!.itemCount
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                println("total count : $totalItemCount")
                println("last count : $lastVisibleItem")
            }
        })
    }



    /**
     * A null placeholder in the list marks a loading row. For example, the list [order, order,
     * null] yields the types 0, 0, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (arrayListAdapter[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         var view : View
         var viewHolder: RecyclerView.ViewHolder

        // Any view type other than the two known codes falls back to the order row layout in the
        // final else branch.
        if (viewType == VIEW_TYPE_ITEM) {
            view =  LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_order, parent, false)
            viewHolder =  DataViewHoldernew(view)
        } else  if (viewType == VIEW_TYPE_LOADING) {
            if (VIEW_TYPE_NO_DATA == 0) {
                view =  LayoutInflater.from(activity).inflate(R.layout.diya_layout_item_loading, parent, false)
                viewHolder =  LoadingViewHolder(view)
            } else {
                view =  LayoutInflater.from(activity).inflate(R.layout.diya_layout_footer_layout, parent, false)
                viewHolder =  NoDataViewHolder(view)
            }
        } else {
            view =  LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_order, parent, false)
            viewHolder =  DataViewHoldernew(view)
        }

        return viewHolder
    }


    override fun getItemCount(): Int {
      // If there is no list, the count is zero.
      return  arrayListAdapter?.size ?: 0
    }


    /**
     * Clears the loading flag so that loading can start again.
     */
    fun setLoaded() {
        isLoading = false
    }


    /**
     * The footer row. Its single text view shows either the network message or the end-of-list
     * message.
     */
    inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var id_no: TextView = itemView.findViewById(R.id.id_no)

    }

    /**
     * The loading row. Its progress bar is found once when the holder is created.
     */
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar

        init {
            progressBar = itemView.findViewById(R.id.progressBar)
        }
    }

    /**
     * Holds the views of one order row. The lookups run once for each inflated view and are reused
     * every time the view is recycled.
     */
    inner class DataViewHoldernew(view: View) : RecyclerView.ViewHolder(view) {
        var text_order_id: TextView = itemView.findViewById(R.id.text_order_id)
        var text_track_id: TextView = itemView.findViewById(R.id.text_track_id)
        var text_status: TextView = itemView.findViewById(R.id.text_status)
        var text_date_time: TextView = itemView.findViewById(R.id.text_date_time)
        var text_track: TextView = itemView.findViewById(R.id.text_track)
        var text_invoice: TextView = itemView.findViewById(R.id.text_invoice)
        var card_track: CardView = itemView.findViewById(R.id.card_track)
        var card_invoice: CardView = itemView.findViewById(R.id.cardinvoice)

        var layout_track_id: LinearLayout = itemView.findViewById(R.id.layout_track_id)
        var layout_rate_review: LinearLayout = itemView.findViewById(R.id.layout_rate_review)

        var rate_this_product: TextView = itemView.findViewById(R.id.rate_this_product)
        }


    /**
     * The click listeners created here capture this bind's position, so a later tap reads
     * whichever entry sits at that index when it is clicked.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is DataViewHoldernew) {
            val holdernew = viewHolder
            holdernew.text_order_id.text = "Order ID : " + arrayListAdapter[position].orderId
            holdernew.text_track_id.text = "" + arrayListAdapter[position].trackId
            holdernew.text_status.text = "" + arrayListAdapter[position].orderStatus
            holdernew.text_date_time.text = "" + arrayListAdapter[position].orderDate

            // Both branches set visibility because holders are recycled. Without the VISIBLE
            // branch, a row that once hid its tracking views would keep them hidden for an order
            // that has a tracking id.
            if (arrayListAdapter[position].trackId == ""){
                holdernew.layout_track_id.visibility = View.GONE
                holdernew.card_track.visibility = View.GONE
            } else {
                holdernew.layout_track_id.visibility = View.VISIBLE
                holdernew.card_track.visibility = View.VISIBLE
            }

            if (arrayListAdapter[position].invoice == ""){
                holdernew.text_invoice.visibility = View.GONE
                holdernew.card_invoice.visibility = View.GONE
            } else {
                holdernew.text_invoice.visibility = View.VISIBLE
                holdernew.card_invoice.visibility = View.VISIBLE
            }

            // This check comes after the tracking and invoice checks so that a returned order
            // hides all four views even when it has a tracking id and an invoice.
            if (arrayListAdapter[position].orderStatus == "Returned") {
                holdernew.layout_track_id.visibility = View.GONE
                holdernew.card_track.visibility = View.GONE
                holdernew.text_invoice.visibility = View.GONE
                holdernew.card_invoice.visibility = View.GONE
            }

            // The blinking prompt appears only when a review has started and is not yet done. For
            // example, 1 and 0 show it, while 1 and 1 hide it.
            if (arrayListAdapter[position].isreviewstart == 1 && arrayListAdapter[position].reviewdone == 0) {
                holdernew.layout_rate_review.visibility = View.VISIBLE
                val anim = AnimationUtils.loadAnimation(activity, R.anim.diya_lib_blink_rating)
                holdernew.rate_this_product.startAnimation(anim)
            } else {
                holdernew.layout_rate_review.visibility = View.GONE
            }

            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(activity)) {
                    val mainIntent = Intent(activity, DiyaLibMyorderFullView::class.java)
                    // The order object itself is put in as an extra, so its type must be one that
                    // an Intent can carry. The position is passed along with it.
                    mainIntent.putExtra("orderdetails", arrayListAdapter[position])
                    mainIntent.putExtra("orderpos", position)
                    activity.startActivity(mainIntent)

                } else {
                    DiyaLibUtils.showToastMessage(activity, NET_CHECK)
                }
            }

            holdernew.text_track_id.setOnClickListener {
                // Copies the tracking id as plain text labelled "Track Id". The "" + prefix turns
                // a null id into the text "null".
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Track Id", "" + arrayListAdapter[position].trackId)
                clipboard.setPrimaryClip(clip)
                DiyaLibUtils.showToastMessage(activity, "Track Id Copied to clipboard")
            }

            holdernew.text_track.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(activity)) {
                    DiyaLibUtils.showToastMessage(it.context, NET_CHECK)
                } else {
                    // Tracking links without a scheme get "https://" prepended
                    val track: String? = if (!arrayListAdapter[position].trackUrl!!.contains("https://")) {
                        "https://" + arrayListAdapter[position].trackUrl
                    } else {
                        arrayListAdapter[position].trackUrl
                    }
                    // "" + track hands a non-null String to the custom tab helper.
                    DiyaLibUtils.custom_tabs_without_openwith(activity, "" + track)
                }
            }

            holdernew.text_invoice.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(activity)) {
                    DiyaLibUtils.showToastMessage(
                        it.context,
                        NET_CHECK
                    )
                } else {
                    val invoice: String? =
                        if (!arrayListAdapter[position].invoice!!.contains("https://")) {
                            "https://" + arrayListAdapter[position].invoice
                        } else {
                            arrayListAdapter[position].invoice
                        }
                    DiyaLibUtils.custom_tabs_without_openwith(activity, "" + invoice)
                }
            }
        } else if (viewHolder is NoDataViewHolder){
            // The footer message depends on connectivity at bind time and does not change if the
            // network comes back while the row stays on screen.
            if (!DiyaLibUtils.isNetworkAvailable(activity)) {
                viewHolder.id_no.text = NET_CHECK
            } else {
                viewHolder.id_no.text = "No more admin details"
            }
        } else if (viewHolder is LoadingViewHolder){
            // Binding a loading row hides its progress bar, so the row stays in the list but shows
            // no spinner.
            viewHolder.progressBar.visibility = View.GONE
        }
    }

}
