package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One product image of a product list item.
 */
class DiyaLibGetImage {
    @Expose
    @SerializedName("src")
    var src: String? = ""
}
