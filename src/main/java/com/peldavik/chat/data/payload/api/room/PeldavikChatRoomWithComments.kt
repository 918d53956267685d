/*
 * Keeps the data field as an untyped JsonElement, not mapped classes.
 */
package com.peldavik.chat.data.payload.api.room

import com.google.gson.JsonElement
import com.peldavik.chat.data.payload.api.BaseResponse

data class PeldavikChatRoomWithComments(val data: JsonElement) : BaseResponse()
