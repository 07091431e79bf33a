/*
 * Binds each out-of-stock product to a child row with its title and first image. The progress view
 * shows while Glide loads, and DiyaLibProgressRequestListener hides it when the load ends either
 * way.
 */
package com.brinoria.diya_library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brinoria.diya_library.databinding.DiyaLayoutPlaceorderOutofstockProductChildBinding
import com.brinoria.diya_library.model.DiyaLibGetProductList

/**
 * The products that the cash on delivery reply named out of stock, shown in the checkout
 * screen's out-of-stock dialog with their image and title.
 */
class DiyaLibRecyclerViewAdapterOutofStock(
    private val context: Context,
    private val productList: ArrayList<DiyaLibGetProductList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolderProduct(val binding: DiyaLayoutPlaceorderOutofstockProductChildBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderProduct(
            DiyaLayoutPlaceorderOutofstockProductChildBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = productList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type exists, so every holder passes this check.
        if (viewHolder is ViewHolderProduct) {
            with(viewHolder.binding) {
                title.text = productList[position].titles
                circularProgress.visibility = View.VISIBLE
                // No images, an empty list or a missing src all give Glide a null model, which it
                // reports as a failed load, so the listener still hides the progress view.
                Glide.with(context)
                    .load(productList[position].images?.getOrNull(0)?.src)
                    .listener(DiyaLibProgressRequestListener(circularProgress))
                    .into(imageView)
            }
        }
    }
}
