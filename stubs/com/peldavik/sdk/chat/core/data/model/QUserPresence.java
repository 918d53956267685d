// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.model;

import java.util.Date;

/** Whether a user is online, and when they were last active. */
public class QUserPresence {
    private final String userId;
    private final boolean online;
    private final Date lastActive;

    public QUserPresence(String userId, boolean online, Date lastActive) {
        this.userId = userId;
        this.online = online;
        this.lastActive = lastActive;
    }

    public String getUserId() { return userId; }
    public boolean isOnline() { return online; }
    public Date getLastActive() { return lastActive; }
}
