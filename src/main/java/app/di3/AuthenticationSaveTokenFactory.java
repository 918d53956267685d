package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.AuthenticationTokenFetchingUseCase;
import authentication.usecase.SaveAuthTokenUseCase;
import dagger.internal.Preconditions;
import app.dispatch.e0_2;
import javax.inject.Provider;

/**
 * Provider for AuthenticationTokenFetchingUseCase. One of its inputs is SaveAuthTokenUseCase, the
 * type that SaveAuthenticationTokenFactory produces.
 */
public final class AuthenticationSaveTokenFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SaveAuthTokenUseCase> saveTokenUseCaseProvider;

  private final Provider<e0_2> dispatcherProvider;

  public AuthenticationSaveTokenFactory(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SaveAuthTokenUseCase> saveAuthenticationTokenUseCaseProvider,
      Provider<e0_2> dispatcherProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.saveTokenUseCaseProvider = saveAuthenticationTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AuthenticationTokenFetchingUseCase get() {
    // The repository, the save-token use case and e0_2 are resolved in that order on each call. If
    // one provider throws, the later ones are not asked.
    return provide(module, authenticationRepositoryProvider.get(), saveTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static AuthenticationSaveTokenFactory create(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SaveAuthTokenUseCase> saveAuthenticationTokenUseCaseProvider,
      Provider<e0_2> dispatcherProvider) {
    return new AuthenticationSaveTokenFactory(module, authenticationRepositoryProvider, saveAuthenticationTokenUseCaseProvider, dispatcherProvider);
  }

  /**
   * Argument order must match provideAuthenticationTokenFetchingUseCase.
   */
  public static AuthenticationTokenFetchingUseCase provide(UseCaseModule2 instance,
      AuthenticationRepository authenticationRepository,
      SaveAuthTokenUseCase saveAuthenticationTokenUseCase, e0_2 dispatcher) {
    return Preconditions.d(instance.provideAuthenticationTokenFetchingUseCase(authenticationRepository, saveAuthenticationTokenUseCase, dispatcher));
  }
}
