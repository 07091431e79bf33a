/*
 * Gson model for a paged blog list: the root "blog" object holds one page of BlogList entries plus
 * that page's number.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class DiyaLibBlogModeNew {

    @Expose
    @SerializedName("blog")
    var blog: Blog = Blog()

    class Blog {
        @Expose
        @SerializedName("data")
        var data: ArrayList<BlogList> = ArrayList()

        // Stays 0 when the reply has no current_page key.
        @Expose
        @SerializedName("current_page")
         var current_page: Int = 0
    }

    /**
     * One blog entry; every field is nullable and stays null when its key is absent.
     */
    class BlogList {
        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("url2")
        var url2: String? = null

        @Expose
        @SerializedName("short_desc")
        var shortDesc: String? = null

        /**
         * Boxed Int, so a missing id reads as null rather than 0.
         */
        @Expose
        @SerializedName("id")
        var id:Int? = null

        @Expose
        @SerializedName("creator_name")
        var creatorName: String? = null

        @Expose
        @SerializedName("blog_url_title")
        var blogUrlTitle: String? = null

        @Expose
        @SerializedName("post_date")
        var postDate: String? = null
    }

}
