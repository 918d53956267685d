/*
 * Wraps one BasicRoomResponseQ under a required, non-null data property.
 */
package com.peldavik.chat.data.payload.api

data class BasicResponseData(
    val data: BasicRoomResponseQ
)
