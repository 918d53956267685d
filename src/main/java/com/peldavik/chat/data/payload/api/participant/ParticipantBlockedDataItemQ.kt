/*
 * Holds one blocked-participant entry for Gson, mapping snake_case JSON keys to one numeric and
 * three string ids, plus meta.
 */
package com.peldavik.chat.data.payload.api.participant

import com.google.gson.annotations.SerializedName

data class ParticipantBlockedDataItemQ(
    @SerializedName("users_id")
    val usersId: Long,
    @SerializedName("dg_users_id")
    val dgUsersId: String,
    @SerializedName("dg_id")
    val dgId: String,
    @SerializedName("peldavik_users_id")
    val peldavikUsersId: String,
    val meta: Meta
)
