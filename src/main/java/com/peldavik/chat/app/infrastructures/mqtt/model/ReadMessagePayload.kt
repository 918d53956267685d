package com.peldavik.chat.app.infrastructures.mqtt.model

import annotations.Generated

@Generated
data class ReadMessagePayload(
    val data: ReadMessagePayloadData
)
