package app.di3;

import app.alvano.AlvaNoBannerRepository;
import app.alvano.banner.AlvaNoBannerCollector;
import app.product.usecase.ProductItemBulkCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class AlvaNoFactory implements Provider {
  /**
   * Builds a AlvaNoBannerCollector via provideAlvaNoBulkDispatched.
   * AlvaNoBulkFactory takes the same four inputs but calls another module method. A null
   * result throws NullPointerException.
   */
  public static AlvaNoBannerCollector provideAlvaNo(UseCaseModule2 instance,
      AlvaNoBannerRepository alvaNoRepository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      ProductItemBulkCollectionUseCase getProductItemBulkCollectionUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlvaNoBulkDispatched(alvaNoRepository, getAuthenticationSessionTokenUseCase, getProductItemBulkCollectionUseCase, dispatcher));
  }
}
