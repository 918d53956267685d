/*
 * Builds a RegisterEmailAuthenticator from one AuthenticationRepository through the module's
 * provideAuthenticationRegisterBinding. get resolves the repository from its provider and hands it
 * to the static provide, which callers holding a repository may call directly.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.RegisterEmailAuthenticator;
import javax.inject.Provider;

public final class ProvideAuthUseCaseBFactory implements Provider<RegisterEmailAuthenticator> {
  private final UseCaseModule2 module;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public ProvideAuthUseCaseBFactory(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  public static ProvideAuthUseCaseBFactory create(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new ProvideAuthUseCaseBFactory(module, authenticationRepositoryProvider);
  }

  public static RegisterEmailAuthenticator provide(UseCaseModule2 instance,
      AuthenticationRepository authenticationRepository) {
    // A null return from the module method fails here with NullPointerException instead of
    // reaching the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthenticationRegisterBinding(authenticationRepository));
  }

  @Override
  public RegisterEmailAuthenticator get() {
    // No caching here: each call resolves the repository and calls the module anew.
    return provide(module, authenticationRepositoryProvider.get());
  }
}
