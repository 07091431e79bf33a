/*
 * Turns the coupon apply button on or off as the coupon text changes; the before and after
 * callbacks do nothing.
 */
package com.brinoria.diya_library.activity

import android.text.Editable
import android.text.TextWatcher

internal class CouponTextWatcher(private val placeOrder: DiyaLibPlaceOrder) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Five or more characters enable the button at full opacity; four or fewer, e.g. "ABCD",
        // disable it and dim it to a quarter.
        if (s.length > 4) {
            placeOrder.binding.couponApply.isEnabled = true
            placeOrder.binding.couponApply.alpha = 1.0f
        } else {
            placeOrder.binding.couponApply.isEnabled = false
            placeOrder.binding.couponApply.alpha = 0.25f
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
