/*
 * Holds optional body, description and message text, each defaulting to empty.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

data class DataLaguage(
    val body: String? = "",
    val desc: String? = "",
    val message: String? = ""
)
