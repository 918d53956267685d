/*
 * Supplies a TokenRefreshInterceptor by passing a RefreshTokenRepository from the injected
 * provider to NetworkModule.provideAuthInterceptor. The interceptor produced here is the type that
 * LoggingHttpClientFactory and SecureHttpClientFactory take.
 */
package app.network;

import dagger.internal.Preconditions;

import di.interceptor.TokenRefreshInterceptor;

import javax.inject.Provider;

import token.RefreshTokenRepository;

public final class SessionStoreFactory implements Provider<TokenRefreshInterceptor> {
  private final NetworkModule module;

  private final Provider<RefreshTokenRepository> preferencesProvider;

  public SessionStoreFactory(NetworkModule module,
      Provider<RefreshTokenRepository> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TokenRefreshInterceptor get() {
    // The repository is fetched on every call, before the module runs. A null interceptor from the
    // module raises NullPointerException.
    return provideSessionStore(module, preferencesProvider.get());
  }

  public static SessionStoreFactory create(NetworkModule module,
      Provider<RefreshTokenRepository> preferencesProvider) {
    return new SessionStoreFactory(module, preferencesProvider);
  }

  public static TokenRefreshInterceptor provideSessionStore(NetworkModule instance,
      RefreshTokenRepository preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor(preferences));
  }
}
