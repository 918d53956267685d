// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls. The chat server is kept here, in memory: it numbers and keeps the sent comments by room,
// echoes each to the room's listeners (the event bus, as the server's push would) and answers the
// message, room and deletion calls from what it keeps; uploads are kept as files in the app's files.
package com.peldavik.sdk.chat.core.data.remote;

import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;

/**
 * The chat server's REST calls, answered by the server kept in this process.
 */
public final class PeldavikApi {
    private static final PeldavikApi INSTANCE = new PeldavikApi();

    /** The server's rooms (those that got a comment) and their comments, oldest first. */
    private final Map<Long, PeldavikChatRoom> rooms = new LinkedHashMap<>();
    private final Map<Long, List<PeldavikComment>> comments = new LinkedHashMap<>();
    private long lastCommentId;
    private long lastUploadId;

    /** A one-time value that the app's backend signs into an identity token. */
    public static final class Nonce {
        private final String nonce;

        public Nonce(String nonce) {
            this.nonce = nonce;
        }

        public String getNonce() {
            return nonce;
        }
    }

    private PeldavikApi() {
    }

    public static PeldavikApi getInstance() {
        return INSTANCE;
    }

    /** A fresh one-time value for the app's chat API to sign into an identity token. */
    public Observable<Nonce> getJWTNonce() {
        return Observable.fromCallable(() -> new Nonce(UUID.randomUUID().toString()));
    }

    /** The signed-in account; fails when no one is signed in. */
    public Observable<PeldavikAccount> getUserData() {
        return Observable.fromCallable(() -> {
            PeldavikAccount account = PeldavikCore.getPeldavikAccount();
            if (account == null) throw new IOException("not signed in");
            return account;
        });
    }

    public Observable<List<PeldavikChatRoom>> getAllChatRooms(boolean showParticipants, boolean showRemoved,
                                                             boolean showEmpty, int page, int limit) {
        return getAllChatRooms(showParticipants, showRemoved, showEmpty, null, page, limit);
    }

    /** A copy of a comment, as a client gets it from the server (the server keeps its own). */
    private static PeldavikComment copy(PeldavikComment comment) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            comment.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return PeldavikComment.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** A copy of a kept room, as a client gets it. */
    private static PeldavikChatRoom copy(PeldavikChatRoom room) {
        PeldavikChatRoom copy = new PeldavikChatRoom();
        copy.setId(room.getId());
        copy.setName(room.getName());
        copy.setAvatarUrl(room.getAvatarUrl());
        copy.setGroup(room.isGroup());
        copy.setLastComment(copy(room.getLastComment()));
        return copy;
    }

    /** The kept comments of a room that pass the filter: the newest (or, going forward, the oldest) limit of them. */
    private Observable<PeldavikComment> kept(long roomId, int limit, boolean newest,
                                             java.util.function.Predicate<PeldavikComment> filter) {
        return Observable.defer(() -> {
            List<PeldavikComment> found = new ArrayList<>();
            synchronized (this) {
                for (PeldavikComment c : comments.getOrDefault(roomId, new ArrayList<>())) {
                    if (filter.test(c)) found.add(copy(c));
                }
            }
            if (found.size() > limit) {
                found = new ArrayList<>(newest ? found.subList(found.size() - limit, found.size()) : found.subList(0, limit));
            }
            return Observable.from(found);
        });
    }

    private synchronized long idOf(long roomId, String uniqueId) {
        for (PeldavikComment c : comments.getOrDefault(roomId, new ArrayList<>())) {
            if (c.getUniqueId().equals(uniqueId)) return c.getId();
        }
        return -1;
    }

    /** The newest comments of a room, up to limit. */
    public Observable<PeldavikComment> getPreviousMessagesById(long roomId, int limit) {
        return kept(roomId, limit, true, c -> true);
    }

    /** Comments older than the given one, up to limit (the newest of them). */
    public Observable<PeldavikComment> getPreviousMessagesById(long roomId, int limit, long messageId) {
        return kept(roomId, limit, true, c -> c.getId() < messageId);
    }

