/*
 * Carries a system event message payload, possibly null, as an event.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.app.infrastructures.mqtt.model.SystemEventMessagePayload

data class SystemEventMessageEvent(
    val data: SystemEventMessagePayload?
)
