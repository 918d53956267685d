/*
 * Wraps a ReadMessagePayload that may be null, so any receiver must handle the null case.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.app.infrastructures.mqtt.model.ReadMessagePayload

data class ReadMessageRoomEvent(val data: ReadMessagePayload?)
