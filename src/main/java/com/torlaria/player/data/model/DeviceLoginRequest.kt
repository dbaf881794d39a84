/*
 * Carries the MAC address and device key that Gson writes out as the login POST body.
 */
package com.torlaria.player.data.model

import com.google.gson.annotations.SerializedName

data class DeviceLoginRequest(
    @SerializedName("mac_address") val macAddress: String,
    @SerializedName("device_key") val deviceKey: String
)
