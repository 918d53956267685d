package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName

/**
 * The payload arrives as a raw string and is not parsed here. Unlike NewMentionPayloadData,
 * peldavikCommentsId is an Int.
 */
data class PreviousMessage(
        @SerializedName("channel")
        val channel: ChannelMqtt,
        @SerializedName("message")
        val message: String,
        @SerializedName("message_type")
        val messageType: String,
        @SerializedName("payload")
        val payload: String,
        @SerializedName("peldavik_comments_id")
        val peldavikCommentsId: Int,
        @SerializedName("updated_at")
        val updatedAt: String
)
