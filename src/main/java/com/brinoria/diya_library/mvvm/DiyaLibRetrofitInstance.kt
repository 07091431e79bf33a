/*
 * Builds a Retrofit instance for the given base URL on an OkHttp client that applies one timeout,
 * in seconds, to connecting, reading and writing, and parses bodies with a lenient Gson.
 */
package com.brinoria.diya_library.mvvm

import com.google.gson.GsonBuilder
import kotlin.jvm.JvmStatic
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

object DiyaLibRetrofitInstance {
    /**
     * Each call creates a new client and Retrofit object with no caching. With timeoutValue 10,
     * every phase gives up after 10 seconds, and the default is 30.
     */
    @JvmStatic
    fun getRetrofitInstance(baseUrl: String,timeoutValue:Long=30):Retrofit{
        var client: OkHttpClient? = null
        try{
            client = OkHttpClient.Builder()
                .connectTimeout(timeoutValue, TimeUnit.SECONDS)
                .readTimeout(timeoutValue, TimeUnit.SECONDS)
                .writeTimeout(timeoutValue, TimeUnit.SECONDS)
                // Forwards each request unchanged
                .addInterceptor(object : Interceptor{
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        return chain.proceed(chain.request().newBuilder().build())
                    }
                })
                .build()
        }catch (e:Exception){
            println("DiyaLibRetrofitInstance Error : ${e.message}")
            // Rethrowing after logging means the client!! below is reached only once build has
            // succeeded.
            throw e
        }
         // Retrofit's baseUrl rejects a URL whose path does not end in a slash, throwing
         // IllegalArgumentException here.
         return Retrofit.Builder()
            .client(client!!)
            .baseUrl(baseUrl)
             .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
    }
}
