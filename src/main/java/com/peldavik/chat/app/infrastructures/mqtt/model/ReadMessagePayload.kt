package com.peldavik.chat.app.infrastructures.mqtt.model

import annotation.Generated

@Generated
data class ReadMessagePayload(
    val data: ReadMessagePayloadData
)
