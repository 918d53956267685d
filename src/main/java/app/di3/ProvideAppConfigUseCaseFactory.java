package app.di3;

import app.lorletec.LorleTecRepository;
import app.config.AppMaintenanceSource;
import app.diamond.history2.LorleTecBalanceUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import app.dispatch.e0_2;

/**
 * Only a static builder, with no Provider form. Callers pass the repository, token fetcher,
 * maintenance source and dispatcher already resolved, and get back a LorleTecBalanceUseCase.
 */
public final class ProvideAppConfigUseCaseFactory {
  public static LorleTecBalanceUseCase provide(AppModule2 instance,
      LorleTecRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      AppMaintenanceSource getAppConfigMaintenanceUseCase, e0_2 dispatcher) {
    return dagger.internal.b_2.d(instance.provideLorleTecBalanceUseCase(repository, getAuthenticationSessionTokenUseCase, getAppConfigMaintenanceUseCase, dispatcher));
  }
}
