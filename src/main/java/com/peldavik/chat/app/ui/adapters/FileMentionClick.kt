/*
 * Passes a tapped MentionModel unchanged to the adapter listener's onClickMention, with no extra
 * handling.
 */
package com.peldavik.chat.app.ui.adapters

import com.peldavik.chat.domain.MentionModel
import kotlin.jvm.internal.Lambda

internal class FileMentionClick(
    private val adapter: ChatAdapter
) : Lambda<Unit>(1), Function1<MentionModel, Unit> {
    override fun invoke(p1: MentionModel) {
        adapter.listener.onClickMention(p1)
    }
}
