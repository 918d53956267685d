package token;

import com.peldavik.commons.core.network.retrofit.api.RefreshTokenService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a RefreshTokenRepository around the service from its provider, a new one on every get().
 */
public final class RefreshTokenRepositoryFactory implements Factory<RefreshTokenRepository> {
  private final Provider<RefreshTokenService> serviceProvider;

  public RefreshTokenRepositoryFactory(Provider<RefreshTokenService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RefreshTokenRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static RefreshTokenRepositoryFactory create(Provider<RefreshTokenService> serviceProvider) {
    return new RefreshTokenRepositoryFactory(serviceProvider);
  }

  public static RefreshTokenRepository newInstance(RefreshTokenService service) {
    return new RefreshTokenRepository(service);
  }
}
