package com.brinoria.diya_library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brinoria.diya_library.databinding.DiyaLibLayoutPlaceorderProductItemNewBinding
import com.brinoria.diya_library.model.DiyaLibGetProductList

/**
 * Order summary rows of the checkout screen. The list is the screen's own instance: it is changed
 * in place there and followed by notifyDataSetChanged. Amounts and qty are whole-number strings,
 * and a row's totals are the unit values times qty, as in the cart totals.
 */
class DiyaLibRecyclerViewAdapterPlaceOrder(
    private val context: Context,
    private val productList: ArrayList<DiyaLibGetProductList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolderProduct(val binding: DiyaLibLayoutPlaceorderProductItemNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderProduct(
            DiyaLibLayoutPlaceorderProductItemNewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = productList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolderProduct) {
            val product = productList[position]
            val qty = product.qty!!.toInt()
            with(viewHolder.binding) {
                title.text = product.titles
                textViewQuantity.text = product.qty
                textViewTotalAmountSingle.text = "\u20B9" + product.totalAmt
                textViewDiscountAmount.text = HtmlCompat.fromHtml(
                    "<strike> \u20B9" + product.price + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                textViewDiscountPercent.text = "\u2193 " + product.discount + "% Offer"
                textViewTotalAmount.text = "\u20B9" + product.totalAmt!!.toInt() * qty
                textViewDiscountAmounttotal.text = HtmlCompat.fromHtml(
                    "<strike> \u20B9" + product.price!!.toInt() * qty + "</strike>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // Only is_cod "1" means cash on delivery is available for this product.
                textViewCod.text = if (product.isCod == "1") "COD Available" else "COD Not Available"

                circularProgress.visibility = View.VISIBLE
                Glide.with(context)
                    .load(product.images?.getOrNull(0)?.src)
                    .listener(DiyaLibProgressRequestListener(circularProgress))
                    .into(imageView)
            }
        }
    }
}
