package app.di2;

import javax.inject.Provider;

/**
 * Builds the Twitter login provider through Auth0Module.provideTwitterProvider. The account is
 * looked up again on each get() and is the only input besides the module.
 */
public final class TwitterProviderFactory implements Provider {
  private final Auth0Module module;

  private final Provider<account.Account> accountProvider;

  public TwitterProviderFactory(Auth0Module module, Provider<account.Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.auth0.android.provider.c_2.a_2 get() {
    return proxyProvideTwitterProvider(module, accountProvider.get());
  }

  public static TwitterProviderFactory create(Auth0Module module,
      Provider<account.Account> accountProvider) {
    return new TwitterProviderFactory(module, accountProvider);
  }

  public static com.auth0.android.provider.c_2.a_2 proxyProvideTwitterProvider(
      Auth0Module instance, account.Account account) {
    return dagger.internal.b_2.d(instance.provideTwitterProvider(account));
  }
}
