package app.di3;

import app.lorletec.DgDiamondRepository;
import app.config.AppMaintenanceSource;
import app.diamond.history2.DgDiamondBalanceUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only a static builder, with no Provider form. Callers pass the repository, token fetcher,
 * maintenance source and dispatcher already resolved, and get back a DgDiamondBalanceUseCase.
 */
public final class ProvideAppConfigUseCaseFactory {
  public static DgDiamondBalanceUseCase provide(UseCaseModule2 instance,
      DgDiamondRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      AppMaintenanceSource getAppConfigMaintenanceUseCase, CoroutineDispatcher dispatcher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDgDiamondBalanceUseCase(repository, getAuthenticationSessionTokenUseCase, getAppConfigMaintenanceUseCase, dispatcher));
  }
}
