package com.brinoria.diya_library.networking.accessToken

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Swaps the Truecaller authorization code for an access token (OAuth with PKCE).
 */
interface DiyaLibOAuthAccessTokenService {

    @FormUrlEncoded
    @POST("v1/token")
    fun fetchAccessToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String
    ): Call<DiyaLibOAuthAccessTokenResponse>
}
