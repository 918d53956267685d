/*
 * Predicate that is true only for channels whose id equals the channelId given at construction.
 */
package com.peldavik.chat.app.ui.activities

import com.peldavik.chat.domain.Channel

class DeleteChannelFilter(private val channelId: Long) : (Channel) -> Boolean {
    override fun invoke(it: Channel): Boolean {
        return it.id == channelId
    }
}
