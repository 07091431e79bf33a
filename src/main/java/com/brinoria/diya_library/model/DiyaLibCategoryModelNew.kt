/*
 * Gson model for a category list read from the "categorylist" key, each entry carrying titles, a
 * product count, URLs, an image and an id.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class DiyaLibCategoryModelNew {
    @Expose
    @SerializedName("categorylist")
    var categoryList: ArrayList<CategoryList>? = ArrayList()

    class CategoryList {
         @Expose
         @SerializedName("ctitle")
         var title: String? = ""

        @Expose
        @SerializedName("titles")
        var titles: String? = ""

         // The count is kept as text, not a number.
         @Expose
         @SerializedName("pcount")
         var pcount: String? = ""

         @Expose
         @SerializedName("category_url")
         var category_url: String? = ""

         @Expose
         @SerializedName("pimage")
         var pimage: String? = ""


         @Expose
         @SerializedName("product_url")
         var product_url: String? = ""

        // Read from the "cat_id" key but exposed as id.
        @Expose
        @SerializedName("cat_id")
        var id: String? = ""
    }

}
