/*
 * Wraps one non-null PeldavikComment, so copy and equality follow that comment.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

data class PendingCommentResendEvent(val comment: PeldavikComment)
