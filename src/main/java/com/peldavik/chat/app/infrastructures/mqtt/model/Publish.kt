/*
 * Carries data with a topic built as topic plus suffix.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

data class Publish(
    val topic: String,
    val suffix: String? = "",
    val data: Any
) {
    fun builderTopic(): String = topic + suffix
}
