/*
 * Wrapper whose single required field holds the NewMentionPayloadData found under the JSON key
 * "data".
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

data class NewMentionPayload(
    val data: NewMentionPayloadData
)
