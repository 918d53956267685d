package com.peldavik.chat.app.ui.activities

import com.peldavik.chat.domain.Mention

class ReadMentionFilter(private val peldavikCommentId: String) : (Mention) -> Boolean {

    override fun invoke(it: Mention): Boolean {
        // toLong() runs on every call and throws NumberFormatException if peldavikCommentId is not
        // numeric.
        return it.peldavikCommentId == peldavikCommentId.toLong()
    }
}
