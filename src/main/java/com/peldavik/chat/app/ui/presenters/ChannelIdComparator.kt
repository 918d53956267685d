/*
 * Orders channels by ascending id using Kotlin's compareValues.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.domain.Channel

class ChannelIdComparator<T> : Comparator<Channel> {

    override fun compare(a: Channel, b: Channel) = compareValues(a.id, b.id)
}
