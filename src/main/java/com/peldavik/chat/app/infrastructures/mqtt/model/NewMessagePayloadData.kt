/*
 * Fields of a new-message event, read by Gson; unannotated properties match JSON keys by name.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON id key fills lastCommentId; room_name fills channel, not roomName.
 */
data class NewMessagePayloadData(
    val message: String,
    val extras: Extras,
    val email: String,
    @SerializedName("unix_nano_timestamp")
    val timestamp: String,
    @SerializedName("unix_timestamp")
    val unixTimestamp: Long?,
    val payload: Payload,
    @SerializedName("room_name")
    val channel: String,
    val type: String,
    @SerializedName("id")
    val lastCommentId: Long? = 0L,
    val roomName: String? = null
)
