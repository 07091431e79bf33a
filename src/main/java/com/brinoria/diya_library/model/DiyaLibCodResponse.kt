/*
 * Gson model for a checkout reply with status texts, a redirect URL, an order id and amount, and a
 * list of id and quantity pairs under "osid".
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class DiyaLibCodResponse {
    @Expose
    @SerializedName("status")
    var status: String = ""
    /**
     * The JSON key is "message" here, unlike the models that read "msg".
     */
    @Expose
    @SerializedName("message")
    var msg: String = ""
    @Expose
    @SerializedName("statuscod")
    var statuscod: String = ""
    @Expose
    @SerializedName("redirect_url")
    var redirectUrl: String = ""
    @Expose
    @SerializedName("encid")
    var encid: String? = null
    /**
     * Nullable, so a missing amount is null instead of 0.
     */
    @Expose
    @SerializedName("amount")
    var amount: Int? = null
    @Expose
    @SerializedName("orderid")
    var orderId: String? = null

    @Expose
    @SerializedName("osid")
    var outOfstockid: ArrayList<outid> = ArrayList()

    /**
     * Both id and qty stay strings.
     */
    class outid {
        @Expose
        @SerializedName("id")
        var id: String = ""

        @Expose
        @SerializedName("qty")
        var qty: String = ""
    }
}
