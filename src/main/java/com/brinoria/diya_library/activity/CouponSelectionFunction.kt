/*
 * Passes each Int and String call straight to placeOrder.couponSelection as a function value.
 */
package com.brinoria.diya_library.activity

internal class CouponSelectionFunction(private val placeOrder: DiyaLibPlaceOrder) :
    Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
        placeOrder.couponSelection(p1 , p2 )
    }

}
