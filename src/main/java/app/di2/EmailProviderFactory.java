package app.di2;

import javax.inject.Provider;

/**
 * Builds the email login provider through Auth0Module.provideEmailProvider. The account is fetched
 * again on every get(), and no result is stored here.
 */
public final class EmailProviderFactory implements Provider {
  private final Auth0Module module;

  private final Provider<account.Account> accountProvider;

  public EmailProviderFactory(Auth0Module module, Provider<account.Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.auth0.android.provider.c_2.a_2 get() {
    return proxyProvideEmailProvider(module, accountProvider.get());
  }

  public static EmailProviderFactory create(Auth0Module module,
      Provider<account.Account> accountProvider) {
    return new EmailProviderFactory(module, accountProvider);
  }

  public static com.auth0.android.provider.c_2.a_2 proxyProvideEmailProvider(
      Auth0Module instance, account.Account account) {
    return dagger.internal.b_2.d(instance.provideEmailProvider(account));
  }
}
