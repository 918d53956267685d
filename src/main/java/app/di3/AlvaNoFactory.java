package app.di3;

import app.alvano.AlvaNoBannerRepository;
import app.alvano.banner.AlvaNoBannerCollector;
import app.product.usecase.ProductItemBulkCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class AlvaNoFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AlvaNoBannerRepository> alvaNoRepositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AlvaNoFactory(UseCaseModule2 module, Provider<AlvaNoBannerRepository> alvaNoRepositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.alvaNoRepositoryProvider = alvaNoRepositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getProductItemBulkCollectionUseCaseProvider = getProductItemBulkCollectionUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AlvaNoBannerCollector get() {
    return provideAlvaNo(module, alvaNoRepositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getProductItemBulkCollectionUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static AlvaNoFactory create(UseCaseModule2 module, Provider<AlvaNoBannerRepository> alvaNoRepositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AlvaNoFactory(module, alvaNoRepositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getProductItemBulkCollectionUseCaseProvider, dispatcherProvider);
  }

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
