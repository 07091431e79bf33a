/*
 * Binds each explore entry to its row: onBindViewHolder loads the row image through loadImage,
 * then hands entries 0 and 1 of listinside to bindCard. bindCard hides a card whose entry is
 * missing, and otherwise fills its title, image and tap handler. Every image load shows its
 * progress view first and leaves hiding it to DiyaLibProgressRequestListener, whether the image
 * loads or fails.
 */
package com.brinoria.diya_library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brinoria.diya_library.databinding.DiyaLibExploreViewItemBinding
import com.brinoria.diya_library.model.DiyaLibExploreModel

/**
 * The explore (festival) page list: one row per DiyaLibExploreModel, its image on top and the
 * first two entries of its list in the two cards below. A card opens what its entry's action
 * names, by the same rules as the home action items.
 */
class DiyaLibAdapterHomeExplore(
    val context: Context,
    val exploreList: ArrayList<DiyaLibExploreModel>
) : RecyclerView.Adapter<DiyaLibAdapterHomeExplore.ViewHolder>() {

    class ViewHolder(val binding: DiyaLibExploreViewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DiyaLibExploreViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val data = exploreList[position]
        loadImage(data.imageCard, binding.imageViewmain, binding.circularProgressmain)
        // getOrNull turns a short list into null: with one entry in listinside the second card is
        // hidden, and entries past index 1 are never shown.
        bindCard(data.listinside.getOrNull(0), binding.cardview1, binding.imageView1, binding.circularProgress1, binding.title)
        bindCard(data.listinside.getOrNull(1), binding.cardview2, binding.imageView2, binding.circularProgress2, binding.title2)
    }

    override fun getItemCount(): Int {
        return exploreList.size
    }

    private fun bindCard(
        item: DiyaLibExploreModel.listInside?,
        card: CardView,
        image: ImageView,
        progress: ProgressBar,
        title: TextView
    ) {
        if (item == null) {
            card.visibility = View.GONE
            return
        }
        // Rows are recycled, so a card hidden for a short list must be made visible again here.
        card.visibility = View.VISIBLE
        title.text = item.button_text
        loadImage(item.image_url, image, progress)
        // The listener captures this row's item; openHomeAction checks the network and then routes
        // by the item's action.
        card.setOnClickListener {
            openHomeAction(context, item.action, item.id, item.url, item.c, item.s, item.m)
        }
    }

    private fun loadImage(url: String, image: ImageView, progress: ProgressBar) {
        progress.visibility = View.VISIBLE
        // Each load sets a 60 second timeout as the default options of the request manager for
        // context, and keeps the memory cache in use.
        Glide.with(context)
            .setDefaultRequestOptions(RequestOptions().timeout(60000))
            .load(url)
            .skipMemoryCache(false)
            .listener(DiyaLibProgressRequestListener(progress))
            .into(image)
    }

}
