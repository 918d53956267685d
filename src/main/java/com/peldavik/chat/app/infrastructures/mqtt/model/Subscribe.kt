package com.peldavik.chat.app.infrastructures.mqtt.model

import annotations.Generated

@Generated
data class Subscribe(
    val topic: String,
    val suffix: String? = "",
) {
    fun builderTopic(): String {
        return "$topic$suffix"
    }
}
