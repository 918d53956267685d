// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.remote;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The SDK's realtime channel: which rooms and users' presence the app listens to. With no server,
 * it only keeps the subscriptions.
 */
public final class PeldavikPusherApi {
    private static final PeldavikPusherApi INSTANCE = new PeldavikPusherApi();
    private final Set<Long> rooms = new LinkedHashSet<>();
    private final Set<String> presences = new LinkedHashSet<>();

    private PeldavikPusherApi() {
    }

    public static PeldavikPusherApi getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribeChatRoom(PeldavikChatRoom room) {
        rooms.add(room.getId());
    }

    public synchronized void unsubsribeChatRoom(PeldavikChatRoom room) {
        rooms.remove(room.getId());
    }

    public synchronized void subscribeUserOnlinePresence(String user) {
        presences.add(user);
    }

    public synchronized void subscribeUserOnlinePresence(Collection<String> users) {
        presences.addAll(users);
    }

    public synchronized void unsubscribeUserOnlinePresence(String user) {
        presences.remove(user);
    }

    public synchronized void unsubscribeUserOnlinePresence(Collection<String> users) {
        presences.removeAll(users);
    }

    /** Marks the room read up to the comment; nothing to tell without a server. */
    public void markAsRead(long roomId, long commentId) {
    }
}
