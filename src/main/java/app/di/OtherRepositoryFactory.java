/*
 * Wraps an OtherRemoteService into an AppConfigRemoteSource using
 * RemoteServiceModule.provideOtherRepository, resolving the service from its provider on every
 * get().
 */
package app.di;

import di.RemoteServiceModule;

import appconfig.AppConfigRemoteSource;
import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.other.OtherRemoteService;

import javax.inject.Provider;

public final class OtherRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  /**
   * Provides the only dependency; its type matches what OtherRemoteServiceFactory returns.
   */
  private final Provider<OtherRemoteService> otherRemoteServiceProvider;

  public OtherRepositoryFactory(RemoteServiceModule module,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    this.module = module;
    this.otherRemoteServiceProvider = otherRemoteServiceProvider;
  }

  public static OtherRepositoryFactory create(RemoteServiceModule module,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    return new OtherRepositoryFactory(module, otherRemoteServiceProvider);
  }

  public static AppConfigRemoteSource proxyProvideOtherRepository(RemoteServiceModule instance,
      OtherRemoteService otherRemoteService) {
    // Rejects a null AppConfigRemoteSource with NullPointerException, so consumers need no null
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherRepository(otherRemoteService));
  }

  @Override
  public AppConfigRemoteSource get() {
    // No instance is cached here, so repeated calls reach the module each time.
    return proxyProvideOtherRepository(module, otherRemoteServiceProvider.get());
  }
}
