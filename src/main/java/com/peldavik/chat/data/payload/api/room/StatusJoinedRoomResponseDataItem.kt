/*
 * One status entry, made of a numeric code plus a title and body text.
 */
package com.peldavik.chat.data.payload.api.room

data class StatusJoinedRoomResponseDataItem(
    val code: Int,
    val title: String,
    val body: String
)
