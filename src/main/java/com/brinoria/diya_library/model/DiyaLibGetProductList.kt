/*
 * Holds one product record as Gson decodes it from JSON, with each Kotlin property bound to a JSON
 * key through @SerializedName, so the key and not the property name decides what gets filled. The
 * class has no logic: Gson builds it through its no-argument constructor and sets the fields, and
 * callers read them. Six fields are numeric, boolean or a list, and every other value, prices and
 * flags included, arrives as a String that stays empty when its key is absent but becomes null
 * when the JSON holds an explicit null.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiyaLibGetProductList {
    /**
     * Numeric discount kept as a Double, unlike the string amounts below such as discount_amt; it
     * stays null when the key is absent.
     */
    @SerializedName("discount") @Expose var discount: Double? = null
    /**
     * The list is nullable, so callers must handle a missing list.
     */
    @SerializedName("images") @Expose var images: List<DiyaLibGetImage>? = null
    /**
     * Bound to the key offersENDMsec; as a non-null Long it stays 0 when the key is missing, so 0
     * is what callers see for a product without an offer end time.
     */
    @SerializedName("offersENDMsec") @Expose var offer_end_time_millis: Long = 0
    /**
     * Filled from the JSON key offer as an integer that defaults to 0.
     */
    @SerializedName("offer") @Expose var offerbadge = 0
    @SerializedName("sale") @Expose var sale: Boolean? = null
    @SerializedName("actual_discount") @Expose var actual_discount: Double? = null

    @SerializedName("english_title") @Expose var englishTitle: String? = ""
    @SerializedName("cart_id") @Expose var cartid: String? = ""
    /**
     * Cart id and quantity arrive as strings, so a quantity must be parsed before any arithmetic,
     * and an empty string is also what an absent key leaves here.
     */
    @SerializedName("cart_qty") @Expose var cartqty: String? = ""

    @SerializedName("cat_image") @Expose var cat_image: String? = ""
    @SerializedName("cat_name") @Expose var cat_name: String? = ""
    @SerializedName("english_desc") @Expose var englishDesc: String? = ""
    @SerializedName("pname_default") @Expose var pnameDefault: String? = ""
    @SerializedName("desc_default") @Expose var descDefault: String? = ""
    @SerializedName("id") @Expose var id: String? = ""
    @SerializedName("price") @Expose var price: String? = ""
    @SerializedName("single_category") @Expose var singleCategory: String? = ""
    @SerializedName("category") @Expose var category: String? = ""
    @SerializedName("store_discount") @Expose var storeDiscount: String? = ""
    @SerializedName("show_site") @Expose var showSite: String? = ""
    @SerializedName("product_url") @Expose var productUrl: String? = ""

    /**
     * Every amount field from here through actual_total_amt is a string, so callers must parse it
     * and handle both "" and null before computing totals.
     */
    @SerializedName("pro_amt") @Expose var proAmt: String? = ""
    @SerializedName("discount_amt") @Expose var discountAmt: String? = ""
    @SerializedName("actual_discount_amt") @Expose var actual_discountAmt: String? = ""
    @SerializedName("re_discount_percentage") @Expose var reDiscountPercentage: String? = ""
    @SerializedName("re_total_amt") @Expose var reTotalAmt: String? = ""
    @SerializedName("re_pro_amt") @Expose var reProAmt: String? = ""
    @SerializedName("re_discount_amt") @Expose var reDiscountAmt: String? = ""
    @SerializedName("total_amt") @Expose var totalAmt: String? = ""
    @SerializedName("actual_total_amt") @Expose var actualTotalAmt: String? = ""
    @SerializedName("gst") @Expose var gst: String? = ""
    @SerializedName("hsn_no") @Expose var hsnNo: String? = ""
    /**
     * Bound to the key discription and separate from description further down; each is filled only
     * from its own key.
     */
    @SerializedName("discription") @Expose var discription: String? = ""
    @SerializedName("telecalling_description") @Expose var telecallingDescription: String? = ""
    @SerializedName("weight") @Expose var weight: String? = ""
    @SerializedName("viewed") @Expose var viewed: String? = ""
    @SerializedName("is_delete") @Expose var isDelete: String? = ""
    @SerializedName("deleted_by") @Expose var deletedBy: String? = ""
    @SerializedName("cdate") @Expose var cdate: String? = ""
    @SerializedName("cby") @Expose var cby: String? = ""
    @SerializedName("is_bulk") @Expose var isBulk: String? = ""
    @SerializedName("bulk_by") @Expose var bulkBy: String? = ""
    @SerializedName("cip") @Expose var cip: String? = ""
    @SerializedName("mdate") @Expose var mdate: String? = ""
    @SerializedName("mby") @Expose var mby: String? = ""
    @SerializedName("shipping_charges") @Expose var shippingCharges: String? = ""
    @SerializedName("shipping_amt") @Expose var shippingAmt: String? = ""
    @SerializedName("is_cod") @Expose var isCod: String? = ""
    @SerializedName("deleted_date") @Expose var deletedDate: String? = ""
    @SerializedName("video_url") @Expose var videoUrl: String? = ""
    @SerializedName("lastupdate") @Expose var lastupdate: String? = ""
    @SerializedName("titles") @Expose var titles: String? = ""
    @SerializedName("description") @Expose var description: String? = ""
    @SerializedName("is_fav") @Expose var isFav: String? = ""
    @SerializedName("is_cart") @Expose var isCart: String? = ""
    @SerializedName("type") @Expose var type: String? = ""
    @SerializedName("stock") @Expose var stock: String? = ""
    @SerializedName("stocktext") @Expose var stocktext: String? = ""
    @SerializedName("stockcolor") @Expose var stockcolor: String? = ""
    /**
     * The JvmName annotations give Java callers getNew and setNew instead of the getNew_ and
     * setNew_ that Kotlin would generate for new_, while Gson still reads the JSON key new.
     */
    @SerializedName("new") @Expose @get:JvmName("getNew") @set:JvmName("setNew") var new_: String? = ""
    @SerializedName("qty") @Expose var qty: String? = ""
    @SerializedName("delivery") @Expose var delivery: String? = ""
}
