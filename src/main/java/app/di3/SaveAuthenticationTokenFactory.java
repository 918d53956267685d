/*
 * Supplies a SaveAuthTokenUseCase. Each get() resolves an AuthenticationRepository and passes it,
 * with the module, to provide, which calls provideSaveAuthTokenUseCase. The result has the type
 * AuthenticationSaveTokenFactory takes as its second input.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.SaveAuthTokenUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SaveAuthenticationTokenFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public SaveAuthenticationTokenFactory(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public SaveAuthTokenUseCase get() {
    return provide(module, authenticationRepositoryProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static SaveAuthenticationTokenFactory create(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new SaveAuthenticationTokenFactory(module, authenticationRepositoryProvider);
  }

  /**
   * A null from the module throws NullPointerException here instead of being returned.
   */
  public static SaveAuthTokenUseCase provide(UseCaseModule2 instance,
      AuthenticationRepository authenticationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveAuthTokenUseCase(authenticationRepository));
  }
}
