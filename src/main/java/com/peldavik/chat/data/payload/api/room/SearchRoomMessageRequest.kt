/*
 * Pairs a room id with a message search body, satisfying the shared search request contract.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.contracts.SearchRoomMessageRequestInterface

data class SearchRoomMessageRequest(
    val roomId: String,
    val request: SearchRoomMessageBodyRequest
) : SearchRoomMessageRequestInterface
