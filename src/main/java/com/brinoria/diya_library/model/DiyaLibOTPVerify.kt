/*
 * Holds a user reply decoded by Gson: status, message, id, name, mobile number and email, plus
 * product ids under fav_rem_pro and cart entries under cart_rem_pro.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiyaLibOTPVerify {
    @SerializedName("status") @Expose var status: String? = null

    @SerializedName("fav_rem_pro") @Expose var fav_rem_pro: List<String> = ArrayList()

    /**
     * Each entry carries a product id, a cart id and a quantity, all as strings, and the list
     * stays empty when the key is absent.
     */
    @SerializedName("cart_rem_pro") @Expose var cart_rem_pro: List<cartRemProduct> = ArrayList()

    /**
     * Unlike the product and status models, these strings default to null, so a missing key yields
     * null rather than an empty string.
     */
    @SerializedName("id") @Expose var userid: String? = null
    @SerializedName("name") @Expose var username: String? = null
    @SerializedName("mobileno") @Expose var usermobileno: String? = null
    @SerializedName("email") @Expose var useremail: String? = null
    @SerializedName("msg") @Expose var msg: String? = null
    inner class cartRemProduct {
        @SerializedName("pro_id") @Expose var proId: String? = null
        @SerializedName("cart_id") @Expose var cartId: String? = null
        @SerializedName("cart_qty") @Expose var cartqty: String? = null
    }
}
