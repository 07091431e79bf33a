package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One element of the array that the FCM, referrer, feedback and track calls answer.
 */
class DiyaLibGetStatusFCM {
    @Expose
    @SerializedName("isvalid")
    var isvalid: String? = ""

    @Expose
    @SerializedName("status")
    var status: String? = ""
}
