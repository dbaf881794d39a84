package com.torlaria.player.data.model

import com.google.gson.annotations.SerializedName

/**
 * The player_api.php answer to a call with only username and password. A wrong pair may come back
 * with no user_info at all, or with auth 0 and no status.
 */
data class XtreamAuthResponse(
    @SerializedName("user_info") val userInfo: XtreamUserInfo?
)

data class XtreamUserInfo(
    @SerializedName("username") val username: String,
    @SerializedName("status") val status: String?
)
