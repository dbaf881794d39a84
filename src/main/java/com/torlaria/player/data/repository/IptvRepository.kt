package com.torlaria.player.data.repository

import com.torlaria.player.data.api.ApiClient
import com.torlaria.player.data.api.BobApiService
import com.torlaria.player.data.api.XtreamApiService
import com.torlaria.player.data.model.Category
import com.torlaria.player.data.model.Channel
import com.torlaria.player.data.model.SeriesItem
import com.torlaria.player.data.model.VodItem
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Loads the catalogs from the saved login: in "xtream" mode from the Xtream host with the saved
 * user and password, otherwise from the backend with the device's MAC and key. A null category id
 * asks for every category. A non-2xx answer or a thrown error becomes a failed Result; a
 * cancellation is rethrown.
 */
class IptvRepository(private val session: SessionManager) {

    suspend fun getLiveCategories(): Result<List<Category>> = load(
        { getLiveCategories(session.deviceMac, session.deviceKey) },
        { getLiveCategories(session.xtreamUser, session.xtreamPass) }
    )

    suspend fun getVodCategories(): Result<List<Category>> = load(
        { getVodCategories(session.deviceMac, session.deviceKey) },
        { getVodCategories(session.xtreamUser, session.xtreamPass) }
    )

    suspend fun getSeriesCategories(): Result<List<Category>> = load(
        { getSeriesCategories(session.deviceMac, session.deviceKey) },
        { getSeriesCategories(session.xtreamUser, session.xtreamPass) }
    )

    suspend fun getLiveStreams(categoryId: String?): Result<List<Channel>> = load(
        { getLiveStreams(session.deviceMac, session.deviceKey, categoryId) },
        { getLiveStreams(session.xtreamUser, session.xtreamPass, categoryId) }
    )

    suspend fun getVodStreams(categoryId: String?): Result<List<VodItem>> = load(
        { getVodStreams(session.deviceMac, session.deviceKey, categoryId) },
        { getVodStreams(session.xtreamUser, session.xtreamPass, categoryId) }
    )

    suspend fun getSeries(categoryId: String?): Result<List<SeriesItem>> = load(
        { getSeries(session.deviceMac, session.deviceKey, categoryId) },
        { getSeries(session.xtreamUser, session.xtreamPass, categoryId) }
    )

    private suspend fun <T> load(
        device: suspend BobApiService.() -> Response<T>,
        xtream: suspend XtreamApiService.() -> Response<T>
    ): Result<T> = runCatching {
        val response = if (session.activeMode == "xtream") {
            ApiClient.createXtreamService(session.xtreamHost).xtream()
        } else {
            ApiClient.createBobService(session.backendUrl).device()
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IllegalStateException("HTTP ${response.code()}")
        body
    }.onFailure { if (it is CancellationException) throw it }
}
