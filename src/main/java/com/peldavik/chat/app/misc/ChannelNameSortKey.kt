/*
 * Sort key that orders channels by their name.
 */
package com.peldavik.chat.app.misc

import com.peldavik.chat.domain.Channel

private object ChannelNameSortKey : (Channel) -> Comparable<*> {
    override fun invoke(ch: Channel) = ch.name
}
