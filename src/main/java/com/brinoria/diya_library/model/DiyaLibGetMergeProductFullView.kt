/*
 * Gson model pairing a merged product list with related products, both reusing
 * DiyaLibGetProductFullView types.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class DiyaLibGetMergeProductFullView {
    @Expose
    @SerializedName("mergeProduct")
    var mergeProduct: ArrayList<DiyaLibGetProductFullView> = ArrayList()

    @SerializedName("relatedProduct")
    var relatedProduct: ArrayList<DiyaLibGetProductFullView.RelatedProduct> = ArrayList()
}
