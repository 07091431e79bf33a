/*
 * Holds a status and a short URL read by Gson; both stay empty strings when their keys are absent.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiyaLibShortUrl {
    @SerializedName("status")
    @Expose
    var status = ""

    @SerializedName("shorturl")
    @Expose
    var shorturl = ""
}
