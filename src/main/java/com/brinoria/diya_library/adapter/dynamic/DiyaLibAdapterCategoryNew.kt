/*
 * Lists categories from data.categoryList as cards showing title, product count, description and
 * image, and opens DiyaLibCategoryProductListNew for a category when its card is tapped. There is
 * a single row layout, so no view-type logic is needed. getItemCount and onBindViewHolder both
 * dereference categoryList with !!, so it must be non-null while the adapter is attached, or a
 * NullPointerException is thrown.
 */
package com.brinoria.diya_library.adapter.dynamic

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.databinding.DiyaLibLayoutCategoryItemBinding
import com.brinoria.diya_library.model.DiyaLibCategoryModelNew

class DiyaLibAdapterCategoryNew(
    val context: Context,
    val data: DiyaLibCategoryModelNew,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DiyaLibLayoutCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewText(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int
    ) {
        if (viewHolder is ViewText) {
            val binding = viewHolder.binding

            binding.title.text = data.categoryList!![position].title
            // Prefixes the count, e.g. pcount 5 shows "Product : 5".
            binding.counttext.text = "Product : " + data.categoryList!![position].pcount
            binding.description.text = data.categoryList!![position].titles

            // Same Glide setup as the blog rows: the loading drawable serves as both placeholder
            // and error image, with full disk caching and no animation or transformation.
            Glide.with(context)
                .load(data.categoryList!![position].pimage)
                .error(R.drawable.diya_image_loading)
                .placeholder(R.drawable.diya_image_loading)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .dontTransform()
                .into(binding.imageView)

            // Only the card view is clickable, not the whole item view. The extras carry the
            // source "home" plus the category id and title for the product list screen.
            binding.cardview.setOnClickListener {
                val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                intent.putExtra("activity_from", "home")
                intent.putExtra("category_id", data.categoryList!![position].id)
                intent.putExtra("category_name", data.categoryList!![position].title)
                context.startActivity(intent)
            }
        }
    }

    /**
     * The row count follows the current list size.
     */
    override fun getItemCount(): Int {
        return data.categoryList!!.size
    }


    inner class ViewText(val binding: DiyaLibLayoutCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
