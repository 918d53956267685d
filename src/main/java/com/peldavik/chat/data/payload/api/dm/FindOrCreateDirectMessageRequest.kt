/*
 * Request naming the target user for a find-or-create direct message call.
 */
package com.peldavik.chat.data.payload.api.dm

import com.peldavik.chat.data.payload.contracts.FindOrCreateDirectMessageRequestInterface

data class FindOrCreateDirectMessageRequest(
    val targetPeldavikUserId: String
) : FindOrCreateDirectMessageRequestInterface
