/*
 * Shows the products of an order in a RecyclerView. Each non-null entry in the list is a product
 * row, and each null entry is a footer that shows either a progress layout or an end text, chosen
 * by the value passed to setLoadNoData. Product rows show the name, the price per unit, the
 * quantity, an optional rating label and the first image from a comma-separated list, loaded with
 * Glide. Tapping the rating label calls ratehere with the row position, and the host sends the
 * result back through changerating, which writes it into that list item and redraws the row.
 * Tapping the row or its details text opens the product view only when the network is available;
 * otherwise it shows a toast.
 */
package com.brinoria.diya_library.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibProductFullViewNew
import com.brinoria.diya_library.model.DiyaLibOrderList
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.DiyaLibUtils

/**
 * Items are read from arrayListAdapter each time a row binds, and changerating edits them in
 * place, so the caller's list holds the same edited objects. The rating label is shown only when
 * isreviewStart is 1; any other value hides it.
 */
class DiyaLibAdapterOrderFullView(
    var activity: Context,
    var arrayListAdapter: List<DiyaLibOrderList.ProductDetail?>?,
    var isreviewStart: Int,
    var ratehere: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    private val VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    private val VIEW_TYPE_END = 2

    /**
     * A value of 0 makes null entries use the loading footer, and any other value makes them use
     * the end footer. setLoadNoData only stores the value and calls no notify method, so the
     * footer changes only when that row is bound again.
     */
    private var VIEW_TYPE_NO_DATA = 0

    fun setLoadNoData(res: Int) {
        VIEW_TYPE_NO_DATA = res
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changerating(pos: Int, rating: Double, comments: String, imageUri: String) {
        // pos must point to a non-null item inside the list, or these lines throw. Only that one
        // row is redrawn.
        arrayListAdapter!![pos]!!.starrating = rating
        arrayListAdapter!![pos]!!.comments = comments
        arrayListAdapter!![pos]!!.rateImage = imageUri
        notifyItemChanged(pos)
    }

    override fun getItemViewType(position: Int): Int {
        // For example, the list [A, B, null] gives the types 0, 0, 1 while VIEW_TYPE_NO_DATA is 0.
        // After setLoadNoData(1), the last type becomes 2.
        return if (arrayListAdapter!![position] != null) {
            VIEW_TYPE_ITEM
        } else if (VIEW_TYPE_NO_DATA == 0) VIEW_TYPE_LOADING else VIEW_TYPE_END
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val view: View = LayoutInflater.from(activity)
                .inflate(R.layout.diya_layout_list_item_myorder, parent, false)
            DataViewHoldernew(view)
        } else if (viewType == VIEW_TYPE_LOADING || viewType == VIEW_TYPE_END) {
            // The footer kind follows the view type. VIEW_TYPE_LOADING gives the progress layout;
            // VIEW_TYPE_END gives the text footer.
            if (viewType == VIEW_TYPE_LOADING) {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.diya_layout_cart_bottom, parent, false)
                LoadingViewHolder(view)
            } else {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.diya_layout_footer_layout, parent, false)
                NoDataViewHolder(view)
            }
        } else {
            // getItemViewType only returns 0, 1 or 2, so this branch is a fallback that inflates
            // the product row layout.
            val view: View = LayoutInflater.from(activity)
                .inflate(R.layout.diya_layout_list_item_myorder, parent, false)
            DataViewHoldernew(view)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is DataViewHoldernew) {
            val holder = viewHolder
            holder.text_title.text = arrayListAdapter!![position]!!.productName
            // Shows the price of one unit: the amount and the quantity are each turned into Int
            // and divided with integer division. An amount of 250 with quantity 2 shows "₹125",
            // and 250 with quantity 3 shows "₹83".
            holder.text_amount.text =
                "\u20b9" + ((arrayListAdapter!![position]!!.productAmt)!!.toInt() / (arrayListAdapter!![position]!!.productQty)!!.toInt())
            holder.text_quantity.text = "Qty : " + arrayListAdapter!![position]!!.productQty

            if (isreviewStart == 1) {
                Log.e("rating", "rating " + arrayListAdapter!![position]!!.starrating)
                // A missing rating or exactly 0.0 means the item is not rated yet. Any other value is
                // shown with a star, so 4.0 shows "4.0★".
                if (arrayListAdapter!![position]!!.starrating == null || arrayListAdapter!![position]!!.starrating == 0.0) {
                    holder.starrating.text = "Rate Us!"
                    holder.starrating.visibility = View.VISIBLE
                    // The listener keeps the position from bind time, so ratehere gets the index
                    // this row had when it was last bound.
                    holder.starrating.setOnClickListener { ratehere(position) }
                } else {
                    holder.starrating.text = arrayListAdapter!![position]!!.starrating!!.toString() + "\u2605"
                    holder.starrating.visibility = View.VISIBLE
                    holder.starrating.setOnClickListener { ratehere(position) }
                }
            } else {
                // INVISIBLE hides the label but keeps its space in the layout.
                holder.starrating.visibility = View.INVISIBLE
            }

            // The image field is split on commas, trailing empty pieces are dropped, and only the
            // first URL is loaded. For example, "a.jpg,b.jpg," loads a.jpg. When no piece is left,
            // firstOrNull gives null.
            val imagesSplitted = arrayListAdapter!![position]!!.productImage!!.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            Glide.with(activity)
                .load(imagesSplitted.firstOrNull())
                .error(R.drawable.diya_image_loading)
                .placeholder(R.drawable.diya_image_loading)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .dontTransform()
                .into(holder.main_img)

            // The row tap and the details tap start the same screen with the same extras. In the
            // URL, each "%20" is turned back into a space.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(activity)) {
                    val vv = Intent(it.context, DiyaLibProductFullViewNew::class.java)
                    vv.putExtra("activity_from", "myorder")
                    vv.putExtra("product_id", arrayListAdapter!![position]!!.id)
                    vv.putExtra("product_url", arrayListAdapter!![position]!!.producturl!!.replace("%20", " "))
                    activity.startActivity(vv)
                } else {
                    DiyaLibUtils.showToastMessage(activity, NET_CHECK)
                }
            }

            holder.text_view_details.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(activity)) {
                    val vv = Intent(it.context, DiyaLibProductFullViewNew::class.java)
                    vv.putExtra("activity_from", "myorder")
                    vv.putExtra("product_id", arrayListAdapter!![position]!!.id)
                    vv.putExtra("product_url", arrayListAdapter!![position]!!.producturl!!.replace("%20", " "))
                    activity.startActivity(vv)
                } else {
                    DiyaLibUtils.showToastMessage(activity, NET_CHECK)
                }
            }
        } else if (viewHolder is NoDataViewHolder) {
            // The footer text depends on the network state when the row is bound, not when the
            // list was loaded.
            if (!DiyaLibUtils.isNetworkAvailable(activity)) {
                viewHolder.id_no.text = NET_CHECK
            } else {
                viewHolder.id_no.text = "No more admin details"
            }
        } else if (viewHolder is LoadingViewHolder) {
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so nothing is bound.
        return if (arrayListAdapter == null) 0 else arrayListAdapter!!.size
    }

    /**
     * Looks up the row's views once when the row is inflated, so each bind can reuse them.
     */
    inner class DataViewHoldernew(view: View) : RecyclerView.ViewHolder(view) {
        var main_img: ImageView = itemView.findViewById(R.id.main_img)
        var text_title: TextView = itemView.findViewById(R.id.text_title)
        var text_amount: TextView = itemView.findViewById(R.id.text_amount)
        var text_quantity: TextView = itemView.findViewById(R.id.text_quantity)
        var starrating: TextView = itemView.findViewById(R.id.starrating)
        var text_view_details: TextView = itemView.findViewById(R.id.text_view_details)
    }

    inner class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    }

    inner class NoDataViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var id_no: TextView = itemView.findViewById(R.id.id_no)
    }
}
