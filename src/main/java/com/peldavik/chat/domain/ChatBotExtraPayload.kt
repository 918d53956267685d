/*
 * Payload of optional content, a type string and a nullable message, mapped by Gson.
 */
package com.peldavik.chat.domain

import com.google.gson.annotations.SerializedName

data class ChatBotExtraPayload(
    val content: ContentPayload? = null,
    val type: String = "",
    @field:SerializedName("message")
    val message: String? = ""
)
