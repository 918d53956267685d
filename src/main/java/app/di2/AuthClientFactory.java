/*
 * Bridges Auth0Module into the injection graph: get() resolves an Auth0 instance first and only
 * then calls the module through proxyProvideAuthClient. Any failure in accountProvider therefore
 * surfaces before the module runs.
 */
package app.di2;

import com.auth0.android.Auth0;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls Auth0Module.provideSmstselProvider with the Account from accountProvider on every get().
 * Nothing is cached here.
 */
public final class AuthClientFactory implements Provider {
  private final Auth0Module module;

  private final Provider<Auth0> accountProvider;

  public AuthClientFactory(Auth0Module module, Provider<Auth0> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  public static AuthClientFactory create(Auth0Module module, Provider<Auth0> accountProvider) {
    return new AuthClientFactory(module, accountProvider);
  }

  /**
   * Static path for callers that already hold a module and an Auth0. A null builder from the
   * module fails here with Dagger's NullPointerException rather than reaching an injection site.
   */
  public static com.auth0.android.provider.WebAuthProvider.Builder proxyProvideAuthClient(Auth0Module instance,
      Auth0 account) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmstselProvider(account));
  }

  @Override
  public com.auth0.android.provider.WebAuthProvider.Builder get() {
    return proxyProvideAuthClient(module, accountProvider.get());
  }
}
