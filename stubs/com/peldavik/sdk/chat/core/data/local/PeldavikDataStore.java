// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.local;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's local store of rooms and downloaded files, kept in memory.
 */
public class PeldavikDataStore {
    private final Map<Long, PeldavikChatRoom> rooms = new LinkedHashMap<>();
    private final Map<Long, File> localPaths = new LinkedHashMap<>();

    public synchronized void addOrUpdate(PeldavikChatRoom room) {
        rooms.put(room.getId(), room);
    }

    public synchronized void addOrUpdateRoom(PeldavikChatRoom room) {
        rooms.put(room.getId(), room);
    }

    /** Up to limit rooms, in the order they were first stored. */
    public synchronized List<PeldavikChatRoom> getChatRooms(int limit) {
        List<PeldavikChatRoom> result = new ArrayList<>(rooms.values());
        return result.size() > limit ? new ArrayList<>(result.subList(0, limit)) : result;
    }

    public synchronized void addOrUpdateLocalPath(long commentId, File file) {
        localPaths.put(commentId, file);
    }

    /** The downloaded file of a comment's attachment, or null when there is none. */
    public synchronized File getLocalPath(long commentId) {
        return localPaths.get(commentId);
    }
}
