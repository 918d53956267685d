/*
 * Carries a channel's new name and its chatable and public flags for an update request.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.contracts.UpdateChannelRequestInterface

data class UpdateChannelBodyRequest(
    val name: String,
    val isChatable: Boolean,
    val isPublic: Boolean,
) : UpdateChannelRequestInterface
