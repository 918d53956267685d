// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.remote;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

/** Resends comments that failed; cancelling drops a pending comment from the local store. */
public final class PeldavikResendCommentHelper {
    private PeldavikResendCommentHelper() {
    }

    public static void cancelPendingComment(PeldavikComment comment) {
        if (comment.getState() == PeldavikComment.STATE_PENDING
                || comment.getState() == PeldavikComment.STATE_FAILED) {
            PeldavikCore.getDataStore().delete(comment);
        }
    }
}
