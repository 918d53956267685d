/*
 * One quota entry: an id, its available_quota count and a message.
 */
package com.peldavik.chat.data.payload.api.chatbot

import com.google.gson.annotations.SerializedName

data class AvailableQuotaResponseDataQ(
        val id: Int,
        @SerializedName("available_quota") val availableQuota: Int,
        val message: String
)
