package app.auth3;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.c_2;
import com.google.firebase.database.e_2;
import com.google.firebase.remoteconfig.f_2;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class FirebaseManager {
    private FirebaseAnalytics analytics;
    private f_2 firebaseConfig;
    private e_2 firebaseDatabase;
    private c_2 databaseAppVersion;
    private c_2 databaseReferral;
    private c_2 databaseMaintenance;
    private c_2 databaseConfigurable;
    private c_2 databaseVersion;
    private FirebaseAuth firebaseAuth;

    @Inject
    public FirebaseManager(FirebaseAnalytics analytics,
                           f_2 fireConfig,
                           e_2 fireDatabase,
                           FirebaseAuth fireAuth,
                           @Named("id.co.obrolia.database_app_version") c_2 appVersion,
                           @Named("id.co.obrolia.database_referral") c_2 referral,
                           @Named("id.co.obrolia.database_maintenance") c_2 maintance,
                           @Named("id.co.obrolia.database_configurable") c_2 configurable,
                           @Named("id.co.obrolia.database_version") c_2 version){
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
     * The same name is passed as both the screen name and the screen class override, so analytics
     * records identical values in both fields.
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

    public f_2 getRemoteConfig() {
        return firebaseConfig;
    }

    public e_2 getDatabase() {
        return firebaseDatabase;
    }
}
