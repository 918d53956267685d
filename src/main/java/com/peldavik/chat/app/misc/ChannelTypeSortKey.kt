/*
 * Sort key that orders channels by the result of isVoiceChannel.
 */
package com.peldavik.chat.app.misc

import com.peldavik.chat.domain.Channel

private object ChannelTypeSortKey : (Channel) -> Comparable<*> {
    override fun invoke(ch: Channel) = ch.isVoiceChannel()
}
