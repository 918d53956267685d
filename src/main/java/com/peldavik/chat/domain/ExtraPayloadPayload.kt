/*
 * Nested payload parsed by Gson; the key object, a Kotlin keyword, is read into objectUsername,
 * and room_id, room_name and match_at are renamed from snake_case.
 */
package com.peldavik.chat.domain

import com.google.gson.annotations.SerializedName

data class ExtraPayloadPayload(
    val subject: PayloadSubject? = null,
    val lang:PayloadLanguage? = null,
    val type: String = "",
    @SerializedName("room_id") val roomId: Int? = null,
    @SerializedName("object") val objectUsername: PayloadSubject? = null,
    @SerializedName("room_name") val roomName: String = "",
    @SerializedName("match_at") val matchAt: String? = "",
    val avatars:List<String> = emptyList()
)
