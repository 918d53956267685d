/*
 * Carries a single required message string, nested inside BasicResponseData.
 */
package com.peldavik.chat.data.payload.api

data class BasicRoomResponseQ(
    val message: String
)
