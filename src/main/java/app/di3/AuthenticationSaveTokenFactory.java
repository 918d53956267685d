/*
 * Supplies an AuthenticationTokenFetchingUseCase built from three inputs: an
 * AuthenticationRepository, a SaveAuthTokenUseCase and a CoroutineDispatcher. The factory only
 * stores the module and the three providers. get() resolves them and forwards the values to the
 * static provide, which asks the module to build the use case and throws NullPointerException if
 * the module returns null.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.AuthenticationTokenFetchingUseCase;
import authentication.usecase.SaveAuthTokenUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class AuthenticationSaveTokenFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SaveAuthTokenUseCase> saveTokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The constructor only stores references and asks no provider for a value, so a provider that
   * would fail is not noticed until get() runs.
   */
  public AuthenticationSaveTokenFactory(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SaveAuthTokenUseCase> saveAuthenticationTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.saveTokenUseCaseProvider = saveAuthenticationTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AuthenticationTokenFetchingUseCase get() {
    // The repository, the save-token use case and CoroutineDispatcher are resolved in that order on each call. If
    // one provider throws, the later ones are not asked.
    return provide(module, authenticationRepositoryProvider.get(), saveTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same as calling the constructor; it adds no checks and no caching.
   */
  public static AuthenticationSaveTokenFactory create(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SaveAuthTokenUseCase> saveAuthenticationTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AuthenticationSaveTokenFactory(module, authenticationRepositoryProvider, saveAuthenticationTokenUseCaseProvider, dispatcherProvider);
  }

  /**
   * The dispatcher is passed through untouched to provideAuthenticationTokenFetchingUseCase; this
   * method does not use it itself.
   */
  public static AuthenticationTokenFetchingUseCase provide(UseCaseModule2 instance,
      AuthenticationRepository authenticationRepository,
      SaveAuthTokenUseCase saveAuthenticationTokenUseCase, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationTokenFetchingUseCase(authenticationRepository, saveAuthenticationTokenUseCase, dispatcher));
  }
}