    public Observable<PeldavikComment> getPreviousMessagesById(long roomId, int limit, String uniqueId) {
        return Observable.defer(() -> {
            long id = idOf(roomId, uniqueId);
            return id < 0 ? Observable.empty() : getPreviousMessagesById(roomId, limit, id);
        });
    }

    /** Comments newer than the given one, up to limit (the oldest of them). */
    public Observable<PeldavikComment> getNextMessagesById(long roomId, int limit, long messageId) {
        return kept(roomId, limit, false, c -> c.getId() > messageId);
    }

    public Observable<PeldavikComment> getNextMessagesById(long roomId, int limit, String uniqueId) {
        return Observable.defer(() -> {
            long id = idOf(roomId, uniqueId);
            return id < 0 ? Observable.empty() : getNextMessagesById(roomId, limit, id);
        });
    }

    /** A kept room's details; fails for a room the server doesn't have. */
    public Observable<PeldavikChatRoom> getChatRoomInfo(long roomId) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                PeldavikChatRoom room = rooms.get(roomId);
                if (room == null) throw new IOException("room " + roomId + " not found");
                return copy(room);
            }
        });
    }

    /** A kept room with its latest comments (up to 20, newest first). */
    public Observable<androidx.core.util.Pair<PeldavikChatRoom, List<PeldavikComment>>> getChatRoomWithMessages(long roomId) {
        return getChatRoomInfo(roomId).flatMap(room -> getPreviousMessagesById(roomId, 20).toList()
                .map(list -> {
                    java.util.Collections.reverse(list);
                    return androidx.core.util.Pair.create(room, list);
                }));
    }

    /**
     * Sends a comment as the signed-in account: the server numbers it, marks it sent, keeps it for its room
     * and echoes it to the room's listeners. Fails when no one is signed in.
     */
    public Observable<PeldavikComment> sendMessage(PeldavikComment comment) {
        return Observable.fromCallable(() -> {
            PeldavikAccount account = PeldavikCore.getPeldavikAccount();
            if (account == null) throw new IOException("not signed in");
            PeldavikComment sent = copy(comment);
            synchronized (this) {
                List<PeldavikComment> room = comments.computeIfAbsent(comment.getRoomId(), id -> new ArrayList<>());
                sent.setId(++lastCommentId);
                sent.setCommentBeforeId(room.isEmpty() ? 0 : room.get(room.size() - 1).getId());
                sent.setSender(account.getUsername());
                sent.setSenderEmail(account.getEmail());
                sent.setSenderAvatar(account.getAvatar());
                sent.setTime(new java.util.Date());
                sent.setState(PeldavikComment.STATE_ON_PELDAVIK);
                room.add(sent);
                PeldavikChatRoom kept = rooms.get(comment.getRoomId());
                if (kept == null) {
                    kept = new PeldavikChatRoom();
                    kept.setId(comment.getRoomId());
                    kept.setName(comment.getRoomName());
                    kept.setAvatarUrl(comment.getRoomAvatar());
                    kept.setGroup(comment.isGroupMessage());
                    rooms.put(kept.getId(), kept);
                }
                kept.setLastComment(copy(sent));
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new PeldavikCommentReceivedEvent(copy(sent)));
            return copy(sent);
        });
    }

    /** Told how far an upload has got. */
    public interface ProgressListener {
        void onProgress(long total);
    }

    /** Uploads a file: the server keeps a copy (in the app's files) and gives its local address. */
    public Observable<android.net.Uri> upload(java.io.File file, ProgressListener progressListener) {
        return Observable.fromCallable(() -> {
            java.io.File folder = new java.io.File(PeldavikCore.getApps().getFilesDir(), "peldavik-uploads");
            long number;
            synchronized (this) {
                number = ++lastUploadId;
            }
            java.io.File kept = new java.io.File(folder, number + "-" + file.getName());
            folder.mkdirs();
            java.nio.file.Files.copy(file.toPath(), kept.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            if (progressListener != null) progressListener.onProgress(100);
            return android.net.Uri.fromFile(kept);
        });
    }

    /** The files sent in the rooms, by type and page; needs the chat server, so the list is empty here. */
    public Observable<List<PeldavikComment>> getFileList(List<Long> roomIds, String fileType, String userId,
                                                         List<String> includeExtensions, List<String> excludeExtensions,
                                                         int page, int limit) {
        return Observable.just(new ArrayList<>());
    }

    /** Downloads a chat file into the app's files; fails here (no network). */
    public Observable<java.io.File> downloadChatFiles(android.content.Context context, String url, String fileName,
                                                      ProgressListener progressListener) {
        return downloadChatFiles(context, url, fileName, progressListener, false);
    }

    /** Downloads a chat file (or an avatar) into the app's files; fails here (no network). */
    public Observable<java.io.File> downloadChatFiles(android.content.Context context, String url, String fileName,
                                                      ProgressListener progressListener, boolean isForAvatar) {
        return Observable.error(new IOException("download not available"));
    }

    /** The kept rooms of one kind (any kind when null), newest comment first, by page (from 1) of limit. */
    public Observable<List<PeldavikChatRoom>> getAllChatRooms(boolean showParticipants, boolean showRemoved,
                                                              boolean showEmpty, PeldavikChatRoom.RoomType roomType,
                                                              int page, int limit) {
        return Observable.fromCallable(() -> {
            List<PeldavikChatRoom> found = new ArrayList<>();
            synchronized (this) {
                for (PeldavikChatRoom room : rooms.values()) {
                    PeldavikChatRoom.RoomType type = room.isChannel() ? PeldavikChatRoom.RoomType.CHANNEL
                            : room.isGroup() ? PeldavikChatRoom.RoomType.GROUP : PeldavikChatRoom.RoomType.SINGLE;
                    if (roomType == null || roomType == type) found.add(copy(room));
                }
            }
            found.sort((a, b) -> Long.compare(b.getLastComment().getId(), a.getLastComment().getId()));
            int from = Math.max(0, (page - 1) * limit);
            return new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + limit, found.size())));
        });
    }

    /** Whether the users are online; needs the chat server, so nobody is known here. */
    public Observable<List<com.peldavik.sdk.chat.core.data.model.QUserPresence>> getUserPresence(List<String> userIds) {
        return Observable.just(new ArrayList<>());
    }

    /** Deletes the kept comments with these unique ids for everyone and answers them, marked deleted. */
    public Observable<List<PeldavikComment>> deleteMessages(List<String> commentUniqueIds) {
        return Observable.fromCallable(() -> {
            List<PeldavikComment> deleted = new ArrayList<>();
            synchronized (this) {
                for (List<PeldavikComment> room : comments.values()) {
                    for (java.util.Iterator<PeldavikComment> it = room.iterator(); it.hasNext(); ) {
                        PeldavikComment c = it.next();
                        if (!commentUniqueIds.contains(c.getUniqueId())) continue;
                        it.remove();
                        c.setDeleted(true);
                        c.setHardDeleted(true);
                        deleted.add(copy(c));
                    }
                }
            }
            return deleted;
        });
    }

    /** Downloads a chat file; needs the chat server, so it fails here. */
    public Observable<java.io.File> downloadFile(String url, String fileName, ProgressListener progressListener) {
        return Observable.error(new IOException("chat server not available"));
    }

    /** Opens (or makes) the one-to-one room with a user; needs the chat server, so it fails here. */
    public Observable<PeldavikChatRoom> chatUser(String userId, org.json.JSONObject extras) {
        return Observable.error(new IOException("chat server not available"));
    }

    /** Uploads a file, points the comment at its address and sends it. */
    public Observable<PeldavikComment> sendFileMessage(PeldavikComment comment, java.io.File file, ProgressListener progressListener) {
        return upload(file, progressListener).flatMap(uri -> {
            comment.updateAttachmentUrl(uri.toString());
            return sendMessage(comment);
        });
    }
}
