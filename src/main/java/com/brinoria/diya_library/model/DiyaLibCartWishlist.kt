/*
 * Gson model for cart and wishlist counts plus an account status string; absent counts stay 0.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiyaLibCartWishlist {
    @Expose
    @SerializedName("cart_count")
    var cartCount: Int = 0

    @Expose
    @SerializedName("account_status")
    var account_status: String = ""

    @Expose
    @SerializedName("wishlist_count")
    var wishlistCount: Int = 0
}
