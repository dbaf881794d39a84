/*
 * Declares the Retrofit GET calls an Xtream host serves: one login check and, for each of live,
 * movies and series, a category list and an item list. Each call is a suspend function that
 * returns the raw Response. Callers such as IptvRepository read the status code and body
 * themselves and decide what counts as a failure.
 */
package com.torlaria.player.data.api

import com.torlaria.player.data.model.Category
import com.torlaria.player.data.model.Channel
import com.torlaria.player.data.model.SeriesItem
import com.torlaria.player.data.model.VodItem
import com.torlaria.player.data.model.XtreamAuthResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every call goes to player_api.php with the account's username and password; the action picks
 * the list, and a null categoryId drops the parameter so every category is listed.
 */
interface XtreamApiService {
    /**
     * Carries no action, so the host answers with the account's details rather than a catalog
     * list.
     */
    @GET("player_api.php")
    suspend fun authenticate(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<XtreamAuthResponse>

    /**
     * Category lists take no filter. Their ids are what the matching stream call accepts as
     * category_id.
     */
    @GET("player_api.php?action=get_live_categories")
    suspend fun getLiveCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<Category>>

    /**
     * Retrofit adds the query parameters after the fixed action, e.g.
     * player_api.php?action=get_live_streams&username=u&password=p&category_id=5. With categoryId
     * null the URL ends after password.
     */
    @GET("player_api.php?action=get_live_streams")
    suspend fun getLiveStreams(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("category_id") categoryId: String? = null
    ): Response<List<Channel>>

    @GET("player_api.php?action=get_vod_categories")
    suspend fun getVodCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<Category>>

    @GET("player_api.php?action=get_vod_streams")
    suspend fun getVodStreams(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("category_id") categoryId: String? = null
    ): Response<List<VodItem>>

    @GET("player_api.php?action=get_series_categories")
    suspend fun getSeriesCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<Category>>

    @GET("player_api.php?action=get_series")
    suspend fun getSeries(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("category_id") categoryId: String? = null
    ): Response<List<SeriesItem>>
}
