package com.brinoria.diya_library.networking.profile

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Reads the signed-in Truecaller user's profile; authorization is the "Bearer <token>" header
 * value.
 */
interface DiyaLibOAuthProfileService {

    @GET("v1/userinfo")
    fun fetchProfile(@Header("Authorization") authorization: String): Call<ResponseBody>
}
