/*
 * Request body for creating a channel, in which Gson writes peldavikIds under the participants
 * key.
 */
package com.peldavik.chat.data.payload.api.channel

import com.google.gson.annotations.SerializedName
import com.peldavik.chat.data.payload.contracts.CreateChannelRequestInterface

/**
 * peldavikIds defaults to an empty list, so leaving it out still serializes an empty array.
 */
data class CreateChannelBodyRequest(
    val name: String,
    val isChatable: Boolean,
    val isPublic: Boolean,
    val type: String,
    @SerializedName("participants")
    val peldavikIds: List<String> = listOf(),
): CreateChannelRequestInterface
