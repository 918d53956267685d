/*
 * Builds a LoginAuthenticatingUseCase by taking eight dependencies from their providers and
 * passing them, with a UseCaseModule2 instance, to that module's provideAuthFlowUseCase method.
 * The constructor, or the static create method, only stores the module and the providers. Each get
 * call asks every provider for an instance again, so whether instances are shared depends on how
 * those providers are scoped. The static provideAuthFlowUseCase helper holds the real work and
 * rejects a null result, and it can be called directly with ready instances.
 */
package app.di3;

import javax.inject.Provider;

import authentication.usecase.AuthSessionCodeFetcher;
import authentication.usecase.AuthenticationTokenFetchingUseCase;
import authentication.usecase.LoginAuthenticatingUseCase;
import authentication.usecase.LoginAuthenticator;
import authentication.usecase.RemoveAuthenticationTokenUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.usecase.ProfileCreatingUseCase;
import app.profile.usecase.ProfileDataFlowUseCase;
import app.profile.usecase.RemoveProfileUseCase;

public final class AuthFlowUseCaseFactory implements Provider {

  /**
   * Keeps the module and the eight providers without calling any of them; nothing is resolved
   * until get runs.
   */
  public AuthFlowUseCaseFactory(UseCaseModule2 useCaseModule2,
      Provider<LoginAuthenticator> authenticateLoginUseCaseProvider,
      Provider<AuthSessionCodeFetcher> getAuthSessionCodeUseCaseProvider,
      Provider<AuthenticationTokenFetchingUseCase> getAuthenticationTokenUseCaseProvider,
      Provider<ProfileDataFlowUseCase> getProfileUseCaseProvider,
      Provider<ProfileCreatingUseCase> createProfileUseCaseProvider,
      Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCaseProvider,
      Provider<RemoveProfileUseCase> removeProfileUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {

    this.useCaseModule2 = useCaseModule2;
    this.authenticateLoginUseCaseProvider = authenticateLoginUseCaseProvider;
    this.getAuthSessionCodeUseCaseProvider = getAuthSessionCodeUseCaseProvider;
    this.getAuthenticationTokenUseCaseProvider = getAuthenticationTokenUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.createProfileUseCaseProvider = createProfileUseCaseProvider;
    this.removeAuthenticationTokenUseCaseProvider = removeAuthenticationTokenUseCaseProvider;
    this.removeProfileUseCaseProvider = removeProfileUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The module that builds the result through its provideAuthFlowUseCase method; the same instance
   * is used for every get call.
   */
  private final UseCaseModule2 useCaseModule2;

  /**
   * The provider fields are read only inside get, and they are passed on in the same order as the
   * parameters of provideAuthFlowUseCase.
   */
  private final Provider<LoginAuthenticator> authenticateLoginUseCaseProvider;

  private final Provider<AuthSessionCodeFetcher> getAuthSessionCodeUseCaseProvider;

  private final Provider<AuthenticationTokenFetchingUseCase> getAuthenticationTokenUseCaseProvider;

  private final Provider<ProfileDataFlowUseCase> getProfileUseCaseProvider;

  private final Provider<ProfileCreatingUseCase> createProfileUseCaseProvider;

  private final Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCaseProvider;

  private final Provider<RemoveProfileUseCase> removeProfileUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Providers are asked left to right in parameter order, from the login authenticator to the
   * dispatcher. If one of them throws, the later ones are never asked and no use case is built.
   */
  @Override
  public LoginAuthenticatingUseCase get() {
    return provideAuthFlowUseCase(useCaseModule2, authenticateLoginUseCaseProvider.get(), getAuthSessionCodeUseCaseProvider.get(), getAuthenticationTokenUseCaseProvider.get(), getProfileUseCaseProvider.get(), createProfileUseCaseProvider.get(), removeAuthenticationTokenUseCaseProvider.get(), removeProfileUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory on every call, with no caching.
   */
  public static AuthFlowUseCaseFactory create(UseCaseModule2 useCaseModule2,
      Provider<LoginAuthenticator> authenticateLoginUseCaseProvider,
      Provider<AuthSessionCodeFetcher> getAuthSessionCodeUseCaseProvider,
      Provider<AuthenticationTokenFetchingUseCase> getAuthenticationTokenUseCaseProvider,
      Provider<ProfileDataFlowUseCase> getProfileUseCaseProvider,
      Provider<ProfileCreatingUseCase> createProfileUseCaseProvider,
      Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCaseProvider,
      Provider<RemoveProfileUseCase> removeProfileUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AuthFlowUseCaseFactory(useCaseModule2, authenticateLoginUseCaseProvider, getAuthSessionCodeUseCaseProvider, getAuthenticationTokenUseCaseProvider, getProfileUseCaseProvider, createProfileUseCaseProvider, removeAuthenticationTokenUseCaseProvider, removeProfileUseCaseProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds the eight instances build the use case without wrapping them
   * in providers. The argument order follows the module method, with the dispatcher last.
   */
  public static LoginAuthenticatingUseCase provideAuthFlowUseCase(UseCaseModule2 instance,
      LoginAuthenticator authenticateLoginUseCase, AuthSessionCodeFetcher getAuthSessionCodeUseCase,
      AuthenticationTokenFetchingUseCase getAuthenticationTokenUseCase,
      ProfileDataFlowUseCase getProfileUseCase, ProfileCreatingUseCase createProfileUseCase,
      RemoveAuthenticationTokenUseCase removeAuthenticationTokenUseCase,
      RemoveProfileUseCase removeProfileUseCase, CoroutineDispatcher coroutineDispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthFlowUseCase(authenticateLoginUseCase, getAuthSessionCodeUseCase, getAuthenticationTokenUseCase, getProfileUseCase, createProfileUseCase, removeAuthenticationTokenUseCase, removeProfileUseCase, coroutineDispatcher));
  }
}
