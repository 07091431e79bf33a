/*
 * Gson model for one image slider entry: an image URL, a link, slide text and two ids, all
 * nullable Strings defaulting to empty.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DiyaLibGetImageSlider: Serializable {

    @Expose
    @SerializedName("image_url")
    var image_url: String? = ""

    @Expose
    @SerializedName("link")
    var link: String? = ""

    @Expose
    @SerializedName("stext")
    var stext: String? = ""

    @Expose
    @SerializedName("lid")
    var lid: String? = ""

    @Expose
    @SerializedName("id")
    var id: String? = ""
}
