package app.di3;

import app.alvano.LimitedOfferBannerRepository;
import app.alvano.banner.LimitedOfferBannerCollector;
import app.product.usecase.ProductItemBulkCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class LimitedOfferFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<LimitedOfferBannerRepository> limitedOfferRepositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LimitedOfferFactory(UseCaseModule2 module, Provider<LimitedOfferBannerRepository> limitedOfferRepositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.limitedOfferRepositoryProvider = limitedOfferRepositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getProductItemBulkCollectionUseCaseProvider = getProductItemBulkCollectionUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LimitedOfferBannerCollector get() {
    return provideLimitedOffer(module, limitedOfferRepositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getProductItemBulkCollectionUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static LimitedOfferFactory create(UseCaseModule2 module, Provider<LimitedOfferBannerRepository> limitedOfferRepositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LimitedOfferFactory(module, limitedOfferRepositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getProductItemBulkCollectionUseCaseProvider, dispatcherProvider);
  }

  /**
   * Builds a LimitedOfferBannerCollector via provideLimitedOfferBulkDispatched.
   * LimitedOfferBulkFactory takes the same four inputs but calls another module method. A null
   * result throws NullPointerException.
   */
  public static LimitedOfferBannerCollector provideLimitedOffer(UseCaseModule2 instance,
      LimitedOfferBannerRepository limitedOfferRepository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      ProductItemBulkCollectionUseCase getProductItemBulkCollectionUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferBulkDispatched(limitedOfferRepository, getAuthenticationSessionTokenUseCase, getProductItemBulkCollectionUseCase, dispatcher));
  }
}
