/*
 * Response for a single platform, holding one platform record under data.
 */
package com.peldavik.chat.data.payload.api.game

import com.peldavik.chat.data.payload.contracts.GetPlatformResponseInterface

data class PlatformResponse(
    val data: PlatformResponseDataQ
) : GetPlatformResponseInterface
