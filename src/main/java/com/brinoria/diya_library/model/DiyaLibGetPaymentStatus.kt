package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One element of the get_payment_type reply.
 */
class DiyaLibGetPaymentStatus {
    @Expose
    @SerializedName("status")
    var status: String? = ""
}
