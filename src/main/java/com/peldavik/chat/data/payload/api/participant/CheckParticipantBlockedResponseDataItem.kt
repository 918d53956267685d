/*
 * Holds the block-status item nested under the peldavik key, with JSON keys bound through
 * SerializedName.
 */
package com.peldavik.chat.data.payload.api.participant

import com.google.gson.annotations.SerializedName

data class CheckParticipantBlockedResponseDataItem(
    @SerializedName("users_id")
    val roomId: Int,
    @SerializedName("room_options")
    val roomOptions: String
)
