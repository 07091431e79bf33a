/*
 * Holds a Gson-decoded language list read from the LanguageList key, along with a wishlist count
 * that sits beside it in the same JSON object.
 */
package com.brinoria.diya_library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiyaLibLanguageListModel {
 @SerializedName("LanguageList") @Expose var languagelist: List<languagelists> = ArrayList()

 //Inner class for Model class
  inner class languagelists {
   @SerializedName("id") @Expose var languageId: Int? = null
   @SerializedName("lname") @Expose var languageName: String? = null
   @SerializedName("mobile") @Expose var mobile: String? = null
   @SerializedName("lang_image") @Expose var lang_image: String? = null
   @SerializedName("stateText") @Expose var stateText: String? = null
   @SerializedName("l_letter") @Expose var l_letter: String? = null
   // Has no @SerializedName or @Expose and defaults to "", so Gson leaves it unset whenever only
   // exposed fields are deserialized.
   var lang_set : String = ""
  }

 @SerializedName("wishlist_count") @Expose var wishlistCount: Int? = null

}
