/*
 * Top-level platforms result; the platform list sits two levels deep, at data.data.
 */
package com.peldavik.chat.data.payload.api.game

import com.peldavik.chat.data.payload.contracts.GetPlatformsResponseInterface

data class PlatformsResponse(
    val data: PlatformsResponseData
) : GetPlatformsResponseInterface
