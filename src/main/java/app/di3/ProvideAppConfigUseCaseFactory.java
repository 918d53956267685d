package app.di3;

import app.lorletec.LorleTecRepository;
import app.config.AppMaintenanceSource;
import app.diamond.history2.LorleTecBalanceUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only a static builder, with no Provider form. Callers pass the repository, token fetcher,
 * maintenance source and dispatcher already resolved, and get back a LorleTecBalanceUseCase.
 */
public final class ProvideAppConfigUseCaseFactory {
  public static LorleTecBalanceUseCase provide(UseCaseModule2 instance,
      LorleTecRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      AppMaintenanceSource getAppConfigMaintenanceUseCase, CoroutineDispatcher dispatcher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLorleTecBalanceUseCase(repository, getAuthenticationSessionTokenUseCase, getAppConfigMaintenanceUseCase, dispatcher));
  }
}
