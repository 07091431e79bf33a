/*
 * Gson model for one blog post read from the "blogSingleView" key.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiyaLibBlogModeSingleViewNew {
    @Expose
    @SerializedName("blogSingleView")
    var blogSingleView: Blog = Blog()

    /**
     * Fields are non-null Strings defaulting to empty, but an explicit JSON null still stores
     * null, because Gson writes fields directly.
     */
    class Blog {
        @Expose
        @SerializedName("title")
        var title: String = ""

        @Expose
        @SerializedName("url2")
        var url2: String = ""

        @Expose
        @SerializedName("url1")
        var url1: String = ""

        @Expose
        @SerializedName("description")
        var description: String = ""
    }

}
