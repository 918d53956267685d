/*
 * Signs the user out by clearing every auth and session store the app keeps, ending the chat
 * component, and restarting at MainV3Activity as a fresh task. The two methods do the same
 * clearing, and the Activity one also finishes the calling activity.
 */
package id.co.obrolia.helper.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.auth3.Auth0DataSource;
import authtoken.AuthPreference;
import app.preference.AppPreference;
import app.preference.Auth0Preference;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.peldavik.chat.PeldavikApplication;

import id.co.obrolia.AppApplication;
import id.co.obrolia.page.MainV3Activity;

public class LogoutHelper {
    /**
     * Static initialisers run on first use of the class, so the application component must be
     * ready before any logout call.
     */
    private static Auth0DataSource authClient = AppApplication.getAppComponent().getAuth0DataSource();
    private static Auth0Preference userStore = AppApplication.getAppComponent().getAuth0Preference();
    private static AppPreference sessionPreference = AppApplication.getAppComponent().getAppPreference();
    private static SecureCredentialsManager tokenStorage = authClient.getCredentialsManager();

    public static void logoutFromActivity(Activity activity, CredentialManager credentialManager) {
        new AuthPreference(activity).clearToken();
        // Needs a CredentialManager built with a non-null context, since clearSession uses its
        // preferences directly.
        credentialManager.clearSession();
        tokenStorage.clearCredentials();
        userStore.clearSession();
        sessionPreference.clearSessionData();
        PeldavikApplication.Companion.terminate();

        Intent goHome = new Intent(activity, MainV3Activity.class);
        // CLEAR_TASK with NEW_TASK removes the existing back stack, so back cannot return to
        // signed-in screens; NEW_TASK also allows starting from a non-activity context.
        goHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(goHome);
        activity.finish();
    }

    public static void logoutFromContext(Context context, CredentialManager credentialManager) {
        new AuthPreference(context).clearToken();
        credentialManager.clearSession();
        tokenStorage.clearCredentials();
        userStore.clearSession();
        sessionPreference.clearSessionData();
        PeldavikApplication.Companion.terminate();

        Intent goHome = new Intent(context, MainV3Activity.class);
        goHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(goHome);
    }
}
