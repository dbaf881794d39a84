/*
 * One movie entry of a catalog list. Gson reads the Xtream names or the alternates id, title,
 * poster and icon. The icon, extension, direct source and category are nullable.
 */
package com.torlaria.player.data.model

import com.google.gson.annotations.SerializedName

data class VodItem(
    @SerializedName(value = "stream_id", alternate = ["id"]) val streamId: Int,
    @SerializedName(value = "name", alternate = ["title"]) val name: String,
    @SerializedName(value = "stream_icon", alternate = ["poster", "icon"]) val streamIcon: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null,
    @SerializedName("direct_source") val directSource: String? = null,
    @SerializedName("category_id") val categoryId: String? = null
)
