/*
 * Turns an OtherRemoteService into the LabelRemoteDataSource that RemoteServiceModule's
 * provideNotificationRepository returns. The service is read from its provider on each get() call.
 * The static provideOtherRemoteService needs no factory instance and holds the null check.
 */
package app.di;

import di.RemoteServiceModule;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.other.OtherRemoteService;
import label.remote.LabelRemoteDataSource;

import javax.inject.Provider;

public final class OtherRemoteServiceFactory2 implements Provider {
  private final RemoteServiceModule module;

  private final Provider<OtherRemoteService> otherRemoteServiceProvider;

  public OtherRemoteServiceFactory2(RemoteServiceModule module,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    this.module = module;
    this.otherRemoteServiceProvider = otherRemoteServiceProvider;
  }

  public static OtherRemoteServiceFactory2 create(RemoteServiceModule module,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    return new OtherRemoteServiceFactory2(module, otherRemoteServiceProvider);
  }

  public static LabelRemoteDataSource provideOtherRemoteService(RemoteServiceModule module,
      OtherRemoteService otherRemoteService) {
    // The result is whatever provideNotificationRepository returns, typed as
    // LabelRemoteDataSource; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationRepository(otherRemoteService));
  }

  @Override
  public LabelRemoteDataSource get() {
    // Resolves the remote service on every call, so the module method runs once per get().
    return provideOtherRemoteService(module, otherRemoteServiceProvider.get());
  }
}
