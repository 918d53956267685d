/*
 * Supplies an AuthenticationTokenFetcher. Each get() fetches an AuthenticationRepository from the
 * held provider and passes it, with the module, to provide, which calls
 * provideAuthenticationTokenFetcher and fails fast on null. Nothing is cached, so every call
 * repeats both steps.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticationRepositoryFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public AuthenticationRepositoryFactory(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AuthenticationTokenFetcher get() {
    return provide(module, authenticationRepositoryProvider.get());
  }

  public static AuthenticationRepositoryFactory create(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AuthenticationRepositoryFactory(module, authenticationRepositoryProvider);
  }

  /**
   * Both get() and direct static callers use this method, so both paths get the same non-null
   * check. A null from the module becomes a NullPointerException.
   */
  public static AuthenticationTokenFetcher provide(UseCaseModule2 instance,
      AuthenticationRepository authenticationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationTokenFetcher(authenticationRepository));
  }
}
