/*
 * Holds one order as Gson reads it from JSON: payment, delivery address, amounts, dates and
 * tracking at the top level, plus nested lists of ordered products and of status steps. Each
 * property is bound to its JSON key by @SerializedName, and @Expose keeps it included when Gson is
 * set to skip unannotated fields. Amounts, quantities and dates arrive as strings, so arithmetic
 * on them needs parsing first. The class and both nested classes implement Serializable, so an
 * order can go through Java serialization together with its nested entries.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DiyaLibOrderList : Serializable {

    @SerializedName("payment_type")
    @Expose
    var paymentType: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("street")
    @Expose
    var street: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("district")
    @Expose
    var district: String? = null

    @SerializedName("statename")
    @Expose
    var statename: String? = null

    @SerializedName("pincode")
    @Expose
    var pincode: String? = null


    @SerializedName("dispatch_date")
    @Expose
    var dispatchDate: String? = null

    @SerializedName("overall_dis_amt")
    @Expose
    var overallDisAmt: String? = null

    @SerializedName("shiping_amnt")
    @Expose
    var shipingAmnt: String? = null

    /**
     * Filled from the JSON key imgarray, not a key named after products; each element is one
     * ordered item.
     */
    @SerializedName("imgarray")
    @Expose
    var productDetails: List<ProductDetail>? = null

    /**
     * Declared inner, so each instance is tied to an enclosing DiyaLibOrderList; its own
     * Serializable marker is needed for the products list to serialize with the order.
     */
    inner class ProductDetail : Serializable {

        @SerializedName("title")
        @Expose
        var productName: String? = null

        @SerializedName("image")
        @Expose
        var productImage: String? = null

        @SerializedName("amount")
        @Expose
        var productAmt: String? = null

        @SerializedName("qty")
        @Expose
        var productQty: String? = null

        @SerializedName("rimage")
        @Expose
        var rateImage: String = ""

        /**
         * The only floating-point field, so a fractional rating such as 4.5 is kept as is.
         */
        @SerializedName("rating")
        @Expose
        var starrating: Double? = null

        @SerializedName("comments")
        @Expose
        var comments: String? = null

        @SerializedName("product_url")
        @Expose
        var producturl: String? = null

        @SerializedName("id")
        @Expose
        var id: String? = null
    }


    @SerializedName("address_id")
    @Expose
    var addressId: String? = null

    /**
     * Gson keeps initializer values for keys missing from the JSON, so an order without reviewdone
     * reads as 0.
     */
    @SerializedName("reviewdone")
    @Expose
    var reviewdone: Int = 0

    /**
     * Defaults to 1, unlike the other Int flags, so an order whose JSON lacks isreviewstart reads
     * as 1.
     */
    @SerializedName("isreviewstart")
    @Expose
    var isreviewstart: Int = 1

    @SerializedName("TXN_AMOUNT")
    @Expose
    var txnAmount: String? = null

    @SerializedName("delivery_mobile_number")
    @Expose
    var delivery_mobile_number: String? = null

    @SerializedName("order_date")
    @Expose
    var orderDate: String? = null

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("order_status")
    @Expose
    var orderStatus: String? = null

    @SerializedName("track_id")
    @Expose
    var trackId: String? = null

    @SerializedName("track_url")
    @Expose
    var trackUrl: String? = null

    /**
     * Both the list and its elements are nullable, so each status step needs its own null check.
     */
    @SerializedName("order_status_array")
    @Expose
    var orderStatusArray: List<OrderStatus?>? = null

    /**
     * Bound to the JSON key address despite the property name landmark.
     */
    @SerializedName("address")
    @Expose
    var landmark: String? = null

    @SerializedName("invoice")
    @Expose
    var invoice: String? = null

    @SerializedName("door_no")
    @Expose
    var door_no: String? = null

    @SerializedName("is_dispatch")
    @Expose
    var is_dispatch: Int = 0

    @SerializedName("cod_cancel")
    @Expose
    var cod_cancel: String? = null

    @SerializedName("login_mobile")
    @Expose
    var login_mobile: String? = null
    /**
     * Also declared inner and Serializable, for the same reasons as ProductDetail; each instance
     * is one step in the order's status history.
     */
    inner class OrderStatus : Serializable {
        @SerializedName("order_status")
        @Expose
        var orderStatus: String? = null

        @SerializedName("order_discription")
        @Expose
        var orderdiscription: String? = null


        @SerializedName("order_flag")
        @Expose
        var orderFlag: Int = 0

        @SerializedName("order_date")
        @Expose
        var orderDate: String? = null

        /**
         * Non-null with an empty default, unlike the other text fields here.
         */
        @SerializedName("order_track")
        @Expose
        var orderTrack: String = ""

    }
}
