/*
 * One status result: a numeric code with title and body text.
 */
package com.peldavik.chat.domain

data class StatusRoomJoinedItem(
        val code: Int,
        val title: String,
        val body: String
)
