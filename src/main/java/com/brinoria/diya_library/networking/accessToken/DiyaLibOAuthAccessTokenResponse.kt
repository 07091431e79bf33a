/*
 * Gson maps JSON "access_token" to accessToken; other fields match JSON keys by name.
 */
package com.brinoria.diya_library.networking.accessToken

import com.google.gson.annotations.SerializedName

data class DiyaLibOAuthAccessTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    val expires_in: Int,
    val scope: String,
    val token_type: String
)
