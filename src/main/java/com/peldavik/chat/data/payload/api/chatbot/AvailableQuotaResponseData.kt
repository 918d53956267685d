/*
 * Pairs the quota items with an overall total, read from the available_quota_total JSON key.
 */
package com.peldavik.chat.data.payload.api.chatbot

import com.google.gson.annotations.SerializedName

data class AvailableQuotaResponseData(
        val items: List<AvailableQuotaResponseDataQ>,
        @SerializedName("available_quota_total") val quota: Int
)
