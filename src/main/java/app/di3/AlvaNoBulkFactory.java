package app.di3;

import app.alvano.AlvaNoBannerRepository;
import app.alvano.banner.AlvaNoBannerFlowCollector;
import app.product.usecase.ProductItemBulkCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class AlvaNoBulkFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AlvaNoBannerRepository> alvaNoRepositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AlvaNoBulkFactory(UseCaseModule2 module, Provider<AlvaNoBannerRepository> alvaNoRepositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.alvaNoRepositoryProvider = alvaNoRepositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getProductItemBulkCollectionUseCaseProvider = getProductItemBulkCollectionUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AlvaNoBannerFlowCollector get() {
    return provideAlvaNoBulk(module, alvaNoRepositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getProductItemBulkCollectionUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static AlvaNoBulkFactory create(UseCaseModule2 module, Provider<AlvaNoBannerRepository> alvaNoRepositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AlvaNoBulkFactory(module, alvaNoRepositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getProductItemBulkCollectionUseCaseProvider, dispatcherProvider);
  }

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
