/*
 * Gson model for a coupon reply; every field is nullable and stays null when its key is missing.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiyaLibCouponApply {

    /**
     * JSON "code" is read into c_code.
     */
    @Expose
    @SerializedName("code")
    var c_code: String? = null

    @Expose
    @SerializedName("c_amount")
    var c_amount: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("msg")
    var msg: String? = null

    @Expose
    @SerializedName("c_id")
    var c_id: String? = null

    /**
     * A non-numeric coupon_type value makes Gson fail the whole parse.
     */
    @Expose
    @SerializedName("coupon_type")
    var coupon_type: Int? = null

}
