package app.di3;

import app.alvano.AlvaNoBannerRepository;
import app.alvano.banner.AlvaNoBannerFlowCollector;
import app.product.usecase.ProductItemBulkCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class AlvaNoBulkFactory implements Provider {
  /**
   * Takes the same inputs as AlvaNoFactory but calls provideAlvaNoBulkBinding and
   * yields a AlvaNoBannerFlowCollector. A null module result throws NullPointerException.
   */
  public static AlvaNoBannerFlowCollector provideAlvaNoBulk(UseCaseModule2 instance,
      AlvaNoBannerRepository alvaNoRepository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      ProductItemBulkCollectionUseCase getProductItemBulkCollectionUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlvaNoBulkBinding(alvaNoRepository, getAuthenticationSessionTokenUseCase, getProductItemBulkCollectionUseCase, dispatcher));
  }
}
