/*
 * Response whose data field holds the direct message details as a single object.
 */
package com.peldavik.chat.data.payload.api.dm

import com.peldavik.chat.data.payload.contracts.FindOrCreateDirectMessageResponseInterface

data class FindOrCreateDirectMessageResponse(
    val data: FindOrCreateDirectMessageResponseData
) : FindOrCreateDirectMessageResponseInterface
