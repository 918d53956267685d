/*
 * Id and name of the subject or object user in an ExtraPayload.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

data class ExtraPayloadUserData(
    val id: String,
    val name: String
)
