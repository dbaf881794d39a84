/*
 * One series entry of a catalog list. Gson reads either the Xtream field names or the alternates
 * id, title and poster.
 */
package com.torlaria.player.data.model

import com.google.gson.annotations.SerializedName

data class SeriesItem(
    @SerializedName(value = "series_id", alternate = ["id"]) val seriesId: Int,
    @SerializedName(value = "name", alternate = ["title"]) val name: String,
    @SerializedName(value = "cover", alternate = ["poster"]) val cover: String? = null,
    @SerializedName("category_id") val categoryId: String? = null
)
