package app.di2;

import account.Account;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls Auth0Module.provideAuthProvider with the Account from accountProvider on every get().
 * Nothing is cached here.
 */
public final class AuthClientFactory implements Provider {
  private final Auth0Module module;

  private final Provider<Account> accountProvider;

  public AuthClientFactory(Auth0Module module, Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  public static AuthClientFactory create(Auth0Module module, Provider<Account> accountProvider) {
    return new AuthClientFactory(module, accountProvider);
  }

  public static com.auth0.android.provider.c_2.a_2 proxyProvideAuthClient(Auth0Module instance,
      Account account) {
    return Preconditions.d(instance.provideAuthProvider(account));
  }

  @Override
  public com.auth0.android.provider.c_2.a_2 get() {
    return proxyProvideAuthClient(module, accountProvider.get());
  }
}
