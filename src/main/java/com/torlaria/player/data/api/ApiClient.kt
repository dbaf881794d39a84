/*
 * Builds Retrofit clients for two backends that share one OkHttp client, created lazily on first
 * use, with fixed timeouts and request-line logging. Each factory call makes sure the URL ends in
 * a slash, then builds a new Retrofit instance with a Gson converter and returns a service proxy
 * for the matching interface.
 */
package com.torlaria.player.data.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(20, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(20, java.util.concurrent.TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Bodies and headers carry the device key and token, so only request lines are logged
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .build()
    }

    fun createBobService(baseUrl: String): BobApiService {
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BobApiService::class.java)
    }

    fun createXtreamService(hostUrl: String): XtreamApiService {
        val url = if (hostUrl.endsWith("/")) hostUrl else "$hostUrl/"
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(XtreamApiService::class.java)
    }
}
