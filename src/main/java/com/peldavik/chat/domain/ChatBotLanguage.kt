/*
 * Holds one language's chatbot message text and media links; Gson maps the thumb_url, link_url and
 * video_url keys, and every field defaults to an empty string.
 */
package com.peldavik.chat.domain

import com.google.gson.annotations.SerializedName

data class ChatBotLanguage(
        val title: String = "",
        val body: String = "",
        val message: String = "",
        val desc: String = "",
        @SerializedName("thumb_url") val thumbnail: String = "",
        @SerializedName("link_url") val linkUrl: String = "",
        val category: String = "",
        @SerializedName("video_url") val videoUrl: String = ""
)
