package app.di2;

import javax.inject.Provider;

/**
 * Builds the SMS login provider through Auth0Module.provideSmsProvider. The account is fetched
 * again on every get(), and nothing is stored here.
 */
public final class SmsProviderFactory implements Provider {
  private final Auth0Module module;

  private final Provider<account.Account> accountProvider;

  public SmsProviderFactory(Auth0Module module, Provider<account.Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.auth0.android.provider.c_2.a_2 get() {
    return proxyProvideSmsProvider(module, accountProvider.get());
  }

  public static SmsProviderFactory create(Auth0Module module,
      Provider<account.Account> accountProvider) {
    return new SmsProviderFactory(module, accountProvider);
  }

  public static com.auth0.android.provider.c_2.a_2 proxyProvideSmsProvider(
      Auth0Module instance, account.Account account) {
    return dagger.internal.b_2.d(instance.provideSmsProvider(account));
  }
}
