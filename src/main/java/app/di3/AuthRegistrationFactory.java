/*
 * Supplies a RegisterEmailAuthenticatingUseCase assembled by
 * UseCaseModule2.provideAuthenticationLoginUseCase from six collaborators: an email-registration
 * authenticator, session-code and token fetchers, profile creation, token removal and profile
 * removal. Each collaborator arrives as its own Provider and is held unresolved in a final field
 * until get() runs. get() resolves all six and forwards them, in constructor order, to the static
 * provideAuthRegistration, which enforces a non-null result. create and provideAuthRegistration
 * take the same arguments as the constructor and get(), so a caller can build either the factory
 * or the use case directly.
 */
package app.di3;

import app.profile.usecase.ProfileCreatingUseCase;
import app.profile.usecase.RemoveProfileUseCase;
import authentication.usecase.AuthSessionCodeFetcher;
import authentication.usecase.AuthenticationTokenFetchingUseCase;
import authentication.usecase.RegisterEmailAuthenticator;
import authentication.usecase.RegisterEmailAuthenticatingUseCase;
import authentication.usecase.RemoveAuthenticationTokenUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthRegistrationFactory implements Provider {
  private final UseCaseModule2 module;

  /**
   * This is a Provider rather than an instance, so resolving the authenticator is deferred until
   * get() and happens again on each call.
   */
  private final Provider<RegisterEmailAuthenticator> authenticationRegisterEmailUseCase;

  private final Provider<AuthSessionCodeFetcher> getAuthSessionCodeUseCase;

  private final Provider<AuthenticationTokenFetchingUseCase> getAuthenticationTokenUseCase;

  private final Provider<ProfileCreatingUseCase> createProfileUseCase;

  private final Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCase;

  private final Provider<RemoveProfileUseCase> removeProfileUseCase;

  /**
   * The constructor only stores references and calls no provider, so building the factory triggers
   * no dependency construction.
   */
  public AuthRegistrationFactory(
      UseCaseModule2 module,
      Provider<RegisterEmailAuthenticator> authenticationRegisterEmailUseCase,
      Provider<AuthSessionCodeFetcher> getAuthSessionCodeUseCase,
      Provider<AuthenticationTokenFetchingUseCase> getAuthenticationTokenUseCase,
      Provider<ProfileCreatingUseCase> createProfileUseCase,
      Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCase,
      Provider<RemoveProfileUseCase> removeProfileUseCase) {
    this.module = module;
    this.authenticationRegisterEmailUseCase = authenticationRegisterEmailUseCase;
    this.getAuthSessionCodeUseCase = getAuthSessionCodeUseCase;
    this.getAuthenticationTokenUseCase = getAuthenticationTokenUseCase;
    this.createProfileUseCase = createProfileUseCase;
    this.removeAuthenticationTokenUseCase = removeAuthenticationTokenUseCase;
    this.removeProfileUseCase = removeProfileUseCase;
  }

  public static AuthRegistrationFactory create(UseCaseModule2 module,
      Provider<RegisterEmailAuthenticator> authenticationRegisterEmailUseCase,
      Provider<AuthSessionCodeFetcher> getAuthSessionCodeUseCase,
      Provider<AuthenticationTokenFetchingUseCase> getAuthenticationTokenUseCase,
      Provider<ProfileCreatingUseCase> createProfileUseCase,
      Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCase,
      Provider<RemoveProfileUseCase> removeProfileUseCase) {
    return new AuthRegistrationFactory(module, authenticationRegisterEmailUseCase, getAuthSessionCodeUseCase, getAuthenticationTokenUseCase, createProfileUseCase, removeAuthenticationTokenUseCase, removeProfileUseCase);
  }

  public static RegisterEmailAuthenticatingUseCase provideAuthRegistration(UseCaseModule2 instance,
      RegisterEmailAuthenticator authenticationRegisterEmailUseCase,
      AuthSessionCodeFetcher getAuthSessionCodeUseCase,
      AuthenticationTokenFetchingUseCase getAuthenticationTokenUseCase,
      ProfileCreatingUseCase createProfileUseCase,
      RemoveAuthenticationTokenUseCase removeAuthenticationTokenUseCase,
      RemoveProfileUseCase removeProfileUseCase) {
    // The module method takes the six collaborators in the same order as this method's parameters.
    // A null return raises NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationLoginUseCase(authenticationRegisterEmailUseCase, getAuthSessionCodeUseCase, getAuthenticationTokenUseCase, createProfileUseCase, removeAuthenticationTokenUseCase, removeProfileUseCase));
  }

  @Override
  public RegisterEmailAuthenticatingUseCase get() {
    // The six providers are resolved left to right before the module method runs, so a failure in
    // any of them aborts the call before provideAuthRegistration is reached.
    return provideAuthRegistration(module, authenticationRegisterEmailUseCase.get(), getAuthSessionCodeUseCase.get(), getAuthenticationTokenUseCase.get(), createProfileUseCase.get(), removeAuthenticationTokenUseCase.get(), removeProfileUseCase.get());
  }
}
