/*
 * Reports an update result holding only an integer id.
 */
package com.peldavik.chat.data.payload.db.channel

import com.peldavik.chat.data.payload.contracts.UpdateChannelResponseInterface

data class UpdateChannelResponse(val id: Int) : UpdateChannelResponseInterface
