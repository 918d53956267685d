/*
 * Wraps a NewMessagePayload that may be null, and equality compares the wrapped payload.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.app.infrastructures.mqtt.model.NewMessagePayload

data class NewMessageRoomEvent(val data: NewMessagePayload?)
