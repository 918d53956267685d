/*
 * Request body carrying the refresh token, serialized by Gson under the key refreshToken.
 */
package com.peldavik.forum.data.payload.api.auth

import com.google.gson.annotations.SerializedName

data class DGRefreshTokenRequest (
    @SerializedName("refreshToken")
    val refreshToken: String
)
