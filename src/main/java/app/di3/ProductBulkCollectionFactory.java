/*
 * Supplies a ProductCollectionUseCase from four inputs resolved in a fixed order: the repository,
 * the token fetcher, the language code use case and the dispatcher. The constructor only stores
 * the module and providers. Each get() asks all four providers, then passes the values by position
 * to provide, which calls provideProductCollectionUseCase and turns a null result into a
 * NullPointerException.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import app.product.repository.ProductRepository;
import app.product.usecase.ProductCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

/**
 * Provider for ProductCollectionUseCase. It uses ProductRepository, not TransactionRepository,
 * together with the session token, language and CoroutineDispatcher inputs.
 */
public final class ProductBulkCollectionFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> sessionTokenUseCaseProvider;

  /**
   * Set from getAppLanguageDiscoverUseCaseProvider. Its value goes third, after the token fetcher
   * and before the dispatcher.
   */
  private final Provider<LanguageCodeUseCase> languageDiscoverUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores references only and calls no provider, so construction succeeds even if a provider
   * would fail when first asked.
   */
  public ProductBulkCollectionFactory(UseCaseModule2 module,
      Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.languageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProductCollectionUseCase get() {
    // Each invocation makes four provider lookups and one module call. If, say, the language
    // provider throws, the dispatcher provider is never asked and no use case is built.
    return provide(module, repositoryProvider.get(), sessionTokenUseCaseProvider.get(), languageDiscoverUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Wraps the constructor.
   */
  public static ProductBulkCollectionFactory create(UseCaseModule2 module,
      Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProductBulkCollectionFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, dispatcherProvider);
  }

  public static ProductCollectionUseCase provide(UseCaseModule2 instance,
      ProductRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductCollectionUseCase(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }
}
