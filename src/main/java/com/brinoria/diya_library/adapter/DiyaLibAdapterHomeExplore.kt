package com.brinoria.diya_library.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibWebView
import com.brinoria.diya_library.databinding.DiyaLibExploreViewItemBinding
import com.brinoria.diya_library.model.DiyaLibExploreModel
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK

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
        card.visibility = View.VISIBLE
        title.text = item.button_text
        loadImage(item.image_url, image, progress)
        card.setOnClickListener { open(item) }
    }

    private fun loadImage(url: String, image: ImageView, progress: ProgressBar) {
        progress.visibility = View.VISIBLE
        Glide.with(context)
            .setDefaultRequestOptions(RequestOptions().timeout(60000))
            .load(url)
            .skipMemoryCache(false)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    progress.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    progress.visibility = View.GONE
                    return false
                }
            }).into(image)
    }

    private fun open(item: DiyaLibExploreModel.listInside) {
        if (!DiyaLibUtils.isNetworkAvailable(context)) {
            DiyaLibUtils.showToastMessage(context, NET_CHECK)
            return
        }
        DiyaLibCampaign.c = item.c
        DiyaLibCampaign.s = item.s
        DiyaLibCampaign.m = item.m
        when (item.action) {
            "singleview" -> {
                val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                intent.putExtra("activity_from", "homedynamic")
                intent.putExtra("product_id", item.id)
                intent.putExtra("product_url", item.url.replace("%20", " "))
                context.startActivity(intent)
            }
            "category", "collection" -> {
                val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                intent.putExtra("activity_from", "homedynamic")
                intent.putExtra("category_id", item.id)
                intent.putExtra("category_name", item.url)
                if (item.action == "collection") {
                    intent.putExtra("category_action", "collection")
                }
                context.startActivity(intent)
            }
            else -> {
                if (item.url.contains("https://files.store.example/")) {
                    val intent = Intent(context, DiyaLibWebView::class.java)
                    intent.putExtra("url", item.url)
                    context.startActivity(intent)
                } else if (item.url.contains("whatsapp") && item.url.contains("channel")) {
                    DiyaLibUtils.alartDialogfunction(context, item.url)
                } else {
                    DiyaLibUtils.custom_tabs(context, item.url)
                }
            }
        }
    }
}
