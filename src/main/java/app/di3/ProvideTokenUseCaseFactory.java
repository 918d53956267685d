package app.di3;

import app.product.repository.ProductRepository;
import app.product.usecase.GetProductPersonalizationUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import app.dispatch.e0_2;

/**
 * Only a static builder. Pass the product repository, token fetcher and dispatcher to get a
 * GetProductPersonalizationUseCase.
 */
public final class ProvideTokenUseCaseFactory {
  public static GetProductPersonalizationUseCase provide(AppModule2 instance,
      ProductRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      e0_2 dispatcher) {
    return dagger.internal.b_2.d(instance.provideProductUseCaseDispatched(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
