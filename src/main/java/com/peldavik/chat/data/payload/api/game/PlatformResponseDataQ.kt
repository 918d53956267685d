/*
 * One platform entry with a Long id, name, an Int isHighlight, and logo and image strings.
 */
package com.peldavik.chat.data.payload.api.game

data class PlatformResponseDataQ(
    val id: Long,
    val name: String,
    val isHighlight: Int,
    val logo: String,
    val image: String,
)
