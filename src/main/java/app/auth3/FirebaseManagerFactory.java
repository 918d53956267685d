/*
 * Assembles FirebaseManager objects from nine providers: four for Firebase service handles and
 * five for database references. The factory keeps only the providers. get() resolves each one once
 * per call and forwards the values in constructor order to newInstance, which calls the
 * FirebaseManager constructor. create() is a static alternative to the public constructor and does
 * the same wiring.
 */
package app.auth3;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

public final class FirebaseManagerFactory implements Provider {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> firebaseConfigProvider;

  private final Provider<com.google.firebase.database.FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * These five providers share the DatabaseReference type and differ only by position. The
   * argument order in create, the constructor, newInstance and get must therefore stay aligned.
   */
  private final Provider<com.google.firebase.database.DatabaseReference> databaseAppVersionProvider;

  private final Provider<com.google.firebase.database.DatabaseReference> databaseReferralProvider;

  private final Provider<com.google.firebase.database.DatabaseReference> databaseMaintenanceProvider;

  private final Provider<com.google.firebase.database.DatabaseReference> databaseConfigurableProvider;

  private final Provider<com.google.firebase.database.DatabaseReference> databaseVersionProvider;

  /**
   * Assigns the providers without invoking them, so no Firebase object is resolved until get() is
   * called.
   */
  public FirebaseManagerFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> firebaseConfigProvider,
      Provider<com.google.firebase.database.FirebaseDatabase> firebaseDatabaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<com.google.firebase.database.DatabaseReference> databaseAppVersionProvider,
      Provider<com.google.firebase.database.DatabaseReference> databaseReferralProvider,
      Provider<com.google.firebase.database.DatabaseReference> databaseMaintenanceProvider,
      Provider<com.google.firebase.database.DatabaseReference> databaseConfigurableProvider,
      Provider<com.google.firebase.database.DatabaseReference> databaseVersionProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.databaseAppVersionProvider = databaseAppVersionProvider;
    this.databaseReferralProvider = databaseReferralProvider;
    this.databaseMaintenanceProvider = databaseMaintenanceProvider;
    this.databaseConfigurableProvider = databaseConfigurableProvider;
    this.databaseVersionProvider = databaseVersionProvider;
  }

  public static FirebaseManagerFactory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> firebaseConfigProvider,
      Provider<com.google.firebase.database.FirebaseDatabase> firebaseDatabaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<com.google.firebase.database.DatabaseReference> databaseAppVersionProvider,
      Provider<com.google.firebase.database.DatabaseReference> databaseReferralProvider,
      Provider<com.google.firebase.database.DatabaseReference> databaseMaintenanceProvider,
      Provider<com.google.firebase.database.DatabaseReference> databaseConfigurableProvider,
      Provider<com.google.firebase.database.DatabaseReference> databaseVersionProvider) {
    return new FirebaseManagerFactory(firebaseAnalyticsProvider, firebaseConfigProvider, firebaseDatabaseProvider, firebaseAuthProvider, databaseAppVersionProvider, databaseReferralProvider, databaseMaintenanceProvider, databaseConfigurableProvider, databaseVersionProvider);
  }

  /**
   * Matches the FirebaseManager constructor order, with fireAuth fourth and the references
   * following as appVersion, referral, maintance, configurable, version. The last five are all
   * DatabaseReference, so swapping two of them still compiles, and would for example hand the
   * referral reference to the maintenance slot.
   */
  public static FirebaseManager newInstance(FirebaseAnalytics analytics,
      com.google.firebase.remoteconfig.FirebaseRemoteConfig fireConfig,
      com.google.firebase.database.FirebaseDatabase fireDatabase, FirebaseAuth fireAuth,
      com.google.firebase.database.DatabaseReference appVersion, com.google.firebase.database.DatabaseReference referral,
      com.google.firebase.database.DatabaseReference maintance,
      com.google.firebase.database.DatabaseReference configurable, com.google.firebase.database.DatabaseReference version) {
    return new FirebaseManager(analytics, fireConfig, fireDatabase, fireAuth, appVersion, referral, maintance, configurable, version);
  }

  @Override
  public FirebaseManager get() {
    // Resolves each of the nine providers once, in parameter order, and builds a new
    // FirebaseManager on every call. This method keeps no instance of its own.
    return newInstance(firebaseAnalyticsProvider.get(), firebaseConfigProvider.get(), firebaseDatabaseProvider.get(), firebaseAuthProvider.get(), databaseAppVersionProvider.get(), databaseReferralProvider.get(), databaseMaintenanceProvider.get(), databaseConfigurableProvider.get(), databaseVersionProvider.get());
  }
}
