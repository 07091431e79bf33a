/*
 * Gson model for an explore card: one card image and a list of entries, each with button text, id,
 * action, URL, image URL and three one-letter fields.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class DiyaLibExploreModel {

    @Expose
    @SerializedName("image")
    var imageCard: String = ""

    @Expose
    @SerializedName("list")
    var listinside: ArrayList<listInside> = ArrayList()


    /**
     * Every entry field defaults to an empty string, so an absent key reads as "" rather than
     * null.
     */
    class listInside {
        @Expose
        @SerializedName("button_text")
        var button_text: String = ""

        @Expose
        @SerializedName("id")
        var id: String = ""

        @Expose
        @SerializedName("action")
        var action: String = ""

        @Expose
        @SerializedName("url")
        var url: String = ""

        @Expose
        @SerializedName("c")
        var c: String = ""


        @Expose
        @SerializedName("s")
        var s: String = ""

        @Expose
        @SerializedName("m")
        var m: String = ""

        @Expose
        @SerializedName("image_url")
        var image_url: String = ""
    }
}
