/*
 * One participant entry; Gson writes usersId under the name users_id.
 */
package com.peldavik.chat.data.payload.api.participant

import com.google.gson.annotations.SerializedName

data class AddChatableParticipantData(
    val canChat: Boolean,
    @SerializedName("users_id")
    val usersId: String
)
