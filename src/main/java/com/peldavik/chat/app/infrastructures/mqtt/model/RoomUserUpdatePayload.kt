package com.peldavik.chat.app.infrastructures.mqtt.model

import annotation.Generated

@Generated
data class RoomUserUpdatePayload(
    val data: RoomPinnedPayload
)
