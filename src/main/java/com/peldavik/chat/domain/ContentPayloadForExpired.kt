/*
 * Holds an expiry time as text, which Gson reads from expired_at.
 */
package com.peldavik.chat.domain

import com.google.gson.annotations.SerializedName

data class ContentPayloadForExpired(
        @SerializedName("expired_at") val expiredAt: String = ""
)
