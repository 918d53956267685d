package com.peldavik.chat.data.payload.api.message

import com.google.gson.annotations.SerializedName
import com.peldavik.chat.data.payload.contracts.ReadMentionMessageRequestInterface

/**
 * The key is the plural "peldavik_comments_id", and the value is a String rather than Long.
 */
data class ReadMentionMessageBodyRequest(
        @SerializedName("peldavik_comments_id")
        val peldavikCommentsId: String
) : ReadMentionMessageRequestInterface
