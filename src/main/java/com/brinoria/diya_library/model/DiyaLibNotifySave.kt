package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of SaveNotify, getOtp and AddRating; callers read only status.
 */
class DiyaLibNotifySave {
    @Expose
    @SerializedName("status")
    var status: String? = ""
}
