/*
 * Gson-mapped notification extra; every field is defaulted, so absent keys stay empty or null, and
 * only room_name differs from its property name.
 */
package com.peldavik.chat.domain

import com.google.gson.annotations.SerializedName

data class ExtraPayload(
    val objectEmail: String = "",
    val objectEmailList: List<String> = emptyList(),
    val objectUsername: String = "",
    val objectUsernameList: List<String> = emptyList(),
    val payload: ExtraPayloadPayload? = null,
    @SerializedName("room_name") val roomName: String = "",
    val subjectEmail: String = "",
    val subjectUsername: String = "",
    val type: String = ""
)
