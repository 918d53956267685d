/*
 * Builds a RegisterEmailOtpSender by handing one AuthenticationRepository to the module's
 * provideAuthenticationLogoutBinding. The injector calls get on a held instance; code that already
 * has the repository can call the static provide instead.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.RegisterEmailOtpSender;
import javax.inject.Provider;

public final class ProvideAuthUseCaseCFactory implements Provider<RegisterEmailOtpSender> {
  private final UseCaseModule2 module;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public ProvideAuthUseCaseCFactory(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  /**
   * Only stores the arguments; no dependency is resolved until get.
   */
  public static ProvideAuthUseCaseCFactory create(UseCaseModule2 module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new ProvideAuthUseCaseCFactory(module, authenticationRepositoryProvider);
  }

  public static RegisterEmailOtpSender provide(UseCaseModule2 instance,
      AuthenticationRepository authenticationRepository) {
    // A null from the module method ends in NullPointerException here, so a returned
    // RegisterEmailOtpSender is always non-null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthenticationLogoutBinding(authenticationRepository));
  }

  @Override
  public RegisterEmailOtpSender get() {
    return provide(module, authenticationRepositoryProvider.get());
  }
}
