package com.brinoria.diya_library.networking

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a Retrofit service for the given base URL, which must end in "/".
 */
object RetrofitAdapter {

    fun <S> createService(baseUrl: String, serviceClass: Class<S>): S {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }
}
