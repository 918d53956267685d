/*
 * Wraps the event data under the top-level JSON key data.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

data class SystemEventMessagePayload(
    val data: SystemEventMessageData
)
