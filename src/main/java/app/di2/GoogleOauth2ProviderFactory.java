/*
 * Supplies the WebAuthProvider.Builder that the module's provideGoogleOauth2Provider builds from
 * an Auth0 account. get() obtains the account from the stored provider and routes it through the
 * static proxy, which refuses a null builder with NullPointerException.
 */
package app.di2;

import javax.inject.Provider;

public final class GoogleOauth2ProviderFactory implements Provider {
  private final Auth0Module module;

  private final Provider<com.auth0.android.Auth0> accountProvider;

  public GoogleOauth2ProviderFactory(Auth0Module module, Provider<com.auth0.android.Auth0> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.auth0.android.provider.WebAuthProvider.Builder get() {
    // The account is fetched again on every call rather than kept, so a provider that yields
    // different accounts gives differently built builders.
    return proxyProvideGoogleOauth2Provider(module, accountProvider.get());
  }

  public static GoogleOauth2ProviderFactory create(Auth0Module module,
      Provider<com.auth0.android.Auth0> accountProvider) {
    return new GoogleOauth2ProviderFactory(module, accountProvider);
  }

  public static com.auth0.android.provider.WebAuthProvider.Builder proxyProvideGoogleOauth2Provider(
      Auth0Module instance, com.auth0.android.Auth0 account) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGoogleOauth2Provider(account));
  }
}
