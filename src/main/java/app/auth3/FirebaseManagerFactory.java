package app.auth3;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

/**
 * Provider for FirebaseManager. Nothing is cached here; each get() resolves all nine providers and
 * constructs a new FirebaseManager.
 */
public final class FirebaseManagerFactory implements Provider {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<com.google.firebase.remoteconfig.f_2> firebaseConfigProvider;

  private final Provider<com.google.firebase.database.e_2> firebaseDatabaseProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * The five providers from here down share one type, so only their position tells them apart.
   */
  private final Provider<com.google.firebase.database.c_2> databaseAppVersionProvider;

  private final Provider<com.google.firebase.database.c_2> databaseReferralProvider;

  private final Provider<com.google.firebase.database.c_2> databaseMaintenanceProvider;

  private final Provider<com.google.firebase.database.c_2> databaseConfigurableProvider;

  private final Provider<com.google.firebase.database.c_2> databaseVersionProvider;

  /**
   * The last five parameters must follow FirebaseManager's constructor order: app version,
   * referral, maintenance, configurable, version. Swapping two of them still compiles but wires
   * the wrong value.
   */
  public FirebaseManagerFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<com.google.firebase.remoteconfig.f_2> firebaseConfigProvider,
      Provider<com.google.firebase.database.e_2> firebaseDatabaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<com.google.firebase.database.c_2> databaseAppVersionProvider,
      Provider<com.google.firebase.database.c_2> databaseReferralProvider,
      Provider<com.google.firebase.database.c_2> databaseMaintenanceProvider,
      Provider<com.google.firebase.database.c_2> databaseConfigurableProvider,
      Provider<com.google.firebase.database.c_2> databaseVersionProvider) {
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
      Provider<com.google.firebase.remoteconfig.f_2> firebaseConfigProvider,
      Provider<com.google.firebase.database.e_2> firebaseDatabaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<com.google.firebase.database.c_2> databaseAppVersionProvider,
      Provider<com.google.firebase.database.c_2> databaseReferralProvider,
      Provider<com.google.firebase.database.c_2> databaseMaintenanceProvider,
      Provider<com.google.firebase.database.c_2> databaseConfigurableProvider,
      Provider<com.google.firebase.database.c_2> databaseVersionProvider) {
    return new FirebaseManagerFactory(firebaseAnalyticsProvider, firebaseConfigProvider, firebaseDatabaseProvider, firebaseAuthProvider, databaseAppVersionProvider, databaseReferralProvider, databaseMaintenanceProvider, databaseConfigurableProvider, databaseVersionProvider);
  }

  /**
   * Forwards by position; the same five-way ordering rule applies to the c_2 arguments.
   */
  public static FirebaseManager newInstance(FirebaseAnalytics analytics,
      com.google.firebase.remoteconfig.f_2 fireConfig,
      com.google.firebase.database.e_2 fireDatabase, FirebaseAuth fireAuth,
      com.google.firebase.database.c_2 appVersion, com.google.firebase.database.c_2 referral,
      com.google.firebase.database.c_2 maintance,
      com.google.firebase.database.c_2 configurable, com.google.firebase.database.c_2 version) {
    return new FirebaseManager(analytics, fireConfig, fireDatabase, fireAuth, appVersion, referral, maintance, configurable, version);
  }

  @Override
  public FirebaseManager get() {
    // Providers are resolved in declaration order, and each result goes to the same position in
    // the constructor.
    return newInstance(firebaseAnalyticsProvider.get(), firebaseConfigProvider.get(), firebaseDatabaseProvider.get(), firebaseAuthProvider.get(), databaseAppVersionProvider.get(), databaseReferralProvider.get(), databaseMaintenanceProvider.get(), databaseConfigurableProvider.get(), databaseVersionProvider.get());
  }
}
