// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, which no registry serves. Only the called members.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    protected FirebaseRemoteConfig() {
    }

    /** One instance for the default app, as the SDK gives. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** No value was fetched, so every key reads as the SDK's default string, "". */
    public String getString(String key) {
        return "";
    }

    /** Completes at once without new values (no Firebase server here). */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
