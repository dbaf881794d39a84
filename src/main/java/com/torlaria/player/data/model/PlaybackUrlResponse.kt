/*
 * Backend answer holding a stream's playback URL, read from url or stream_url.
 */
package com.torlaria.player.data.model

import com.google.gson.annotations.SerializedName

data class PlaybackUrlResponse(
    @SerializedName(value = "url", alternate = ["stream_url"]) val url: String?
)
