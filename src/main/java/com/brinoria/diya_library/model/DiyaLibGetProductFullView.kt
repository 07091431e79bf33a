/*
 * Holds one product's detail response as mutable beans that Gson fills by reflection, matching
 * each JSON key named in @SerializedName. The outer class carries the product's own fields, and
 * nested classes carry the description blocks, its images, a ratings summary with comments and
 * user photos, and related products with their own images. A key missing from the response leaves
 * the property's initializer in place, so most outer String fields read as empty text rather than
 * null. Every class implements Serializable so a whole parsed tree, nested lists included, can go
 * through Java serialization.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DiyaLibGetProductFullView : Serializable {

    @Expose
    @SerializedName("dynamic_desc")
    var dynamicDesc: DynamicDesc? = null

    /**
     * Both lists stay null until the response supplies them, so callers must null-check before
     * indexing; nothing here makes descHead and description the same length.
     */
    class DynamicDesc : Serializable {
        @Expose
        @SerializedName("desc_head")
        var descHead: List<String>? = null

        @Expose
        @SerializedName("description")
        var description: List<String>? = null
    }



    /**
     * Elements use Image, whose imgId is a String, unlike Images in related products, where img_id
     * is an Int.
     */
    @Expose
    @SerializedName("images")
    var images: List<Image>? = null


    /**
     * Each property defaults to empty text, so an image object missing a key still gives "" rather
     * than null.
     */
    class Image : Serializable {
        @Expose
        @SerializedName("src")
        var src: String? = ""

        @Expose
        @SerializedName("alt")
        var alt: String? = ""


        @Expose
        @SerializedName("img_id")
        var imgId: String? =""
    }

    /**
     * Stays null when the key is absent, giving three states; a JSON string is read with
     * Boolean.parseBoolean, so any text other than "true" (any case) becomes false.
     */
    @Expose
    @SerializedName("sale")
    var sale: Boolean? = null

    @Expose
    @SerializedName("tags")
    var tags: List<String>? = null

    /**
     * Typed Any, so Gson's object adapter decides the runtime type: a string stays String, a
     * number becomes Double (5 reads as 5.0), an array an ArrayList and an object a LinkedTreeMap.
     */
    @Expose
    @SerializedName("meta_title")
    var metaTitle: Any? = null

    @Expose
    @SerializedName("meta_description")
    var metaDescription: Any? = null

    @Expose
    @SerializedName("status")
    var status: String? = ""


    @Expose
    @SerializedName("offerTiming")
    var offerTiming: String = ""

    @Expose
    @SerializedName("offerTitle")
    var offerTitle: String = ""

    @Expose
    @SerializedName("variant_name")
    var variant: String = ""

    @Expose
    @SerializedName("meta_keywords_seo")
    var metaKeywordsSeo: String? = ""

    @Expose
    @SerializedName("meta_description_seo")
    var metaDescriptionSeo: String? = ""

    @Expose
    @SerializedName("meta_title_seo")
    var metaTitleSeo: String? = ""

    @Expose
    @SerializedName("pname_default")
    var pnameDefault: String? = ""

    @Expose
    @SerializedName("purchase_count")
    var purchaseCount: String? = ""


    @Expose
    @SerializedName("video")
    var video: String? = ""


    @Expose
    @SerializedName("eng_video")
    var engVideo: String? = ""

    @Expose
    @SerializedName("desc_default")
    var descDefault: String? = ""


    @Expose
    @SerializedName("english_title")
    var englishTitle: String? = ""

    @Expose
    @SerializedName("english_desc")
    var englishDesc: String? = ""

    @Expose
    @SerializedName("id")
    var id: String? = ""


    @Expose
    @SerializedName("shipping_charges")
    var shippingCharges: String? = ""


    @Expose
    @SerializedName("shipping_amt")
    var shippingAmt: String? = ""



    @Expose
    @SerializedName("weight")
    var weight: String? = ""


    /**
     * Amounts are kept as text; Gson's String adapter also accepts a JSON number, so 499 is stored
     * as "499" and 12.5 as "12.5", and any arithmetic must parse the value first.
     */
    @Expose
    @SerializedName("price")
    var price: String? = ""


    @Expose
    @SerializedName("discount")
    var discount: String? = ""

    @Expose
    @SerializedName("actual_discount")
    var actualDiscount: String? = ""


    @Expose
    @SerializedName("single_category")
    var singleCategory: String? = ""



    @Expose
    @SerializedName("category")
    var category: String? = ""

    @Expose
    @SerializedName("store_discount")
    var storeDiscount: String? = ""


    @Expose
    @SerializedName("show_site")
    var showSite: String? = ""


    @Expose
    @SerializedName("product_url")
    var productUrl: String? = ""

    @Expose
    @SerializedName("pro_amt")
    var proAmt: String? = ""


    @Expose
    @SerializedName("discount_amt")
    var discountAmt: String? = ""



    @Expose
    @SerializedName("actual_discount_amt")
    var actualDiscountAmt: String? = ""


    @Expose
    @SerializedName("re_discount_percentage")
    var reDiscountPercentage: String? = ""


    @Expose
    @SerializedName("re_total_amt")
    var reTotalAmt: String? = ""

    @Expose
    @SerializedName("re_pro_amt")
    var reProAmt: String? = ""


    @Expose
    @SerializedName("re_discount_amt")
    var reDiscountAmt: String? = ""


    @Expose
    @SerializedName("total_amt")
    var totalAmt: String? = ""


    @Expose
    @SerializedName("actual_total_amt")
    var actualTotalAmt: String? = ""


    /**
     * Held as text here, whereas RelatedProduct reads the same key as Int.
     */
    @Expose
    @SerializedName("gst")
    var gst: String? = ""


    @Expose
    @SerializedName("hsn_no")
    var hsnNo: String? = ""


    @Expose
    @SerializedName("discription")
    var discription: String? = ""


    @Expose
    @SerializedName("app_discriptions")
    var app_discriptions: String? = ""

    @Expose
    @SerializedName("telecalling_description")
    var telecallingDescription: String? = ""



    @Expose
    @SerializedName("viewed")
    var viewed: String? = ""


    @Expose
    @SerializedName("is_delete")
    var isDelete: String? = ""


    @Expose
    @SerializedName("deleted_by")
    var deletedBy: String? = ""


    @Expose
    @SerializedName("cdate")
    var cdate: String? = ""


    @Expose
    @SerializedName("cby")
    var cby: String? = ""


    @Expose
    @SerializedName("is_bulk")
    var isBulk: String? = ""


    @Expose
    @SerializedName("bulk_by")
    var bulkBy: String? = ""


    @Expose
    @SerializedName("cip")
    var cip: String? = ""

    @Expose
    @SerializedName("mdate")
    var mdate: String? = ""


    @Expose
    @SerializedName("mby")
    var mby: String? = ""


    @Expose
    @SerializedName("is_cod")
    var isCod: String? = ""


    @Expose
    @SerializedName("deleted_date")
    var deletedDate: String? = ""

    @Expose
    @SerializedName("video_url")
    var videoUrl: String? = ""

    @Expose
    @SerializedName("lastupdate")
    var lastupdate: String? = ""


    @Expose
    @SerializedName("category_name")
    var categoryName: String? = ""

    @Expose
    @SerializedName("titles")
    var titles: String? = ""


    @Expose
    @SerializedName("description")
    var description: String? = ""


    @Expose
    @SerializedName("keywords")
    var keywords: String? = ""


    @Expose
    @SerializedName("is_fav")
    var isFav: String? = ""


    @Expose
    @SerializedName("is_cart")
    var isCart: String? = ""


    @Expose
    @SerializedName("cart_id")
    var cartid: String? = ""


    @Expose
    @SerializedName("cart_qty")
    var cartqty: String? = ""


    @Expose
    @SerializedName("stock")
    var stock: String? = ""


    @Expose
    @SerializedName("stocktext")
    var stocktext: String? = ""


    @Expose
    @SerializedName("stockcolor")
    var stockcolor: String? = ""


    @Expose
    @SerializedName("new")
    var new_: String? = ""


    /**
     * Unlike the other strings this defaults to "0", so when the key is absent the value still
     * parses as a number, for example toInt() gives 0.
     */
    @Expose
    @SerializedName("cartcount")
    var cartcount: String? = "0"


    @Expose
    @SerializedName("filter_group")
    var filterGroup: String? = ""


    /**
     * Defaults to "0" like cartcount, so an absent key still reads as a numeric string.
     */
    @Expose
    @SerializedName("delivery")
    var delivery: String? = "0"


    /**
     * Null until the response has a ratings object; readers must check before reaching comments or
     * percentages.
     */
    @SerializedName("ratings")
    var ratings: Ratings? = null


    /**
     * Starts as an empty list, so a response without this key yields zero related products; when
     * present, Gson replaces the list with a fresh one.
     */
    @SerializedName("relatedProduct")
    var relatedProduct: ArrayList<RelatedProduct> = arrayListOf()

    /**
     * Has neither annotation, so Gson binds it only from a key spelled exactly isselect and
     * otherwise leaves 0.
     */
    var isselect = 0

    /**
     * Star counts rating1 to rating5 are strings, while the matching percentages are Int; Gson's
     * int adapter accepts 40 or "40" but rejects 40.5 with a JsonSyntaxException.
     */
    class Ratings : Serializable {
        @SerializedName("overall_rating")
        var overallRating: String = ""

        @SerializedName("reviews")
        var reviews: String = ""

        @SerializedName("ratings")
        var ratings: String = ""

        @SerializedName("commented")
        var commented: String = ""

        @SerializedName("rating_1")
        var rating1: String = ""

        @SerializedName("rating_2")
        var rating2: String = ""

        @SerializedName("rating_3")
        var rating3: String = ""

        @SerializedName("rating_4")
        var rating4: String = ""

        @SerializedName("rating_5")
        var rating5: String = ""

        @SerializedName("rating_5_per")
        var rating5Per: Int = 0

        @SerializedName("rating_4_per")
        var rating4Per: Int = 0

        @SerializedName("rating_3_per")
        var rating3Per: Int = 0

        @SerializedName("rating_2_per")
        var rating2Per: Int = 0

        @SerializedName("rating_1_per")
        var rating1Per: Int = 0

        /**
         * Both lists default to empty, so a ratings object without comments or userImages gives
         * zero entries rather than null.
         */
        @SerializedName("comments")
        var comments: ArrayList<Comments> = arrayListOf()

        @SerializedName("userImages")
        var userImages: ArrayList<UserImages> = arrayListOf()
    }

    class Comments : Serializable {
        @SerializedName("cdate")
        var cdate: String? = null

        @SerializedName("comments")
        var comments: String? = null

        /**
         * Read through Gson's float adapter, so 4 becomes 4.0f and a numeric string such as "4.5"
         * is also parsed.
         */
        @SerializedName("rating")
        var rating: Float? = null

        @SerializedName("uname")
        var uname: String? = null
    }

    /**
     * Carries the same keys as Comments plus image, which is stored in imgSRC; every property
     * stays null when its key is absent.
     */
    class UserImages : Serializable {
        @SerializedName("image")
        var imgSRC: String? = null

        @SerializedName("cdate")
        var cdate: String? = null

        @SerializedName("comments")
        var comments: String? = null

        @SerializedName("rating")
        var rating: Float? = null

        @SerializedName("uname")
        var uname: String? = null
    }

    /**
     * Reuses many outer keys but types them Int or Double, so the same value can parse
     * differently: total_amt 499.5 stores "499.5" on the outer class but fails here, while
     * "499.00" converts to 499. Missing keys stay null instead of empty text.
     */
    class RelatedProduct : Serializable {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("category")
        var category: Int? = null

        @SerializedName("single_category")
        var singleCategory: Int? = null

        @SerializedName("product_nickname")
        var productNickname: String? = null

        @SerializedName("product_url")
        var productUrl: String? = null

        @SerializedName("sale")
        var sale: Boolean? = null

        @SerializedName("hsn_no")
        var hsnNo: String? = null

        @SerializedName("discription")
        var discription: String? = null

        @SerializedName("telecalling_description")
        var telecallingDescription: String? = null

        @SerializedName("price")
        var price: String? = null

        @SerializedName("total_amt")
        var totalAmt: Int? = null

        /**
         * The one amount typed Double, so a fractional value such as 12.5 is kept rather than
         * rejected.
         */
        @SerializedName("discount")
        var discount: Double? = null

        @SerializedName("gst")
        var gst: Int? = null

        @SerializedName("weight")
        var weight: String? = null

        @SerializedName("store_discount")
        var storeDiscount: Int? = null

        @SerializedName("discount_amt")
        var discountAmt: Int? = null

        @SerializedName("pro_amt")
        var proAmt: Int? = null

        @SerializedName("re_total_amt")
        var reTotalAmt: Int? = null

        @SerializedName("re_pro_amt")
        var reProAmt: Int? = null

        @SerializedName("re_discount_amt")
        var reDiscountAmt: Int? = null

        @SerializedName("re_discount_percentage")
        var reDiscountPercentage: Int? = null

        @SerializedName("video_url")
        var videoUrl: String? = null

        @SerializedName("cart_id")
        var cartId: Int? = null

        @SerializedName("cart_qty")
        var cartQty: Int? = null

        @SerializedName("english_title")
        var englishTitle: String? = null

        @SerializedName("english_desc")
        var englishDesc: String? = null

        @SerializedName("pname_default")
        var pnameDefault: String? = null

        @SerializedName("desc_default")
        var descDefault: String? = null

        @SerializedName("hsn_verify")
        var hsnVerify: String? = null

        @SerializedName("viewed")
        var viewed: Int? = null

        @SerializedName("is_delete")
        var isDelete: Int? = null

        @SerializedName("deleted_by")
        var deletedBy: String? = null


        @SerializedName("is_hsn")
        var isHsn: Int? = null

        @SerializedName("cdate")
        var cdate: String? = null

        @SerializedName("cby")
        var cby: String? = null

        @SerializedName("is_bulk")
        var isBulk: Int? = null

        @SerializedName("bulk_by")
        var bulkBy: String? = null

        @SerializedName("lastupdate")
        var lastupdate: String? = null

        @SerializedName("new")
        var new_: String? = null

        @SerializedName("cip")
        var cip: String? = null

        @SerializedName("mdate")
        var mdate: String? = null

        @SerializedName("is_verify")
        var isVerify: Int? = null

        @SerializedName("mby")
        var mby: String? = null

        @SerializedName("is_cod")
        var isCod: Int? = null

        @SerializedName("deleted_date")
        var deletedDate: String? = null

        @SerializedName("is_promotion")
        var isPromotion: Int? = null

        @SerializedName("is_cart")
        var isCart: Int? = null

        @SerializedName("is_fav")
        var isFav: Int? = null

        @SerializedName("type")
        var type: String? = null

        /**
         * Parsed as text while shipping_charges beside it is Int, so a fractional shipping_amt is
         * accepted but a fractional shipping_charges throws.
         */
        @SerializedName("shipping_amt")
        var shippingAmt: String? = null

        @SerializedName("shipping_charges")
        var shippingCharges: Int? = null

        @SerializedName("titles")
        var titles: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("show_site")
        var showSite: Int? = null

        @SerializedName("stock")
        var stock: Int? = null

        @SerializedName("stocktext")
        var stocktext: String? = null

        @SerializedName("stockcolor")
        var stockcolor: String? = null

        /**
         * Defaults to an empty list, so a related product without images yields zero Images
         * entries.
         */
        @SerializedName("images")
        var images: ArrayList<Images> = arrayListOf()
    }


    /**
     * Mirrors Image, but imgId is an Int, so a non-integer img_id fails here while Image would
     * store it as text.
     */
    class Images : Serializable {
        @SerializedName("src")
        var src: String? = null

        @SerializedName("img_id")
        var imgId: Int? = null

        @SerializedName("alt")
        var alt: String? = null
    }

}
