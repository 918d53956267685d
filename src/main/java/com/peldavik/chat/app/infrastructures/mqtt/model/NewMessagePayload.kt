/*
 * Wraps the message fields that arrive under a top-level data key.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

data class NewMessagePayload(
        val data: NewMessagePayloadData
)
