// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.remote;

import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The chat server's REST calls. With no server here, lists come back empty and the rest fail.
 */
public final class PeldavikApi {
    private static final PeldavikApi INSTANCE = new PeldavikApi();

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

    public Observable<Nonce> getJWTNonce() {
        return Observable.error(new IOException("chat server not available"));
    }

    public Observable<PeldavikAccount> getUserData() {
        return Observable.error(new IOException("chat server not available"));
    }

    public Observable<List<PeldavikChatRoom>> getAllChatRooms(boolean showParticipants, boolean showRemoved,
                                                             boolean showEmpty, int page, int limit) {
        return Observable.just(new ArrayList<>());
    }

    /** The newest comments of a room, up to limit; none without a server. */
    public Observable<PeldavikComment> getPreviousMessagesById(long roomId, int limit) {
        return Observable.empty();
    }

    /** Comments older than the given one, up to limit; none without a server. */
    public Observable<PeldavikComment> getPreviousMessagesById(long roomId, int limit, long messageId) {
        return Observable.empty();
    }

    public Observable<PeldavikComment> getPreviousMessagesById(long roomId, int limit, String uniqueId) {
        return Observable.empty();
    }

    /** Comments newer than the given one, up to limit; none without a server. */
    public Observable<PeldavikComment> getNextMessagesById(long roomId, int limit, long messageId) {
        return Observable.empty();
    }

    public Observable<PeldavikComment> getNextMessagesById(long roomId, int limit, String uniqueId) {
        return Observable.empty();
    }

    /** A room's details; fails without a server. */
    public Observable<PeldavikChatRoom> getChatRoomInfo(long roomId) {
        return Observable.error(new IOException("chat server not available"));
    }

    /** A room with its latest comments; needs the chat server, so it fails here. */
    public Observable<androidx.core.util.Pair<PeldavikChatRoom, List<PeldavikComment>>> getChatRoomWithMessages(long roomId) {
        return Observable.error(new IOException("chat server not available"));
    }

    /** Sends a comment; needs the chat server, so it fails here. */
    public Observable<PeldavikComment> sendMessage(PeldavikComment comment) {
        return Observable.error(new IOException("chat server not available"));
    }

    /** Told how far an upload has got. */
    public interface ProgressListener {
        void onProgress(long total);
    }

    /** Uploads a file and gives its url; needs the chat server, so it fails here. */
    public Observable<android.net.Uri> upload(java.io.File file, ProgressListener progressListener) {
        return Observable.error(new IOException("chat server not available"));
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

    /** The user's rooms of one kind; needs the chat server, so the list is empty here. */
    public Observable<List<PeldavikChatRoom>> getAllChatRooms(boolean showParticipants, boolean showRemoved,
                                                              boolean showEmpty, PeldavikChatRoom.RoomType roomType,
                                                              int page, int limit) {
        return Observable.just(new ArrayList<>());
    }

    /** Whether the users are online; needs the chat server, so nobody is known here. */
    public Observable<List<com.peldavik.sdk.chat.core.data.model.QUserPresence>> getUserPresence(List<String> userIds) {
        return Observable.just(new ArrayList<>());
    }

    /** Deletes the comments with these unique ids for everyone; needs the chat server, so it fails here. */
    public Observable<List<PeldavikComment>> deleteMessages(List<String> commentUniqueIds) {
        return Observable.error(new IOException("chat server not available"));
    }

    /** Downloads a chat file; needs the chat server, so it fails here. */
    public Observable<java.io.File> downloadFile(String url, String fileName, ProgressListener progressListener) {
        return Observable.error(new IOException("chat server not available"));
    }

    /** Opens (or makes) the one-to-one room with a user; needs the chat server, so it fails here. */
    public Observable<PeldavikChatRoom> chatUser(String userId, org.json.JSONObject extras) {
        return Observable.error(new IOException("chat server not available"));
    }

    /** Uploads a file and sends its comment; needs the chat server, so it fails here. */
    public Observable<PeldavikComment> sendFileMessage(PeldavikComment comment, java.io.File file, ProgressListener progressListener) {
        return Observable.error(new IOException("chat server not available"));
    }
}
