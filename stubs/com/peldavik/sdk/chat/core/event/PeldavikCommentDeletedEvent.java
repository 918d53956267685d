// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.event;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

/** A comment was deleted; hard deletes remove it, soft ones leave a placeholder. */
public class PeldavikCommentDeletedEvent {
    private final PeldavikComment peldavikComment;
    private final boolean hardDelete;

    public PeldavikCommentDeletedEvent(PeldavikComment peldavikComment, boolean hardDelete) {
        this.peldavikComment = peldavikComment;
        this.hardDelete = hardDelete;
    }

    public PeldavikComment getPeldavikComment() {
        return peldavikComment;
    }

    public boolean isHardDelete() {
        return hardDelete;
    }
}
