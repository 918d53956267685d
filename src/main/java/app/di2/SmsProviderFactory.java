/*
 * Supplies the WebAuthProvider.Builder from the module's provideSmsProvider, given an Auth0
 * account taken from an injected provider. get() resolves the account and hands it to the static
 * proxy, which rejects a null builder.
 */
package app.di2;

import javax.inject.Provider;

public final class SmsProviderFactory implements Provider {
  private final Auth0Module module;

  private final Provider<com.auth0.android.Auth0> accountProvider;

  public SmsProviderFactory(Auth0Module module, Provider<com.auth0.android.Auth0> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.auth0.android.provider.WebAuthProvider.Builder get() {
    // The account provider is consulted on each call, so every builder reflects the account that
    // the provider returns then.
    return proxyProvideSmsProvider(module, accountProvider.get());
  }

  public static SmsProviderFactory create(Auth0Module module,
      Provider<com.auth0.android.Auth0> accountProvider) {
    return new SmsProviderFactory(module, accountProvider);
  }

  public static com.auth0.android.provider.WebAuthProvider.Builder proxyProvideSmsProvider(
      Auth0Module instance, com.auth0.android.Auth0 account) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSmsProvider(account));
  }
}
