/*
 * Editable room fields sent when updating a room; caption is nullable and defaults to an empty
 * string when not given.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.contracts.UpdateRoomRequestInterface

data class UpdateRoomRequest(
    val name: String,
    val game: String,
    val platform: String,
    val location: String,
    val avatar: String,
    val isPublic: Boolean,
    val participantLimit: Int,
    val caption: String? = ""
) : UpdateRoomRequestInterface
