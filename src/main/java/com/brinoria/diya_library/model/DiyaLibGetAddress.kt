/*
 * Gson model for an address reply carrying three lists: districts, states and the user's saved
 * addresses. The lists have private setters, so Kotlin callers cannot replace them; Gson fills
 * them by writing the fields through reflection, and each stays null when its key is absent.
 * District and state entries implement Searchable, with getTitle returning their name, and they
 * are Serializable.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.brinoria.diya_library.search_dialog.core.Searchable
import java.io.Serializable

class DiyaLibGetAddress: Serializable {

    @Expose
    @SerializedName("getDistrictList")
    var getDistList: List<GetDistrictList>? = null
        private set

    @Expose
    @SerializedName("getUserAddress")
    var getUserAddress: List<GetUserAddress>? = null
        private set

    @Expose
    @SerializedName("getStateList")
    var getStateList: List<GetStateList>? = null
        private set

    /**
     * A district entry; stateId is read from the JSON "state" key.
     */
    class GetDistrictList : Searchable, Serializable {
        /**
         * Throws NullPointerException when districtname is null, as happens if the JSON sends null
         * for "english".
         */
        override fun getTitle(): String {
            return districtname!!
        }

        @Expose
        @SerializedName("id")
        var id: String? = "0"

        /**
         * The district name comes from the "english" key.
         */
        @Expose
        @SerializedName("english")
        var districtname: String? = ""

        @Expose
        @SerializedName("state")
        var stateId: String? = "0"

    }

    /**
     * A state entry; its name also comes from the "english" key.
     */
    class GetStateList : Searchable, Serializable {
            override fun getTitle(): String {
                // Throws NullPointerException when statename is null.
                return statename!!
            }

            @Expose
            @SerializedName("id")
            var id: String? = "0"

            @Expose
            @SerializedName("english")
            var statename: String? = ""

    }

    /**
     * One saved address; unlike the two list types above, not Serializable.
     */
    class GetUserAddress {
        /**
         * Has no Gson annotations and starts false on every parsed address.
         */
        var isSelect: Boolean = false

        @Expose
        @SerializedName("id")
        var id: String? = "0"

        @Expose
        @SerializedName("statename")
        var statename: String? = ""

        @Expose
        @SerializedName("address")
        var address: String? = ""

        @Expose
        @SerializedName("pincode")
        var pincode: String? = ""

        @Expose
        @SerializedName("state")
        var state: String? = ""

        @Expose
        @SerializedName("mobile")
        var mobile: String? = ""

        @Expose
        @SerializedName("name")
        var name: String? = ""

        @Expose
        @SerializedName("DoorNo")
        var doorNo: String? = ""

        @Expose
        @SerializedName("street")
        var street: String? = ""

        @Expose
        @SerializedName("city")
        var city: String? = ""

        @Expose
        @SerializedName("district")
        var district: String? = ""

        @Expose
        @SerializedName("landmark")
        var landmark: String? = ""
    }
}
