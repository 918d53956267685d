package app.di3;

import app.alvano.LimitedOfferBannerRepository;
import app.alvano.banner.LimitedOfferBannerFlowCollector;
import app.product.usecase.ProductItemBulkCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class LimitedOfferBulkFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<LimitedOfferBannerRepository> limitedOfferRepositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LimitedOfferBulkFactory(UseCaseModule2 module, Provider<LimitedOfferBannerRepository> limitedOfferRepositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.limitedOfferRepositoryProvider = limitedOfferRepositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getProductItemBulkCollectionUseCaseProvider = getProductItemBulkCollectionUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LimitedOfferBannerFlowCollector get() {
    return provideLimitedOfferBulk(module, limitedOfferRepositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getProductItemBulkCollectionUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static LimitedOfferBulkFactory create(UseCaseModule2 module, Provider<LimitedOfferBannerRepository> limitedOfferRepositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LimitedOfferBulkFactory(module, limitedOfferRepositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getProductItemBulkCollectionUseCaseProvider, dispatcherProvider);
  }

  /**
   * Takes the same inputs as LimitedOfferFactory but calls provideLimitedOfferBulkBinding and
   * yields a LimitedOfferBannerFlowCollector. A null module result throws NullPointerException.
   */
  public static LimitedOfferBannerFlowCollector provideLimitedOfferBulk(UseCaseModule2 instance,
      LimitedOfferBannerRepository limitedOfferRepository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      ProductItemBulkCollectionUseCase getProductItemBulkCollectionUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferBulkBinding(limitedOfferRepository, getAuthenticationSessionTokenUseCase, getProductItemBulkCollectionUseCase, dispatcher));
  }
}
