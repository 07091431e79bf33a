/*
 * Lists blog posts as cards with title, summary, image, date and author, mixed with placeholder
 * loading rows, and opens DiyaLibBlogFullView when a post is tapped. getItemViewType maps each
 * entry to 1 (post) or 2 (loading). onCreateViewHolder picks the layout by that number, and
 * onBindViewHolder fills in only post rows, leaving loading rows as inflated. Opening a post first
 * checks the network and shows a toast when offline.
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
import com.brinoria.diya_library.activity.DiyaLibBlogFullView
import com.brinoria.diya_library.databinding.DiyaLibLayoutBlogItemBinding
import com.brinoria.diya_library.databinding.DiyaLibLayoutHomePageProductLoadingItemBinding
import com.brinoria.diya_library.model.DiyaLibBlogModeNew
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK

class DiyaLibAdapterBlogNew(
    val context: Context,
    val blogList: ArrayList<DiyaLibBlogModeNew.BlogList>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // An item titled "loading" is a placeholder row shown while more data loads
    override fun getItemViewType(position: Int): Int {
        val returnVal: Int = if (blogList[position].title == "loading") {
            2
        } else {
            1
        }
        return returnVal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than 1 gets the loading layout, so type 2 needs no branch of its
        // own.
        return if (viewType == 1) {
            val binding = DiyaLibLayoutBlogItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewText(binding)
        } else {
            val binding = DiyaLibLayoutHomePageProductLoadingItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            TemplateLoading(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        if (viewHolder is ViewText) {
            val binding = viewHolder.binding
            binding.title.text = blogList[position].title
            binding.description.text = blogList[position].shortDesc
            // Uses the loading drawable both while url2 downloads and when it fails.
            // DiskCacheStrategy.ALL caches both the source and the decoded image on disk.
            // dontAnimate and dontTransform show the result with no fade and no crop or scaling
            // transformation.
            Glide.with(context)
                .load(blogList[position].url2)
                .error(R.drawable.diya_image_loading)
                .placeholder(R.drawable.diya_image_loading)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .dontTransform()
                .into(binding.imageView)
            // Date and creator name are shown exactly as they arrive, with no formatting.
            binding.date.text = blogList[position].postDate
            binding.author.text = blogList[position].creatorName

            // The listener is set again on each bind, so a recycled holder always opens the post
            // it currently shows.
            viewHolder.itemView.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    // The full view receives the source "home", the post's URL title as title_id,
                    // and its display title.
                    val intent = Intent(context, DiyaLibBlogFullView::class.java)
                    intent.putExtra("activity_from", "home")
                    intent.putExtra("title_id", blogList[position].blogUrlTitle)
                    intent.putExtra("title", blogList[position].title)
                    context.startActivity(intent)
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return blogList.size
    }


    inner class ViewText(val binding: DiyaLibLayoutBlogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }


    /**
     * Loading rows have nothing to bind, which is why onBindViewHolder skips them through the
     * ViewText check.
     */
    inner class TemplateLoading(val binding: DiyaLibLayoutHomePageProductLoadingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
