// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; the chat server it talks to is kept in this process (PeldavikApi).
package com.peldavik.sdk.chat.core;

import com.peldavik.sdk.chat.core.data.local.PeldavikDataStore;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;

import android.app.Application;

import org.json.JSONObject;

/**
 * Entry point of the chat SDK: the signed-in account and the local store.
 */
public final class PeldavikCore {
    private static final PeldavikDataStore DATA_STORE = new PeldavikDataStore();
    private static PeldavikAccount account;
    private static final PeldavikChatConfig CHAT_CONFIG = new PeldavikChatConfig();
    private static Application application;
    private static String appId;
    private static JSONObject customHeader;
    private static String deviceToken;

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

    /**
     * Signs in with the identity token that the app's chat API signed (a JWT): the account is set from its
     * claims "sub" (the user id), "name" and "avatar_url", and gets a fresh session token. The signature
     * isn't checked (no key here); a token that isn't a JWT with a user id fails.
     */
    public static void setUserWithIdentityToken(String token, SetUserListener listener) {
        PeldavikAccount signedIn;
        try {
            String[] parts = token.split("\\.");
            JSONObject claims = new JSONObject(new String(java.util.Base64.getUrlDecoder().decode(parts[1]),
                    java.nio.charset.StandardCharsets.UTF_8));
            String userId = claims.getString("sub");
            signedIn = new PeldavikAccount();
            synchronized (PeldavikCore.class) {
                Integer number = USER_NUMBERS.get(userId);
                if (number == null) {
                    number = USER_NUMBERS.size() + 1;
                    USER_NUMBERS.put(userId, number);
                }
                signedIn.setId(number);
                signedIn.setEmail(userId);
                signedIn.setUsername(claims.optString("name", userId));
                signedIn.setAvatar(claims.optString("avatar_url", ""));
                signedIn.setToken(java.util.UUID.randomUUID().toString());
                account = signedIn;
            }
        } catch (RuntimeException | org.json.JSONException e) {
            listener.onError(new IllegalArgumentException("not an identity token", e));
            return;
        }
        listener.onSuccess(signedIn);
    }

    /** The chat server's numbers of the users that signed in, by user id. */
    private static final java.util.Map<String, Integer> USER_NUMBERS = new java.util.HashMap<>();

    /** Updates the signed-in account's name, avatar and extras; does nothing when no one is signed in. */
    public static synchronized void updateUser(String username, String avatarUrl, JSONObject extras) {
        if (account == null) return;
        account.setUsername(username);
        account.setAvatar(avatarUrl);
        account.setExtras(extras);
    }

    /** Keeps the app and the chat app id that every request names. */
    public static synchronized void setup(Application app, String peldavikAppId) {
        application = app;
        appId = peldavikAppId;
        // The SDK keeps its local database (name in the app's chat.properties); the app's chat
        // opens it directly, indexes its comments and renames senders in comments and members.
        android.database.sqlite.SQLiteDatabase db = app.openOrCreateDatabase("peldavik.db", android.content.Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS comments (id INTEGER PRIMARY KEY, room_id INTEGER, unique_id TEXT,"
                + " comment_before_id INTEGER, message TEXT, sender TEXT, sender_email TEXT, sender_avatar TEXT,"
                + " time INTEGER, state INTEGER, deleted INTEGER, hard_deleted INTEGER, type TEXT, payload TEXT,"
                + " extras TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS members (room_id INTEGER, user_email TEXT, user_name TEXT,"
                + " user_avatar TEXT)");
        db.close();
    }

    /** The app given to setup, or null before setup. */
    public static synchronized Application getApps() {
        return application;
    }

    public static synchronized String getAppId() {
        return appId;
    }

    /** Extra headers sent with each request. */
    public static synchronized void setCustomHeader(JSONObject header) {
        customHeader = header;
    }

    public static synchronized JSONObject getCustomHeader() {
        return customHeader;
    }

    public static PeldavikChatConfig getChatConfig() {
        return CHAT_CONFIG;
    }

    public static synchronized PeldavikAccount getPeldavikAccount() {
        return account;
    }

    /** The signed-in account's session token; null when no one is signed in. */
    public static synchronized String getToken() {
        return account == null ? null : account.getToken();
    }

    /** Keeps the push token; with no server it is sent nowhere. */
    public static synchronized void registerDeviceToken(String token) {
        deviceToken = token;
    }

    /** Signs out and forgets the local rooms. */
    public static synchronized void clearUser() {
        account = null;
        DATA_STORE.clear();
    }
}
