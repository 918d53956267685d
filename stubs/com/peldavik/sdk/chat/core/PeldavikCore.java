// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core;

import com.peldavik.sdk.chat.core.data.local.PeldavikDataStore;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;

import org.json.JSONObject;

/**
 * Entry point of the chat SDK: the signed-in account and the local store.
 */
public final class PeldavikCore {
    private static final PeldavikDataStore DATA_STORE = new PeldavikDataStore();
    private static PeldavikAccount account;

    private PeldavikCore() {
    }

    public interface SetUserListener {
        void onSuccess(PeldavikAccount peldavikAccount);

        void onError(Throwable throwable);
    }

    public static PeldavikDataStore getDataStore() {
        return DATA_STORE;
    }

    public static synchronized boolean hasSetupUser() {
        return account != null;
    }

    /** Signing in needs the chat server, which this stand-in doesn't reach: it always fails. */
    public static void setUserWithIdentityToken(String token, SetUserListener listener) {
        listener.onError(new IllegalStateException("chat server not available"));
    }

    /** Updates the signed-in account's name, avatar and extras; does nothing when no one is signed in. */
    public static synchronized void updateUser(String username, String avatarUrl, JSONObject extras) {
        if (account == null) return;
        account.setUsername(username);
        account.setAvatar(avatarUrl);
        account.setExtras(extras);
    }
}
