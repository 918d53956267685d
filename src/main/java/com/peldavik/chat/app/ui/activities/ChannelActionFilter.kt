/*
 * Predicate that is true only for channels whose id equals the id of the channel given at
 * construction.
 */
package com.peldavik.chat.app.ui.activities

import com.peldavik.chat.domain.Channel

class ChannelActionFilter(private val channel: Channel) : (Channel) -> Boolean {

    override fun invoke(it: Channel): Boolean {
        return it.id == channel.id
    }
}
