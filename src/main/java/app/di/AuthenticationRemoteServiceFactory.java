/*
 * Turns a Retrofit instance from its provider into an AuthenticationRemoteService through
 * RemoteServiceModule2.provideAuthenticationService, fetching Retrofit only when get() runs.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.data_source.remote.authentication.AuthenticationRemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticationRemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticationRemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AuthenticationRemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthenticationRemoteServiceFactory(module, retrofitProvider);
  }

  public static AuthenticationRemoteService proxyProvideAuthenticationRemoteService(
      RemoteServiceModule2 instance, Retrofit retrofit) {
    // The static form lets callers that already hold a Retrofit skip the provider; a null from the
    // module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationService(retrofit));
  }

  @Override
  public AuthenticationRemoteService get() {
    // Nothing is cached here, so every call asks the module for a service again.
    return proxyProvideAuthenticationRemoteService(module, retrofitProvider.get());
  }
}
