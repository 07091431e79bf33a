/*
 * Describes a pop-up read by Gson: status, an open count, a background colour, image and click
 * links, a Lottie animation link with its speed and count, and a show-timer value. Every field is
 * nullable text starting as an empty string, so keys missing from the JSON read as empty.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DiyaLibPopUpModel :Serializable{
    @SerializedName("status")
    @Expose
    var status: String? = ""

    @SerializedName("open_count")
    @Expose
    var open_count: String? = ""

    @SerializedName("background_color")
    @Expose
    var background_color: String? = ""

    @SerializedName("image_url")
    @Expose
    var image_url: String? = ""

    @SerializedName("click_url")
    @Expose
    var click_url: String? = ""

    @SerializedName("lottie_url")
    @Expose
    var lottie_url: String? = ""

    @SerializedName("lottie_speed")
    @Expose
    var lottie_speed: String? = ""

    @SerializedName("lottie_count")
    @Expose
    var lottie_count: String? = ""

    @SerializedName("show_timer")
    @Expose
    var show_timer: String? = ""
}
