package com.torlaria.player.data.model

import com.google.gson.annotations.SerializedName

/**
 * The playlist a device is linked to; its name is shown on the dashboard after a device login.
 */
data class PlaylistInfo(
    @SerializedName(value = "name", alternate = ["title"]) val name: String?
)
