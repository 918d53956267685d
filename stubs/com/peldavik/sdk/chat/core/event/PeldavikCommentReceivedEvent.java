// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.event;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

/** A comment arrived in a room. */
public class PeldavikCommentReceivedEvent {
    private final PeldavikComment peldavikComment;

    public PeldavikCommentReceivedEvent(PeldavikComment peldavikComment) {
        this.peldavikComment = peldavikComment;
    }

    public PeldavikComment getPeldavikComment() {
        return peldavikComment;
    }
}
