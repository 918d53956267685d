/*
 * Hands out Firebase entry points: the default FirebaseAuth, FirebaseDatabase and
 * FirebaseRemoteConfig, a FirebaseAnalytics bound to the given Context, and five
 * DatabaseReferences that are fixed child paths of the supplied database. All methods are marked
 * @Singleton. Because the references share one type, each carries a distinct @Named qualifier so
 * injection sites can choose among them.
 */
package app.di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import javax.inject.Named;
import javax.inject.Singleton;

public class FirebaseModule {
  @Singleton
  FirebaseAuth provideFirebaseAuth() {
    return FirebaseAuth.getInstance();
  }

  @Singleton
  FirebaseAnalytics provideFirebaseAnalytics(Context appContext) {
    return FirebaseAnalytics.getInstance(appContext);
  }

  /**
   * getReference resolves a path from the database root, so each string here and in the methods
   * below names a top-level node.
   */
  @Named("id.co.obrolia.database_app_version")
  @Singleton
  DatabaseReference provideAppVersionReference(FirebaseDatabase firebaseDatabase) {
    return firebaseDatabase.getReference("AppVersion");
  }

  @Named("id.co.obrolia.database_referral")
  @Singleton
  DatabaseReference provideReferralReference(FirebaseDatabase firebaseDatabase) {
    return firebaseDatabase.getReference("Referral");
  }

  @Named("id.co.obrolia.database_configurable")
  @Singleton
  DatabaseReference provideConfigurableReference(FirebaseDatabase firebaseDatabase) {
    return firebaseDatabase.getReference("Configurable");
  }

  @Named("id.co.obrolia.database_maintenance")
  @Singleton
  DatabaseReference provideMaintenanceReference(FirebaseDatabase firebaseDatabase) {
    return firebaseDatabase.getReference("UnderMaintenance");
  }

  @Named("id.co.obrolia.database_version")
  @Singleton
  DatabaseReference provideVersionReference(FirebaseDatabase firebaseDatabase) {
    return firebaseDatabase.getReference("Version");
  }

  @Singleton
  FirebaseDatabase provideFirebaseDatabase() {
    return FirebaseDatabase.getInstance();
  }

  @Singleton
  FirebaseRemoteConfig provideRemoteConfig() {
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    // With a 3600-second minimum fetch interval, any fetch within an hour of the last successful
    // one returns cached values.
    FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(3600L)
        .build();
    // setConfigSettingsAsync returns a Task that is not awaited, so the instance can be returned
    // before the interval setting has been applied.
    remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
    return remoteConfig;
  }
}
