/*
 * A meeting participant read by Gson: @SerializedName maps the lowercase videomuted and audiomuted
 * keys, and both mute values stay Strings.
 */
package com.peldavik.chat.data.payload.api.meet

import com.google.gson.annotations.SerializedName

data class ConnectedParticipant(
    @SerializedName("videomuted")
    val videoMuted: String,
    val displayName: String,
    val jid: String,
    @SerializedName("audiomuted")
    val audioMuted: String,
    val email: String
)
