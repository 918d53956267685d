/*
 * Request body whose single field Gson writes under the key "refreshToken".
 */
package com.peldavik.chat.data.payload.api.auth

import com.google.gson.annotations.SerializedName

data class DGRefreshTokenRequest (

	@SerializedName("refreshToken") val refreshToken : String
)
