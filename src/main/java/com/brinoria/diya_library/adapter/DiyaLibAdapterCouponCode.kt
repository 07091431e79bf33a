/*
 * Lists coupons inside a bottom sheet and lets the user pick one. Each row is bound from data at
 * its position. The row whose code equals couponcode is shown grey, and picking it again only
 * shows a toast. Picking any other row dismisses dialog and then reports that row's position and
 * code through callback.
 */
package com.brinoria.diya_library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brinoria.diya_library.R
import com.brinoria.diya_library.databinding.DiyaLibLayoutCouponCodeItemBinding
import com.brinoria.diya_library.model.DiyaLibPlaceOrder
import com.brinoria.diya_library.support.DiyaLibUtils

class DiyaLibAdapterCouponCode(
    val context: Context,
    val data: ArrayList<DiyaLibPlaceOrder.CouponCode>,
    val dialog: BottomSheetDialog,
    val callback: (Int, String) -> Unit,
    val couponcode: String
) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewText(val binding: DiyaLibLayoutCouponCodeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewText(
            DiyaLibLayoutCouponCodeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewText -> {
                val binding = holder.binding

                // The match is exact string equality against the current code. Both branches set a
                // background because a recycled row keeps whatever background it was last given.
                if (couponcode == data[position].couponCode) {
                    binding.couponparent.setBackgroundColor(context.resources.getColor(R.color.diya_lib_grey))
                } else {
                    binding.couponparent.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle)
                }
                binding.couponHeading.text = data[position].couponTitle
                    // The code is shown with a "Code : " prefix, so a coupon "SAVE10" reads "Code
                    // : SAVE10".
                    binding.couponCode.text = "Code : ${data[position].couponCode}"

                binding.couponDes.text = data[position].couponDescription

                // position is fixed when the row is bound, and data[position] is read again at
                // click time. The list must not change in between without a rebind.
                binding.applyCoupon.setOnClickListener {
                    if (couponcode == data[position].couponCode) {
                        DiyaLibUtils.showToastMessage(
                            context,
                            "This coupon Code (${data[position].couponCode}) already Selected."
                        )
                        return@setOnClickListener
                    }
                    // The sheet is dismissed before callback runs, so the callback's work happens
                    // after the coupon list is gone.
                    dialog.dismiss()
                    callback.invoke(position, data[position].couponCode)
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size

}
