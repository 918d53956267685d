/*
 * Builds an AnalyticRemoteDataSource by handing two EventTracker instances, one from each tracker
 * provider, to RemoteServiceModule.provideAnalyticsRepository, and rejects a null result.
 */
package app.di;

import di.RemoteServiceModule;

import analytic.AnalyticRemoteDataSource;
import analytics.EventTracker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  private final Provider<EventTracker> firebaseProvider;

  /**
   * Both tracker providers have the type EventTracker. Their order in the constructor and in
   * create() therefore decides which tracker lands in which module parameter, and swapped
   * arguments would still compile.
   */
  private final Provider<EventTracker> huaweiProvider;

  public AnalyticsRepositoryFactory(RemoteServiceModule module,
      Provider<EventTracker> firebaseProvider, Provider<EventTracker> huaweiProvider) {
    this.module = module;
    this.firebaseProvider = firebaseProvider;
    this.huaweiProvider = huaweiProvider;
  }

  public static AnalyticsRepositoryFactory create(RemoteServiceModule module,
      Provider<EventTracker> firebaseProvider, Provider<EventTracker> huaweiProvider) {
    return new AnalyticsRepositoryFactory(module, firebaseProvider, huaweiProvider);
  }

  public static AnalyticRemoteDataSource proxyProvideAnalyticsRepository(RemoteServiceModule instance,
      EventTracker firebase, EventTracker huawei) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsRepository(firebase, huawei));
  }

  @Override
  public AnalyticRemoteDataSource get() {
    // Java evaluates arguments left to right, so firebaseProvider is resolved before
    // huaweiProvider on each call.
    return proxyProvideAnalyticsRepository(module, firebaseProvider.get(), huaweiProvider.get());
  }
}
