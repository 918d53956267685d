/*
 * Holds a single userId string and is typed as GetRoomsInCommonRequestInterface.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.contracts.GetRoomsInCommonRequestInterface

data class GetRoomsInCommonRequest(
    val userId: String
) : GetRoomsInCommonRequestInterface
