// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.local;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The SDK's local store of rooms and downloaded files, kept in memory.
 */
public class PeldavikDataStore implements PeldavikChatRoomStore {
    private final Map<Long, PeldavikChatRoom> rooms = new LinkedHashMap<>();
    private final Map<Long, File> localPaths = new LinkedHashMap<>();
    private final Map<String, PeldavikComment> comments = new LinkedHashMap<>();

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

    @Override
    public synchronized boolean isContains(PeldavikChatRoom room) {
        return rooms.containsKey(room.getId());
    }

    @Override
    public synchronized void add(PeldavikChatRoom room) {
        rooms.put(room.getId(), room);
    }

    public synchronized PeldavikChatRoom getChatRoom(long roomId) {
        return rooms.get(roomId);
    }

    /** Comments are kept by their unique id. */
    public synchronized void addOrUpdate(PeldavikComment comment) {
        comments.put(comment.getUniqueId(), comment);
    }

    public synchronized boolean isContains(PeldavikComment comment) {
        return comments.containsKey(comment.getUniqueId());
    }

    public synchronized PeldavikComment getComment(String uniqueId) {
        return comments.get(uniqueId);
    }

    public synchronized void delete(PeldavikComment comment) {
        comments.remove(comment.getUniqueId());
    }

    public synchronized void deleteCommentsByRoomId(long roomId) {
        comments.values().removeIf(c -> c.getRoomId() == roomId);
    }

    public synchronized void addOrUpdateLocalPath(long roomId, long commentId, String localPath) {
        localPaths.put(commentId, new File(localPath));
    }

    private synchronized List<PeldavikComment> roomComments(long roomId) {
        List<PeldavikComment> result = new ArrayList<>();
        for (PeldavikComment c : comments.values()) {
            if (c.getRoomId() == roomId) result.add(c);
        }
        return result;
    }

    /** Up to limit comments of the room sent before the given one, newest first. */
    public Observable<List<PeldavikComment>> getObservableOlderCommentsThan(PeldavikComment comment, long roomId, int limit) {
        return Observable.fromCallable(() -> {
            List<PeldavikComment> older = new ArrayList<>();
            for (PeldavikComment c : roomComments(roomId)) {
                if (c.getTime().before(comment.getTime())) older.add(c);
            }
            older.sort((a, b) -> b.getTime().compareTo(a.getTime()));
            return older.size() > limit ? new ArrayList<>(older.subList(0, limit)) : older;
        });
    }

    /** The comments of the room sent after the given one, oldest first. */
    public Observable<List<PeldavikComment>> getObservableCommentsAfter(PeldavikComment comment, long roomId) {
        return Observable.fromCallable(() -> {
            List<PeldavikComment> newer = new ArrayList<>();
            for (PeldavikComment c : roomComments(roomId)) {
                if (c.getTime().after(comment.getTime())) newer.add(c);
            }
            newer.sort((a, b) -> a.getTime().compareTo(b.getTime()));
            return newer;
        });
    }

    /** Forgets every room, comment and file path. */
    public synchronized void clear() {
        rooms.clear();
        comments.clear();
        localPaths.clear();
    }

    /** Up to limit stored comments of the room, newest first. */
    public Observable<List<PeldavikComment>> getObservableComments(long roomId, int limit) {
        return Observable.fromCallable(() -> {
            List<PeldavikComment> list = roomComments(roomId);
            list.sort((a, b) -> b.getTime().compareTo(a.getTime()));
            return list.size() > limit ? new ArrayList<>(list.subList(0, limit)) : list;
        });
    }

    /** The members of the stored room (none if the room isn't stored). */
    public synchronized List<com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember> getRoomMembers(long roomId) {
        PeldavikChatRoom room = rooms.get(roomId);
        return room == null ? new ArrayList<>() : new ArrayList<>(room.getMember());
    }

    /** The stored one-to-one room with the user of this email (null if none). */
    public synchronized PeldavikChatRoom getChatRoom(String email) {
        for (PeldavikChatRoom room : rooms.values()) {
            if (room.isGroup()) continue;
            for (com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember member : room.getMember()) {
                if (email != null && email.equals(member.getEmail())) return room;
            }
        }
        return null;
    }
}
