/*
 * Holds the login reply. Every field except success is nullable, and user_info and server_info are
 * kept as untyped maps of whatever JSON objects arrive.
 */
package com.torlaria.player.data.model

import com.google.gson.annotations.SerializedName

data class DeviceLoginResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("playlist") val playlist: PlaylistInfo?,
    @SerializedName("user_info") val userInfo: Map<String, Any>?,
    @SerializedName("server_info") val serverInfo: Map<String, Any>?
)
