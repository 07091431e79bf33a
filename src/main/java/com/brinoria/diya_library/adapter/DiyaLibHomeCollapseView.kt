package com.brinoria.diya_library.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibWebView
import com.brinoria.diya_library.databinding.DiyaLibCollapseViewItemBinding
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.template22DataList
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK

/**
 * The grid inside the home template 22 collapse row: one image per template22 item. A tap opens
 * what the item's action names, by the same rules as the other home action items.
 */
class DiyaLibHomeCollapseView(
    val context: Context,
    val list: List<template22DataList>
) : RecyclerView.Adapter<DiyaLibHomeCollapseView.ViewHolder>() {

    class ViewHolder(val binding: DiyaLibCollapseViewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DiyaLibCollapseViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val data = list[position]
        binding.circularProgress.visibility = View.VISIBLE
        Glide.with(context)
            .setDefaultRequestOptions(RequestOptions().timeout(60000))
            .load(data.image_url)
            .skipMemoryCache(false)
            .listener(DiyaLibProgressRequestListener(binding.circularProgress))
            .into(binding.imageView)
        holder.itemView.setOnClickListener {
            openHomeAction(context, data.action, data.id, data.url, data.c, data.s, data.m)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/**
 * Opens what a home action item names (the collapse row's grid items, the explore page's cards):
 * with the network up, the item's c, s and m become the campaign tags; "singleview" opens the
 * product, "category" and "collection" the list, any other action takes url as a link. The fields
 * come from Gson and may be null: a null id or category name is passed on, a null tag or a null
 * url read as text fails, as in each item's own code before.
 */
internal fun openHomeAction(context: Context, action: String?, id: String?, url: String?, c: String?, s: String?, m: String?) {
    if (!DiyaLibUtils.isNetworkAvailable(context)) {
        DiyaLibUtils.showToastMessage(context, NET_CHECK)
        return
    }
    DiyaLibCampaign.c = c!!
    DiyaLibCampaign.s = s!!
    DiyaLibCampaign.m = m!!
    when (action) {
        "singleview" -> {
            val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
            intent.putExtra("activity_from", "homedynamic")
            intent.putExtra("product_id", id)
            intent.putExtra("product_url", url!!.replace("%20", " "))
            context.startActivity(intent)
        }
        "category", "collection" -> {
            val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
            intent.putExtra("activity_from", "homedynamic")
            intent.putExtra("category_id", id)
            intent.putExtra("category_name", url)
            if (action == "collection") {
                intent.putExtra("category_action", "collection")
            }
            context.startActivity(intent)
        }
        else -> {
            if (url!!.contains("https://files.store.example/")) {
                val intent = Intent(context, DiyaLibWebView::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            } else if (url.contains("whatsapp") && url.contains("channel")) {
                DiyaLibUtils.alartDialogfunction(context, url)
            } else {
                DiyaLibUtils.custom_tabs(context, url)
            }
        }
    }
}
