/*
 * Request body for sending a chat message, serialized with Gson; topicId and uniqueTempId are
 * renamed to snake_case, and payload and extras hold free-form JSON.
 */
package com.peldavik.chat.data.payload.api.message

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SendMessageRequest(
    val comment: String,
    @SerializedName("topic_id") val topicId: String,
    @SerializedName("unique_temp_id") val uniqueTempId: String,
    val type: String,
    val payload: JsonObject,
    val extras: JsonObject,
)
