/*
 * Holds one stream as Gson parses it, reading the id, name and icon from either the primary or the
 * alternate JSON keys. isFavorite is the only var, so it can be changed after parsing.
 */
package com.torlaria.player.data.model

import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName(value = "stream_id", alternate = ["id"]) val streamId: Int,
    @SerializedName(value = "name", alternate = ["title"]) val name: String,
    @SerializedName(value = "stream_icon", alternate = ["logo", "icon"]) val streamIcon: String? = null,
    @SerializedName("epg_channel_id") val epgChannelId: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("stream_type") val streamType: String? = "live",
    @SerializedName("direct_source") val directSource: String? = null,
    var isFavorite: Boolean = false
)
