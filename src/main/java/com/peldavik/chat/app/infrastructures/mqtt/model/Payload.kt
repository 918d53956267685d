/*
 * Nested message payload whose every field is nullable, so any may be absent.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName

/**
 * file_name maps to fileName.
 */
data class Payload(
    val url: String?,
    val caption: String?,
    @SerializedName("file_name")
    val fileName: String?,
    val payload: ExtraPayload? = null,
    val content: Content? = null,
    val roomName: String? = null,
    val type: String? = null
)
