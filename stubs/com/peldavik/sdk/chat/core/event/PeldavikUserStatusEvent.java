// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.event;

import java.util.Date;

/** A user went online or offline. */
public class PeldavikUserStatusEvent {
    private final String user;
    private final boolean online;
    private final Date lastActive;

    public PeldavikUserStatusEvent(String user, boolean online, Date lastActive) {
        this.user = user;
        this.online = online;
        this.lastActive = lastActive;
    }

    public String getUser() {
        return user;
    }

    public boolean isOnline() {
        return online;
    }

    public Date getLastActive() {
        return lastActive;
    }
}
