/*
 * Wraps the data of a delete-message payload in one field.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

data class DeleteMessagePayload(
    val data: DeleteMessagePayloadData
)
