/*
 * Carries a required language block, an event type and two optional users read from the JSON keys
 * "object" and "subject".
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName

data class ExtraPayload(
    val lang: Language,
    val type: String? = "",
    @SerializedName("object")
    val objectData: ExtraPayloadUserData? = null,
    @SerializedName("subject")
    val subjectData: ExtraPayloadUserData? = null
)
