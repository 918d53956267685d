/*
 * Carries one user id, which Gson serializes under the user_id key whatever the property is named.
 */
package com.peldavik.chat.data.payload.api.participant

import com.google.gson.annotations.SerializedName
import com.peldavik.chat.data.payload.contracts.BlockUserParticipantsRequestInterface

data class BlockedUserParticipantsRequest(
    @SerializedName("user_id")
    val userId: String
) : BlockUserParticipantsRequestInterface
