/*
 * Declares the device API as suspend Retrofit calls: a login POST, category and item listings for
 * live, VOD and series content, and a playback URL lookup for a single item. Every call except
 * login sends the device MAC and key as headers. Each call returns a Retrofit Response rather than
 * a bare body, so callers must check the status and a possibly null body themselves instead of
 * relying on an exception for HTTP errors.
 */
package com.torlaria.player.data.api

import com.torlaria.player.data.model.Category
import com.torlaria.player.data.model.Channel
import com.torlaria.player.data.model.DeviceLoginRequest
import com.torlaria.player.data.model.DeviceLoginResponse
import com.torlaria.player.data.model.PlaybackUrlResponse
import com.torlaria.player.data.model.SeriesItem
import com.torlaria.player.data.model.VodItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BobApiService {
    @POST("api/v1/login")
    suspend fun login(
        @Body request: DeviceLoginRequest
    ): Response<DeviceLoginResponse>

    @GET("api/v1/live/categories")
    suspend fun getLiveCategories(
        @Header("X-Device-MAC") mac: String,
        @Header("X-Device-Key") key: String
    ): Response<List<Category>>

    /**
     * A null categoryId drops the category_id query parameter entirely, so the server receives an
     * unfiltered request. The VOD and series listings below behave the same way.
     */
    @GET("api/v1/live/streams")
    suspend fun getLiveStreams(
        @Header("X-Device-MAC") mac: String,
        @Header("X-Device-Key") key: String,
        @Query("category_id") categoryId: String? = null
    ): Response<List<Channel>>

    @GET("api/v1/vod/categories")
    suspend fun getVodCategories(
        @Header("X-Device-MAC") mac: String,
        @Header("X-Device-Key") key: String
    ): Response<List<Category>>

    @GET("api/v1/vod/streams")
    suspend fun getVodStreams(
        @Header("X-Device-MAC") mac: String,
        @Header("X-Device-Key") key: String,
        @Query("category_id") categoryId: String? = null
    ): Response<List<VodItem>>

    @GET("api/v1/series/categories")
    suspend fun getSeriesCategories(
        @Header("X-Device-MAC") mac: String,
        @Header("X-Device-Key") key: String
    ): Response<List<Category>>

    @GET("api/v1/series")
    suspend fun getSeries(
        @Header("X-Device-MAC") mac: String,
        @Header("X-Device-Key") key: String,
        @Query("category_id") categoryId: String? = null
    ): Response<List<SeriesItem>>

    /**
     * Both values are placed into the path, so type "live" with id 42 requests
     * api/v1/playback/url/live/42.
     */
    @GET("api/v1/playback/url/{type}/{id}")
    suspend fun getPlaybackUrl(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Header("X-Device-MAC") mac: String,
        @Header("X-Device-Key") key: String
    ): Response<PlaybackUrlResponse>
}
