/*
 * Shows a row of product image cards, each titled with its filter group, and tracks which card is
 * selected. The selection is stored in each item's isselect field rather than in the adapter. A
 * tap reports the position through changePos, sets isselect to 1 on that item and 0 on every other
 * one, and then rebinds all rows. The chosen card then shows the highlight colour and a bold
 * title.
 */
package com.brinoria.diya_library.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brinoria.diya_library.R
import com.brinoria.diya_library.model.DiyaLibGetProductFullView

class DiyaLibAdapterMergeProductFullView(
    var activity: Context,
    var arrayListAdapter: ArrayList<DiyaLibGetProductFullView>?,
    var changePos: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DataViewHoldernew(
            LayoutInflater.from(activity)
                .inflate(R.layout.diya_layout_list_item_mergefullview, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DataViewHoldernew -> {
                // The first image's src may hold several comma-separated URLs, and only the first
                // is loaded. For example, "a.jpg,b.jpg," splits to ["a.jpg","b.jpg"] once the
                // trailing empty piece is dropped, and a.jpg is shown. Each item needs at least
                // one image with a non-null src.
                val imgarray =
                    arrayListAdapter!![position].images?.get(0)?.src!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // The loading drawable covers both the wait and a failed load. The result is
                // cached on disk, and no animation or transform is applied.
                Glide.with(activity)
                    .load(imgarray[0])
                    .error(R.drawable.diya_image_loading).placeholder(R.drawable.diya_image_loading)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .dontTransform()
                    .into(holder.main_img)
                holder.itemView.setOnClickListener {
                    // changePos receives the tapped position before the isselect flags are
                    // rewritten.
                    changePos.invoke(position)

                    for (k in arrayListAdapter!!.indices) {
                        if (k == position) {
                            arrayListAdapter!![k].isselect = 1
                        } else {
                            arrayListAdapter!![k].isselect = 0
                        }
                    }
                    // A full refresh is needed so that the previously highlighted card is rebound
                    // and loses its highlight.
                    notifyDataSetChanged()
                }
                holder.text_title.text = arrayListAdapter!![position].filterGroup
                // Both branches set the colour and the typeface, because recycled cards would
                // otherwise keep the previous state.
                if (arrayListAdapter!![position].isselect == 1) {
                    holder.card.setCardBackgroundColor(activity.getColor(R.color.diyaButBackground5))
                    holder.text_title.setTypeface(null, Typeface.BOLD)
                } else {
                    holder.card.setCardBackgroundColor(activity.getColor(R.color.diyaCardBackground2))
                    holder.text_title.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return arrayListAdapter?.size ?: 0
    }

    /**
     * Looks up the image, title and card once for each inflated view, so binding does no further
     * lookups.
     */
    inner class DataViewHoldernew(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var main_img: ImageView = itemView.findViewById(R.id.main_img)
        var text_title: TextView = itemView.findViewById(R.id.text_title)
        var card: CardView = itemView.findViewById(R.id.cardview)
    }
}
