/*
 * Orders comments by ascending time, so the earliest comment sorts first.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

class CommentTimeComparator<T> : Comparator<PeldavikComment> {

    override fun compare(a: PeldavikComment, b: PeldavikComment) = compareValues(a.time, b.time)
}
