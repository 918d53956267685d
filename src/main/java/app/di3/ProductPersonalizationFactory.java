package app.di3;

import app.config.LanguageCodeUseCase;
import app.product.repository.ProductRepository;
import app.product.usecase.GetProductPersonalizationUseCase;
import app.product.usecase.ProductDetailUseCase;
import app.product.usecase.ProductItemBulkCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Static only. It builds ProductDetailUseCase from six inputs, including two other product use
 * cases, passed in the same order to provideProductDetailUseCase.
 */
public final class ProductPersonalizationFactory {
  public static ProductDetailUseCase provide(UseCaseModule2 instance, ProductRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase,
      ProductItemBulkCollectionUseCase getProductItemBulkCollectionUseCase,
      GetProductPersonalizationUseCase getProductPersonalizationUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductDetailUseCase(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, getProductItemBulkCollectionUseCase, getProductPersonalizationUseCase, dispatcher));
  }
}
