/*
 * Acts as a process-wide registry of optional callbacks: one component stores a lambda in a field,
 * and another can call it later through this object. Every field starts null and nothing here
 * assigns one, so callers must null-check before invoking. Each field holds one lambda, so a later
 * assignment replaces the earlier one.
 */
package com.brinoria.diya_library.objects

object DiyaLibFunctionHolder {

    var functionToExecute: ((function: String, status: String) -> Unit)? = null

    var functionUpdateCartCount: (() -> Unit)? = null

    var functionChageCartListFromCart: ((function: String, name: String, value: String, status: String) -> Unit)? =
        null
    /**
     * These three fields share the same five-string signature, so a lambda written for one can be
     * stored in another; arguments are positional, so order matters.
     */
    var functionChageCartWishListFromCart: ((function: String, name: String, value: String, productid:String,status: String) -> Unit)? =
        null

    var functionChageCartWishListFromCartCategory: ((function: String, name: String, value: String, productid:String,status: String) -> Unit)? =
        null

    var functionChageCartWishListFromCartCategorysearch: ((function: String, name: String, value: String, productid:String,status: String) -> Unit)? =
        null
    /**
     * The remove callbacks take status first and productid second, the reverse of the order used
     * by the change callbacks above.
     */
    var functionRemoveWishlistCategory: ((status: String, productid:String) -> Unit)? =
        null
    var functionRemoveWishlistCategorysearch: ((status: String, productid:String) -> Unit)? =
        null
    var functionUpdateCartCountlocal: (() -> Unit)? = null

    var functionStoryViewdOrderChange: ((from: Int, to: Int) -> Unit)? = null

    var functionRemoveWishlist: ((status: String, productid:String) -> Unit)? =
        null

    var functionGetProductFullView: ((memberId: String, keyFrom: String, pid: String, productId: String) -> Unit)? =
        null
    var functionOnresumeMyOrder: (() -> Unit)? = null
    var functionOnresumeCartList: (() -> Unit)? = null

    var functionOnresumewishlist: (() -> Unit)? = null

    /**
     * Arguments mix Int, Double and String and are matched by position, so a caller must keep this
     * exact order.
     */
    var functionReviewRatingChange:
            ((productListPosition: Int, reviewRating: Int, totalRating: Double, productId: String, reviewCount: Int, comment: String) -> Unit)? =
        null

    var functionChangeTabPosition: (() -> Unit)? = null

}
