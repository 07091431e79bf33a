package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of addToFavourite. is_rem "0" means the product is now in the wishlist. wishListItemId is
 * not in the reply; the screens set it to the product the request was for.
 */
class DiyaLibGetWishListStatus {
    @Expose
    @SerializedName("status")
    var status: String? = ""

    @Expose
    @SerializedName("is_rem")
    var is_rem: String? = ""

    var wishListItemId: String? = ""
}
