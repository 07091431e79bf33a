/*
 * Binds each related product to a product tile. onBindViewHolder hides the tile's unused controls,
 * fills in the title, prices and a stock label, loads the first image with Glide, and sets a tap
 * that checks the network before opening DiyaLibMergeProductFullViewNew. The adapter holds only
 * the context and the list it is given, and has a single view type.
 */
package com.brinoria.diya_library.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.databinding.DiyaLibLayoutCategoryPageProductItemBinding
import com.brinoria.diya_library.model.DiyaLibGetProductFullView
import com.brinoria.diya_library.support.DiyaLibUtils.isNetworkAvailable
import com.brinoria.diya_library.support.DiyaLibUtils.showToastMessage
import com.brinoria.diya_library.support.NET_CHECK

/**
 * Related products on the product and merge product screens, drawn with the product tile layout.
 * Related items carry no offer flag, so a tap opens the merge view the way the product tiles do.
 * The tile's wishlist, cart and buy controls and its offer timer have no handler here and are
 * hidden.
 */
class DiyaLibRelatedProductAdapter(
    private val context: Context,
    private val relatedProduct: ArrayList<DiyaLibGetProductFullView.RelatedProduct>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderProduct(
            DiyaLibLayoutCategoryPageProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return relatedProduct.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // With a single view type this check never returns early; it only narrows the holder's
        // type.
        if (viewHolder !is ViewHolderProduct) return
        val binding = viewHolder.binding
        val product = relatedProduct[position]

        // Every bind sets these views again. The badge is INVISIBLE rather than GONE, so it still
        // takes its space in the tile.
        binding.timerlayout.visibility = View.GONE
        binding.badgeIcon.visibility = View.INVISIBLE
        binding.imageViewFav.visibility = View.GONE
        binding.textViewAddToCart.visibility = View.GONE
        binding.textViewBuyNow.visibility = View.GONE

        binding.title.text = product.titles
        binding.textViewTotalAmount.text = "\u20B9 " + product.totalAmt
        binding.textViewDiscountPercent.text = "\u2193 " + product.discount + "% Offer"
        // The list price is drawn struck through by HtmlCompat; all amounts are shown as the model
        // gives them, with no formatting.
        binding.textViewDiscountAmount.text =
            HtmlCompat.fromHtml("<strike> ₹" + product.price + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The same stock labels as the product tile: 0 is out of stock, below 10 shows the count.
        val stock = product.stock ?: 0
        // Worked through: a null stock becomes 0 and reads "Out of Stock" on red, 7 reads "Only 7
        // left" on orange, and 10 or more reads "In Stock" on green.
        if (stock == 0) {
            binding.textViewInStock.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_red)
            binding.textViewInStock.text = "Out of Stock"
        } else if (stock < 10) {
            binding.textViewInStock.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_orange)
            binding.textViewInStock.text = "Only $stock left"
        } else {
            binding.textViewInStock.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_green)
            binding.textViewInStock.text = "In Stock"
        }

        // No progress view here: the loading drawable is both placeholder and error image, so a
        // failed load or a product without images keeps showing it.
        Glide.with(context)
            .setDefaultRequestOptions(RequestOptions().timeout(60000))
            .load(product.images.firstOrNull()?.src)
            .placeholder(R.drawable.diya_image_loading)
            .error(R.drawable.diya_image_loading)
            .skipMemoryCache(false)
            .into(binding.imageView)

        viewHolder.itemView.setOnClickListener {
            if (isNetworkAvailable(context)) {
                // The network is checked at tap time, not at bind time. activity_from is
                // "wishlist" for this screen, and "%20" in the product URL is turned back into
                // spaces before it is passed on.
                val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                intent.putExtra("activity_from", "wishlist")
                intent.putExtra("product_id", product.id.toString())
                intent.putExtra("product_url", product.productUrl!!.replace("%20", " "))
                context.startActivity(intent)
            } else {
                showToastMessage(context, NET_CHECK)
            }
        }
    }

    inner class ViewHolderProduct(val binding: DiyaLibLayoutCategoryPageProductItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
