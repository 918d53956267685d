/*
 * Wraps ChatRoom results with a separate total that defaults to zero.
 */
package com.peldavik.chat.domain

data class RoomInCommon(val total: Long = 0, val data: List<ChatRoom>)
