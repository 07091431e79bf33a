/*
 * Holds a status reply decoded by Gson: status, message, a removal flag, an id and a list of
 * removed product ids, each bound to its JSON key.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiyaLibGetStatus {
    @SerializedName("rem_product") @Expose var cart_items: List<CartItem> = ArrayList()
    inner class CartItem {
        @SerializedName("id") @Expose var id: String? = ""
    }
    @SerializedName("status") @Expose var status: String? = ""
    @SerializedName("msg") @Expose var msg: String? = ""
    @SerializedName("is_rem") @Expose var is_rem: String? = ""
    /**
     * Filled from the JSON key last_id, not cart_id.
     */
    @SerializedName("last_id") @Expose var cart_id: String? = ""
}
