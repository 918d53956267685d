/*
 * Supplies an AuthenticationTokenRefreshingUseCase produced by
 * UseCaseModule2.provideAuthenticationSignOutUseCase from an AuthenticationRepository and three
 * token operations: fetching the session token, saving it and removing it. The factory stores the
 * module and the four providers at construction. get() resolves the providers and delegates to the
 * static provideAuthToken, which adds a non-null check on the module result. create and
 * provideAuthToken take the same arguments as the constructor and get(), so the factory or the use
 * case can be built without the other.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import authentication.usecase.AuthenticationTokenRefreshingUseCase;
import authentication.usecase.RemoveAuthenticationTokenUseCase;
import authentication.usecase.SaveAuthTokenUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthTokenFactory implements Provider {
  private final UseCaseModule2 module;

  /**
   * All four dependencies are kept as providers, so none is created until get(), and each is
   * looked up again on every call.
   */
  private final Provider<AuthenticationRepository> authenticationRepository;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase;

  private final Provider<SaveAuthTokenUseCase> saveAuthenticationTokenUseCase;

  private final Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCase;

  public AuthTokenFactory(
      UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepository,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase,
      Provider<SaveAuthTokenUseCase> saveAuthenticationTokenUseCase,
      Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCase) {
    this.module = module;
    this.authenticationRepository = authenticationRepository;
    this.getAuthenticationSessionTokenUseCase = getAuthenticationSessionTokenUseCase;
    this.saveAuthenticationTokenUseCase = saveAuthenticationTokenUseCase;
    this.removeAuthenticationTokenUseCase = removeAuthenticationTokenUseCase;
  }

  public static AuthTokenFactory create(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepository,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase,
      Provider<SaveAuthTokenUseCase> saveAuthenticationTokenUseCase,
      Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCase) {
    return new AuthTokenFactory(module, authenticationRepository, getAuthenticationSessionTokenUseCase, saveAuthenticationTokenUseCase, removeAuthenticationTokenUseCase);
  }

  public static AuthenticationTokenRefreshingUseCase provideAuthToken(UseCaseModule2 instance,
      AuthenticationRepository authenticationRepository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      SaveAuthTokenUseCase saveAuthenticationTokenUseCase,
      RemoveAuthenticationTokenUseCase removeAuthenticationTokenUseCase) {
    // Forwards the four values unchanged and in parameter order. checkNotNullFromProvides throws
    // NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationSignOutUseCase(authenticationRepository, getAuthenticationSessionTokenUseCase, saveAuthenticationTokenUseCase, removeAuthenticationTokenUseCase));
  }

  @Override
  public AuthenticationTokenRefreshingUseCase get() {
    // The repository is resolved first, then the fetch, save and remove providers, all evaluated
    // left to right before the module method is invoked.
    return provideAuthToken(module, authenticationRepository.get(), getAuthenticationSessionTokenUseCase.get(), saveAuthenticationTokenUseCase.get(), removeAuthenticationTokenUseCase.get());
  }
}
