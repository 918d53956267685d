/*
 * Search result holding ChatRoom entries and a total, zero when omitted.
 */
package com.peldavik.chat.domain

data class SearchRoom(
        val total: Long = 0,
        val data : List<ChatRoom>
)
