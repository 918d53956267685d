/*
 * Supplies the WebAuthProvider.Builder that the module's provideTwitterProvider builds from an
 * Auth0 account. get() resolves the account from the stored provider and routes it through the
 * static proxy, which refuses a null builder.
 */
package app.di2;

import javax.inject.Provider;

public final class TwitterProviderFactory implements Provider {
  private final Auth0Module module;

  private final Provider<com.auth0.android.Auth0> accountProvider;

  public TwitterProviderFactory(Auth0Module module, Provider<com.auth0.android.Auth0> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.auth0.android.provider.WebAuthProvider.Builder get() {
    // The account is fetched anew on every call, so this factory keeps neither the account nor the
    // builder.
    return proxyProvideTwitterProvider(module, accountProvider.get());
  }

  public static TwitterProviderFactory create(Auth0Module module,
      Provider<com.auth0.android.Auth0> accountProvider) {
    return new TwitterProviderFactory(module, accountProvider);
  }

  public static com.auth0.android.provider.WebAuthProvider.Builder proxyProvideTwitterProvider(
      Auth0Module instance, com.auth0.android.Auth0 account) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTwitterProvider(account));
  }
}
