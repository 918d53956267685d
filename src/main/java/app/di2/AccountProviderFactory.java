/*
 * Builds a WebAuthProvider.Builder on demand from Auth0Module.provideFacebookProvider, using the
 * Auth0 account that accountProvider yields at call time. The static provideAuthProvider lets code
 * that already holds an account skip the provider objects.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountProviderFactory implements Provider {
  private final Auth0Module module;

  private final Provider<com.auth0.android.Auth0> accountProvider;

  public AccountProviderFactory(Auth0Module module, Provider<com.auth0.android.Auth0> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  public static AccountProviderFactory create(Auth0Module module,
      Provider<com.auth0.android.Auth0> accountProvider) {
    return new AccountProviderFactory(module, accountProvider);
  }

  public static com.auth0.android.provider.WebAuthProvider.Builder provideAuthProvider(Auth0Module instance,
      com.auth0.android.Auth0 account) {
    // A null result from the module becomes a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookProvider(account));
  }

  @Override
  public com.auth0.android.provider.WebAuthProvider.Builder get() {
    return provideAuthProvider(module, accountProvider.get());
  }
}
