/*
 * Supplies AuthV2Api objects from a Provider of Authv2Service, calling the AuthV2Api constructor
 * each time.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.auth0_v2.Authv2Service;

import javax.inject.Provider;

public final class AuthV2ApiProvider implements Provider {
  private final Provider<Authv2Service> authV2ServiceProvider;

  public AuthV2ApiProvider(Provider<Authv2Service> authV2ServiceProvider) {
    this.authV2ServiceProvider = authV2ServiceProvider;
  }

  public static AuthV2ApiProvider create(Provider<Authv2Service> authV2ServiceProvider) {
    return new AuthV2ApiProvider(authV2ServiceProvider);
  }

  public static AuthV2Api newInstance(Authv2Service authV2Service) {
    return new AuthV2Api(authV2Service);
  }

  @Override
  public AuthV2Api get() {
    // Nothing is cached here: each get asks the service provider again and returns a new
    // AuthV2Api.
    return newInstance(authV2ServiceProvider.get());
  }
}
