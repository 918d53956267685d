/*
 * Keeps a signed-in session in a private SharedPreferences file as three entries: the session as
 * JSON, its expiry in epoch milliseconds taken from the id token, and whether a refresh token
 * exists. saveSession writes those entries and also pushes the same tokens into the Auth0 secure
 * credentials store and Auth0Preference. The clear methods touch only the preferences file, while
 * hasValidSession needs both the file and the secure store to agree. Every constructor opens the
 * same file name, so all instances share one store.
 */
package id.co.obrolia.helper.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.auth3.Auth0DataSource;
import app.auth2.OAuthToken;
import app.preference.Auth0Preference;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.jwt.JWT;
import com.auth0.android.result.Credentials;
import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.data.remote.response.auth0_v2.SessionToken;
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;

/**
 * Manages authentication credentials in the application.
 * <p>
 * Credentials can include an id_token and access_token and, if possible, a refresh_token.
 */
@Deprecated
public class CredentialManager {

    /**
     * Stays null when a constructor receives a null context; getSession, hasValidSession,
     * isExpired and saveSession then return null, false, false or do nothing, whereas clearSession
     * and clearExpiry use it without a check.
     */
    private SharedPreferences preferences = null;
    /**
     * Field initialisers run before any constructor body, so the application component must
     * already exist when an instance is created.
     */
    private Auth0DataSource authClient = AppApplication.getAppComponent().getAuth0DataSource();
    private Auth0Preference userStore = AppApplication.getAppComponent().getAuth0Preference();
    private SecureCredentialsManager tokenStorage;

    public CredentialManager(Activity activity) {
        this.tokenStorage = authClient.getCredentialsManager();

        // Opens the file through the activity's application context, the same file the other two
        // constructors open.
        if (activity != null) {
            preferences = activity.getApplicationContext().getSharedPreferences("com.obrolia.CredentialManagerV2.preferences", Context.MODE_PRIVATE);
        }
    }

    public CredentialManager(Application context) {
        this.tokenStorage = authClient.getCredentialsManager();

        if (context != null) {
            preferences = context.getSharedPreferences("com.obrolia.CredentialManagerV2.preferences", Context.MODE_PRIVATE);
        }
    }

    public CredentialManager(Context context) {
        this.tokenStorage = authClient.getCredentialsManager();

        if (context != null) {
            preferences = context.getSharedPreferences("com.obrolia.CredentialManagerV2.preferences", Context.MODE_PRIVATE);
        }
    }

    /**
     * Reads the JSON written by saveSession and converts it back with Gson; the stored entry
     * defaults to an empty string when nothing has been saved.
     */
    public SessionToken getSession() {
        if (preferences == null) {
            return null;
        }

        String json = preferences.getString("com.obrolia.CredentialManagerV2.credentials", "");

        if (json == null) {
            return null;
        }

        return new Gson().fromJson(json, SessionToken.class);
    }

    /**
     * True only when preferences exist, a session parses to non-null, and tokenStorage.hasValidCredentials() returns
     * true.
     */
    @Deprecated
    public boolean hasValidSession() {
        if (preferences == null) {
            return false;
        }

        return getSession() != null && tokenStorage.hasValidCredentials();
    }

    public boolean isExpired() {
        if (preferences == null) {
            return false;
        }

        // A stored 0 is also what a missing key reads as, after clearExpiry or clearSession, and
        // it is treated as not expired.
        long expiresAt = preferences.getLong("com.obrolia.CredentialManagerV2.credentials_expires_at", 0);

        if (expiresAt == 0) {
            return false;
        }

        // Both sides are epoch milliseconds: an expiry of 1000 checked at time 2000 gives 1000 <
        // 2000, so the session counts as expired.
        return expiresAt < System.currentTimeMillis();
    }

    /**
     * Removes the three entries saveSession writes and leaves the Auth0 secure store untouched.
     */
    public void clearSession() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("com.obrolia.CredentialManagerV2.credentials");
        editor.remove("com.obrolia.CredentialManagerV2.credentials_expires_at");
        editor.remove("com.obrolia.CredentialManagerV2.credentials_can_refresh");
        editor.apply();
    }

    /**
     * Dropping only the expiry makes isExpired report false until the next saveSession, while
     * getSession still returns the stored session.
     */
    public void clearExpiry() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("com.obrolia.CredentialManagerV2.credentials_expires_at");
        editor.apply();
    }

    public void saveToken(AuthenticationTokenSavingRequest token) {
        // Copies the request's access, refresh and id tokens and passes null for the two remaining
        // SessionToken arguments.
        SessionToken sessionToken = new SessionToken(token.getAccessToken(), token.getRefreshToken(), token.getIdToken(), null, null);
        saveSession(sessionToken);
    }

    /**
     * Saves the credentials in the app's shared preferences.
     *
     * @param sessionToken credentials to save
     */
    @Deprecated
    public void saveSession(SessionToken sessionToken) {
        if (preferences == null) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();


        String json = new Gson().toJson(sessionToken);
        // The id token must be a JWT with an exp claim, because both the preferences entry and the
        // Auth0 copy take their expiry from it.
        JWT decoded = new JWT(sessionToken.getIdToken());
        long expiresAt = decoded.getExpiresAt().getTime();
        boolean canRefresh = !TextUtils.isEmpty(sessionToken.getRefreshToken());

        editor.putString("com.obrolia.CredentialManagerV2.credentials", json);
        editor.putLong("com.obrolia.CredentialManagerV2.credentials_expires_at", expiresAt);
        editor.putBoolean("com.obrolia.CredentialManagerV2.credentials_can_refresh", canRefresh);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getSession sees the new value immediately.
        editor.apply();

        SessionTokenResponse tokenResponse = new SessionTokenResponse();
        tokenResponse.setAccessToken(sessionToken.getTokenAccess());
        tokenResponse.setExpiresAt(decoded.getExpiresAt());
        // Seconds left at save time: an expiry one hour ahead gives 3600000 / 1000 = 3600, and an
        // expiry already past gives a negative count.
        tokenResponse.setExpiresIn((int) ((expiresAt - System.currentTimeMillis()) / 1000));
        tokenResponse.setIdToken(sessionToken.getIdToken());
        tokenResponse.setRefreshToken(sessionToken.getRefreshToken());
        tokenResponse.setScope(sessionToken.getScope());
        tokenResponse.setTokenType(sessionToken.getTokenType());

        // The response is serialised and parsed back as OAuthToken, so the conversion relies on
        // both classes using the same JSON field names.
        String tokenString = new Gson().toJson(tokenResponse);

        OAuthToken oAuthTokenAuth0SDK = new Gson().fromJson(tokenString, OAuthToken.class);

        // Argument order follows the Credentials constructor: id token, access token, token type,
        // refresh token, expiry date, scope.
        tokenStorage.saveCredentials(new Credentials(oAuthTokenAuth0SDK.getIdToken(), oAuthTokenAuth0SDK.getAccessToken(), oAuthTokenAuth0SDK.getTokenType(), oAuthTokenAuth0SDK.getRefreshToken(), oAuthTokenAuth0SDK.getExpiresAt(), oAuthTokenAuth0SDK.getScope()));
        userStore.saveAuthToken(oAuthTokenAuth0SDK);
    }
}
