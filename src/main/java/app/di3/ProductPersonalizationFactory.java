/*
 * Supplies a ProductDetailUseCase from six inputs: a ProductRepository, the
 * AuthenticationTokenFetcher, a LanguageCodeUseCase, a ProductItemBulkCollectionUseCase, a
 * GetProductPersonalizationUseCase and a CoroutineDispatcher. It implements Dagger's typed Factory
 * interface instead of a raw Provider, so get() is bound to ProductDetailUseCase. get() resolves
 * the six providers in that order and forwards them to provide. provide calls
 * provideProductDetailUseCase and throws NullPointerException if the module returns null.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import app.product.repository.ProductRepository;
import app.product.usecase.GetProductPersonalizationUseCase;
import app.product.usecase.ProductDetailUseCase;
import app.product.usecase.ProductItemBulkCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ProductPersonalizationFactory implements Factory<ProductDetailUseCase> {
  private final UseCaseModule2 module;

  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  /**
   * This input is another use case rather than a repository. Its provider is asked during each
   * get(), before the module call, so it must be resolvable whenever a ProductDetailUseCase is
   * requested.
   */
  private final Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider;

  /**
   * Also resolved on each get(). Its value is the fifth argument, just before the dispatcher.
   */
  private final Provider<GetProductPersonalizationUseCase> getProductPersonalizationUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Parameter order is the same here, in create and in provide. Every Provider parameter has a
   * distinct type argument, so the compiler rejects a swap between any two of them.
   */
  public ProductPersonalizationFactory(UseCaseModule2 module,
      Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider,
      Provider<GetProductPersonalizationUseCase> getProductPersonalizationUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
    this.getProductItemBulkCollectionUseCaseProvider = getProductItemBulkCollectionUseCaseProvider;
    this.getProductPersonalizationUseCaseProvider = getProductPersonalizationUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProductDetailUseCase get() {
    // Six provider lookups, then one module call. An exception from any provider stops the call
    // before the module is reached, and the later providers are not asked.
    return provide(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get(), getProductItemBulkCollectionUseCaseProvider.get(), getProductPersonalizationUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Thin wrapper over the constructor.
   */
  public static ProductPersonalizationFactory create(UseCaseModule2 module,
      Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<ProductItemBulkCollectionUseCase> getProductItemBulkCollectionUseCaseProvider,
      Provider<GetProductPersonalizationUseCase> getProductPersonalizationUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProductPersonalizationFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, getProductItemBulkCollectionUseCaseProvider, getProductPersonalizationUseCaseProvider, dispatcherProvider);
  }

  public static ProductDetailUseCase provide(UseCaseModule2 instance, ProductRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase,
      ProductItemBulkCollectionUseCase getProductItemBulkCollectionUseCase,
      GetProductPersonalizationUseCase getProductPersonalizationUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductDetailUseCase(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, getProductItemBulkCollectionUseCase, getProductPersonalizationUseCase, dispatcher));
  }
}
