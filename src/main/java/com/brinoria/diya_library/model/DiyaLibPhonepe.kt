package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of api/Phonepe: the order id and the payment page to open.
 */
class DiyaLibPhonepe {
    @Expose
    @SerializedName("orderid")
    var orderid: String? = ""

    @Expose
    @SerializedName("url")
    var url: String? = ""
}
