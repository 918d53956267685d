package app.di3;

import app.product.repository.ProductRepository;
import app.product.usecase.GetProductPersonalizationUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only a static builder. Pass the product repository, token fetcher and dispatcher to get a
 * GetProductPersonalizationUseCase.
 */
public final class ProvideTokenUseCaseFactory {
  public static GetProductPersonalizationUseCase provide(UseCaseModule2 instance,
      ProductRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProductUseCaseDispatched(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
