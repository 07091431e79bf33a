/*
 * Holds a JSON response read by Gson: a message, payment options, postal entries, a product id, an
 * integer weight_amount, coupon data and a cash-on-delivery warning. Most top-level properties
 * have private setters, so Kotlin callers can only read them while Gson writes them through
 * reflection. The nested classes are plain nested classes, not inner, so Gson can build them
 * without an enclosing instance. Unlike the order list model, this class does not implement
 * Serializable.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class DiyaLibPlaceOrder  {
    @SerializedName("msg")
    @Expose
    var msg: String? = null
        private set

    @SerializedName("payment")
    @Expose
    var getpaymentoption: List<paymentoption>? = null
        private set

    /**
     * The key PosatalMaster must match the JSON exactly, as Gson compares keys case-sensitively.
     */
    @SerializedName("PosatalMaster")
    @Expose
    var getpostalmaster: List<postalmaster>? = null
        private set

    @SerializedName("ProId")
    @Expose
    var ProId: String? = null
        private set

    /**
     * A nullable Int, so a missing key leaves it null rather than 0.
     */
    @SerializedName("weight_amount")
    @Expose
    var weight_amount: Int? = null
        private set


    class paymentoption{

        @SerializedName("method")
        @Expose
        var method: String? = null
            private set

        @SerializedName("delivery")
        @Expose
        var delivery: String? = null
            private set

        @SerializedName("type")
        @Expose
        var type: String? = null
            private set

        @SerializedName("msg")
        @Expose
        var msg: String? = null
            private set

    }

    class postalmaster{

        @SerializedName("id")
        @Expose
        var id: String? = null
            private set

        @SerializedName("postel_name")
        @Expose
        var postel_name: String? = null
            private set


        @SerializedName("link")
        @Expose
        var link: String? = null
            private set

        @SerializedName("position")
        @Expose
        var position: String? = null
            private set

        @SerializedName("cby")
        @Expose
        var cby: String? = null
            private set

        @SerializedName("cip")
        @Expose
        var cip: String? = null
            private set

        @SerializedName("is_delete")
        @Expose
        var is_delete: String? = null
            private set

        @SerializedName("cdate")
        @Expose
        var cdate: String? = null
            private set

        @SerializedName("created_at")
        @Expose
        var created_at: String? = null
            private set

        @SerializedName("updated_at")
        @Expose
        var updated_at: String? = null
            private set

    }

    /**
     * A plain Int, so a missing key leaves it 0.
     */
    @SerializedName("is_coupon")
    @Expose
    var iscoupon: Int = 0
        private set

    /**
     * A val starting as an empty ArrayList, so reading it when coupon_code is absent gives an
     * empty list instead of null.
     */
    @SerializedName("coupon_code")
    @Expose
    val getCouponCode: List<CouponCode> = ArrayList()

    /**
     * Unlike the other nested classes, its fields are public vars with non-null defaults, so
     * callers may change them after parsing.
     */
    class CouponCode {

        @SerializedName("c_id")
        @Expose
        var couponId: String = ""

        @SerializedName("code")
        @Expose
        var couponCode: String = ""

        // Amount and type are read as whole numbers, not text like most other values.
        @SerializedName("c_amount")
        @Expose
        var couponAmount: Int = 0

        @SerializedName("coupon_type")
        @Expose
        var couponType: Int = 0

        @SerializedName("coupon_desc")
        @Expose
        var couponDescription: String = ""

        @SerializedName("coupon_title")
        @Expose
        var couponTitle: String = ""
    }

    @SerializedName("coupon_dialog_count")
    @Expose
    var couponDialogCount: Int = 0
        private set

    @SerializedName("cod_warning_msg")
    @Expose
    var cod_warning_msg: String? = null
        private set

}
