/*
 * Holds one set of Firebase handles received through its injected constructor: analytics, remote
 * config, database, auth and five database references. It exposes the first four through getters
 * and offers a screen-tracking helper, so callers share these objects instead of obtaining them on
 * their own. Fields are assigned only in the constructor and no method here reassigns them.
 */
package app.auth3;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class FirebaseManager {
    private FirebaseAnalytics analytics;
    private FirebaseRemoteConfig firebaseConfig;
    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseAppVersion;
    private DatabaseReference databaseReferral;
    private DatabaseReference databaseMaintenance;
    private DatabaseReference databaseConfigurable;
    private DatabaseReference databaseVersion;
    private FirebaseAuth firebaseAuth;

    @Inject
    public FirebaseManager(FirebaseAnalytics analytics,
                           FirebaseRemoteConfig fireConfig,
                           FirebaseDatabase fireDatabase,
                           FirebaseAuth fireAuth,
                           @Named("id.co.obrolia.database_app_version") DatabaseReference appVersion,
                           @Named("id.co.obrolia.database_referral") DatabaseReference referral,
                           @Named("id.co.obrolia.database_maintenance") DatabaseReference maintance,
                           @Named("id.co.obrolia.database_configurable") DatabaseReference configurable,
                           @Named("id.co.obrolia.database_version") DatabaseReference version){
        this.analytics = analytics;
        this.firebaseConfig = fireConfig;
        this.firebaseDatabase = fireDatabase;
        this.databaseAppVersion = appVersion;
        this.databaseReferral = referral;
        this.databaseMaintenance = maintance;
        this.databaseConfigurable = configurable;
        this.databaseVersion = version;
        this.firebaseAuth = fireAuth;
    }

    /**
     * Passes name as both the screen name and the screen class override, so analytics shows the
     * same string in both fields for this Activity.
     */
    public void trackScreen(Activity activity, String name) {
        analytics.setCurrentScreen(activity, name, name);
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    public FirebaseAuth getAuth() {
        return firebaseAuth;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return firebaseConfig;
    }

    public FirebaseDatabase getDatabase() {
        return firebaseDatabase;
    }
}
