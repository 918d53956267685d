package app.di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FirebaseModule's FirebaseAnalytics for the graph's Context. Each get() asks the module
 * again; the component keeps the single instance.
 */
public final class FirebaseAnalyticsFactory implements Provider<FirebaseAnalytics> {
  private final FirebaseModule module;

  private final Provider<Context> appContextProvider;

  public FirebaseAnalyticsFactory(FirebaseModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  public static FirebaseAnalyticsFactory create(FirebaseModule module,
      Provider<Context> appContextProvider) {
    return new FirebaseAnalyticsFactory(module, appContextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(appContext));
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, appContextProvider.get());
  }
}
