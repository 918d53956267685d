// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.remote;

import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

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
}
