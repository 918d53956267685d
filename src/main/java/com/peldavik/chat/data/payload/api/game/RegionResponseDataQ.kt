/*
 * One region entry, made of a Long id and a name.
 */
package com.peldavik.chat.data.payload.api.game

data class RegionResponseDataQ(
    val id: Long,
    val name: String,
)
