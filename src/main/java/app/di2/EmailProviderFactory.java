/*
 * Supplies the WebAuthProvider.Builder returned by the module's provideEmailProvider, built from
 * an Auth0 account that an injected provider supplies. get() resolves the account and passes it
 * through the static proxy, which rejects a null builder.
 */
package app.di2;

import javax.inject.Provider;

public final class EmailProviderFactory implements Provider {
  private final Auth0Module module;

  private final Provider<com.auth0.android.Auth0> accountProvider;

  public EmailProviderFactory(Auth0Module module, Provider<com.auth0.android.Auth0> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.auth0.android.provider.WebAuthProvider.Builder get() {
    // The account provider is queried on each get(), so each builder comes from the account that
    // provider returns at that moment.
    return proxyProvideEmailProvider(module, accountProvider.get());
  }

  public static EmailProviderFactory create(Auth0Module module,
      Provider<com.auth0.android.Auth0> accountProvider) {
    return new EmailProviderFactory(module, accountProvider);
  }

  public static com.auth0.android.provider.WebAuthProvider.Builder proxyProvideEmailProvider(
      Auth0Module instance, com.auth0.android.Auth0 account) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEmailProvider(account));
  }
}
