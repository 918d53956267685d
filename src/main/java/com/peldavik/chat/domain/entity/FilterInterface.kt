package com.peldavik.chat.domain.entity

import com.peldavik.chat.domain.GamePlatform

/**
 * Common shape for a filter entry: id, type, game artwork, title and supported platforms.
 */
interface FilterInterface {
    val idFilter: Int
    val type: String
    val gameLogo: String
    val gameBanner: String
    val titleFilter: String
    val platformFilter: List<GamePlatform>
}
