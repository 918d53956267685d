/*
 * Builds a PhoneNumberOtpSender by passing one AuthenticationRepository to the module's
 * provideAuthenticationSessionBinding. An injector keeps an instance and calls get. The static
 * provide serves callers that already hold the repository and the module.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.PhoneNumberOtpSender;
import javax.inject.Provider;

public final class ProvideAuthUseCaseFactory implements Provider<PhoneNumberOtpSender> {
  private final UseCaseModule2 module;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public ProvideAuthUseCaseFactory(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  public static ProvideAuthUseCaseFactory create(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new ProvideAuthUseCaseFactory(module, authenticationRepositoryProvider);
  }

  public static PhoneNumberOtpSender provide(UseCaseModule2 instance,
      AuthenticationRepository authenticationRepository) {
    // Rejects a null result from the module with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthenticationSessionBinding(authenticationRepository));
  }

  @Override
  public PhoneNumberOtpSender get() {
    // Every call fetches the repository anew and rebuilds through the module; this class keeps no
    // result.
    return provide(module, authenticationRepositoryProvider.get());
  }
}
