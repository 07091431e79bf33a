/*
 * Gson model holding a status and the JSON "msg" text; keys missing from the reply leave both as
 * empty strings.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiyaLibAccountDelet {
    @Expose
    @SerializedName("status")
    var status: String = ""

    @Expose
    @SerializedName("msg")
    var message: String = ""

}
