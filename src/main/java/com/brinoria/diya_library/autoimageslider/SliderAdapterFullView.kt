/*
 * Shows slider images by loading each item's URL with Glide into a page. Tapping a page opens
 * DiyaLibViewImage with the tapped position and the full URL list, or shows a toast when no
 * network is available. mDiyaSliderItems drives the page count and binding, while sliderarray is a
 * parallel URL list that renewItems, addItem and deleteItem keep index-aligned with it.
 */
package com.brinoria.diya_library.autoimageslider

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibViewImage
import com.brinoria.diya_library.model.DiyaLibGetImageSlider
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.DiyaLibUtils

class SliderAdapterFullView(private val context: Context) :
    SliderViewAdapter<SliderAdapterFullView.SliderAdapterVH>() {
    private var mDiyaSliderItems: MutableList<DiyaLibGetImageSlider> = ArrayList<DiyaLibGetImageSlider>()
    private var sliderarray = ArrayList<String>()


    fun renewItems(diyaSliderItems: MutableList<DiyaLibGetImageSlider>) {
        mDiyaSliderItems = diyaSliderItems
        // A null image_url becomes an empty string, so both lists keep the same size and a
        // position picks the same image in each.
        sliderarray = diyaSliderItems.mapTo(ArrayList<String>()) { it.image_url ?: "" }
        notifyDataSetChanged()
    }

    fun deleteItem(position: Int) {
        mDiyaSliderItems.removeAt(position)
        // Removing from both lists at the same index keeps image_url_pos pointing at the right
        // URL.
        sliderarray.removeAt(position)
        notifyDataSetChanged()
    }

    fun addItem(diyaSliderItem: DiyaLibGetImageSlider) {
        mDiyaSliderItems.add(diyaSliderItem)
        // Unlike renewItems, a null image_url here throws a NullPointerException, after the item
        // has already been added.
        sliderarray.add(diyaSliderItem.image_url!!)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.diya_layout_fullview_image_slider_item, null)
        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(
        viewHolder: SliderAdapterVH,
        position: Int
    ) {
        val diyaSliderItem = mDiyaSliderItems[position]
        // The placeholder drawable shows while the image loads, and the same drawable replaces it
        // if loading fails.
        Glide.with(viewHolder.itemView)
            .load(diyaSliderItem.image_url)
            .skipMemoryCache(false)
            .placeholder(R.drawable.diya_image_loading) // Add a placeholder drawable
            .error(R.drawable.diya_image_loading) // Add an error drawable
            .fitCenter() // Fits the image within the view bounds
            .into(viewHolder.imageViewBackground)

        // The click handler captures position from this bind, so tapping the third page sends
        // image_url_pos 2 along with every URL.
        viewHolder.itemView.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(it.context)) {
                DiyaLibUtils.showToastMessage(it.context,  NET_CHECK)
            } else {
                val intent = Intent(context, DiyaLibViewImage::class.java)
                // Lets startActivity work when the adapter's context is not an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("image_url_pos", position)
                intent.putStringArrayListExtra("image_url_array", sliderarray)
                context.startActivity(intent)
            }

        }
    }

    inner class SliderAdapterVH(itemView: View) :
        ViewHolder(itemView) {

        var imageViewBackground: ImageView = itemView.findViewById(R.id.iv_auto_image_slider)

    }

    override fun getCount(): Int {
        return mDiyaSliderItems.size
    }
}
