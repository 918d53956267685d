/*
 * Supplies a WebAuthProvider.Builder by taking an Auth0 account from the injected provider and
 * passing it to Auth0Module.provideChangePinProvider. Nothing is cached here: every get() asks the
 * account provider again and calls the module method again.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountAuthProviderFactory implements Provider {
  private final Auth0Module module;

  private final Provider<com.auth0.android.Auth0> accountProvider;

  public AccountAuthProviderFactory(Auth0Module module, Provider<com.auth0.android.Auth0> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  public static AccountAuthProviderFactory create(Auth0Module module,
      Provider<com.auth0.android.Auth0> accountProvider) {
    return new AccountAuthProviderFactory(module, accountProvider);
  }

  public static com.auth0.android.provider.WebAuthProvider.Builder provideAuthProvider(Auth0Module instance,
      com.auth0.android.Auth0 account) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null builder never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideChangePinProvider(account));
  }

  @Override
  public com.auth0.android.provider.WebAuthProvider.Builder get() {
    return provideAuthProvider(module, accountProvider.get());
  }
}
