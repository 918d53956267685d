package component;

import android.app.Application;
import android.content.Context;

import app.auth3.ContextHolder;
import app.auth3.ContextStoreProvider;
import app.auth3.ExternalServices;
import app.auth3.ExternalServicesFactory;
import app.auth3.FirebaseManager;
import app.auth3.FirebaseManagerFactory;
import app.di2.AGConnectAuthFactory;
import app.di2.AGConnectConfigFactory;
import app.di2.ArchiveDatabaseReferenceFactory;
import app.di2.BackupDatabaseReferenceFactory;
import app.di2.ContextFactory;
import app.di2.ContextModule;
import app.di2.DatabaseFactory;
import app.di2.FirebaseAnalyticsFactory;
import app.di2.FirebaseAuthFactory;
import app.di2.FirebaseDatabaseReferenceFactory;
import app.di2.FirebaseDatabaseReferenceFactory2;
import app.di2.FirebaseModule;
import app.di2.HiAnalyticsInstanceFactory;
import app.di2.HuaweiServicesModule;
import app.di2.RemoteConfigFactory;
import app.di2.SecondaryDatabaseReferenceFactory;
import app.preference.AppPreference;
import app.preference.AppPreference_Factory;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.remoteconfig.AGConnectConfig;
import com.huawei.hms.analytics.HiAnalyticsInstance;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated form of the BoosterModule component. Singletons are wrapped in DoubleCheck, so each is
 * built once, on first use.
 */
public final class DaggerBoosterModule implements BoosterModule {
  private Provider<Context> provideContextProvider;

  private Provider<AppPreference> appPreferenceProvider;

  private Provider<ContextHolder> contextHolderProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;

  private Provider<FirebaseDatabase> provideFirebaseDatabaseProvider;

  private Provider<FirebaseAuth> provideFirebaseAuthProvider;

  private Provider<DatabaseReference> provideAppVersionReferenceProvider;

  private Provider<DatabaseReference> provideReferralReferenceProvider;

  private Provider<DatabaseReference> provideMaintenanceReferenceProvider;

  private Provider<DatabaseReference> provideConfigurableReferenceProvider;

  private Provider<DatabaseReference> provideVersionReferenceProvider;

  private Provider<FirebaseManager> firebaseManagerProvider;

  private Provider<HiAnalyticsInstance> provideAnalyticsProvider;

  private Provider<AGConnectConfig> provideHuaweiRemoteConfigProvider;

  private Provider<AGConnectAuth> provideAuthProvider;

  private Provider<ExternalServices> externalServicesProvider;

  private DaggerBoosterModule(ContextModule contextModuleParam,
      FirebaseModule firebaseModuleParam, HuaweiServicesModule huaweiServicesModuleParam,
      Application applicationParam) {
    initialize(contextModuleParam, firebaseModuleParam, huaweiServicesModuleParam,
        applicationParam);
  }

  public static BoosterModule.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ContextModule contextModuleParam,
      final FirebaseModule firebaseModuleParam,
      final HuaweiServicesModule huaweiServicesModuleParam, final Application applicationParam) {
    // Each provider takes the ones above it, so the order of these lines matters.
    this.provideContextProvider = ContextFactory.create(contextModuleParam);
    this.appPreferenceProvider = DoubleCheck.provider(AppPreference_Factory.create(provideContextProvider));
    this.contextHolderProvider = DoubleCheck.provider(ContextStoreProvider.create(provideContextProvider));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalyticsFactory.create(firebaseModuleParam, provideContextProvider));
    this.provideRemoteConfigProvider = DoubleCheck.provider(RemoteConfigFactory.create(firebaseModuleParam));
    this.provideFirebaseDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(firebaseModuleParam));
    this.provideFirebaseAuthProvider = DoubleCheck.provider(FirebaseAuthFactory.create(firebaseModuleParam));
    // The five named references all come from the one FirebaseDatabase above.
    this.provideAppVersionReferenceProvider = DoubleCheck.provider(FirebaseDatabaseReferenceFactory.create(firebaseModuleParam, provideFirebaseDatabaseProvider));
    this.provideReferralReferenceProvider = DoubleCheck.provider(BackupDatabaseReferenceFactory.create(firebaseModuleParam, provideFirebaseDatabaseProvider));
    this.provideMaintenanceReferenceProvider = DoubleCheck.provider(SecondaryDatabaseReferenceFactory.create(firebaseModuleParam, provideFirebaseDatabaseProvider));
    this.provideConfigurableReferenceProvider = DoubleCheck.provider(FirebaseDatabaseReferenceFactory2.create(firebaseModuleParam, provideFirebaseDatabaseProvider));
    this.provideVersionReferenceProvider = DoubleCheck.provider(ArchiveDatabaseReferenceFactory.create(firebaseModuleParam, provideFirebaseDatabaseProvider));
    this.firebaseManagerProvider = DoubleCheck.provider(FirebaseManagerFactory.create(provideFirebaseAnalyticsProvider, provideRemoteConfigProvider, provideFirebaseDatabaseProvider, provideFirebaseAuthProvider, provideAppVersionReferenceProvider, provideReferralReferenceProvider, provideMaintenanceReferenceProvider, provideConfigurableReferenceProvider, provideVersionReferenceProvider));
    this.provideAnalyticsProvider = DoubleCheck.provider(HiAnalyticsInstanceFactory.create(huaweiServicesModuleParam, provideContextProvider));
    this.provideHuaweiRemoteConfigProvider = DoubleCheck.provider(AGConnectConfigFactory.create(huaweiServicesModuleParam));
    this.provideAuthProvider = DoubleCheck.provider(AGConnectAuthFactory.create(huaweiServicesModuleParam));
    this.externalServicesProvider = DoubleCheck.provider(ExternalServicesFactory.create(provideAnalyticsProvider, provideHuaweiRemoteConfigProvider, provideAuthProvider));
  }

  @Override
  public AppPreference getAppPreference() {
    return appPreferenceProvider.get();
  }

  @Override
  public ContextHolder getContextHolder() {
    return contextHolderProvider.get();
  }

  @Override
  public FirebaseManager getFirebaseManager() {
    return firebaseManagerProvider.get();
  }

  @Override
  public ExternalServices getExternalServices() {
    return externalServicesProvider.get();
  }

  private static final class Builder implements BoosterModule.Builder {
    private ContextModule contextModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder contextModule(ContextModule module) {
      this.contextModule = Preconditions.checkNotNull(module);
      return this;
    }

    /** Both the Application and the ContextModule must be set before this call. */
    @Override
    public BoosterModule build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Modules with a no-argument constructor need no setter: the builder makes them.
      return new DaggerBoosterModule(contextModule, new FirebaseModule(), new HuaweiServicesModule(),
          application);
    }
  }
}
