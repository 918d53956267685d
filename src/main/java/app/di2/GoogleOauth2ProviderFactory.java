package app.di2;

import javax.inject.Provider;

/**
 * Yields the Google OAuth2 provider from Auth0Module. The account provider is consulted on every
 * get(), and nothing is held between calls.
 */
public final class GoogleOauth2ProviderFactory implements Provider {
  private final Auth0Module module;

  private final Provider<account.Account> accountProvider;

  public GoogleOauth2ProviderFactory(Auth0Module module, Provider<account.Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.auth0.android.provider.c_2.a_2 get() {
    return proxyProvideGoogleOauth2Provider(module, accountProvider.get());
  }

  public static GoogleOauth2ProviderFactory create(Auth0Module module,
      Provider<account.Account> accountProvider) {
    return new GoogleOauth2ProviderFactory(module, accountProvider);
  }

  /**
   * Static path for a caller that already has the account.
   */
  public static com.auth0.android.provider.c_2.a_2 proxyProvideGoogleOauth2Provider(
      Auth0Module instance, account.Account account) {
    return dagger.internal.b_2.d(instance.provideGoogleOauth2Provider(account));
  }
}
