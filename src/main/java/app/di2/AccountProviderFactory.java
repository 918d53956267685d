package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an auth provider through Auth0Module.provideFacebookProvider from the injected account.
 */
public final class AccountProviderFactory implements Provider {
  private final Auth0Module module;

  private final Provider<o0.a_2> accountProvider;

  public AccountProviderFactory(Auth0Module module, Provider<o0.a_2> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  public static AccountProviderFactory create(Auth0Module module,
      Provider<o0.a_2> accountProvider) {
    return new AccountProviderFactory(module, accountProvider);
  }

  /**
   * Same name and return type as in AccountAuthProviderFactory, yet this one calls
   * provideFacebookProvider. Check the class before reusing it.
   */
  public static com.auth0.android.provider.c_2.a_2 provideAuthProvider(Auth0Module instance,
      o0.a_2 account) {
    return Preconditions.d(instance.provideFacebookProvider(account));
  }

  @Override
  public com.auth0.android.provider.c_2.a_2 get() {
    return provideAuthProvider(module, accountProvider.get());
  }
}
