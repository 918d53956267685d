/*
 * Inner wrapper holding the platform list, which PlatformsResponse nests under its own data.
 */
package com.peldavik.chat.data.payload.api.game

data class PlatformsResponseData(
    val data: List<PlatformResponseDataQ>
)
