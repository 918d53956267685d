/*
 * Builds a ProductItemBulkCollectionUseCase by passing a ProductRepository, an
 * AuthenticationTokenFetcher and a CoroutineDispatcher to the module's
 * provideProductBulkRepository. Construction only stores the three providers with the module. get
 * resolves them and hands them to the static provide, which checks the result for null.
 */
package app.di3;

import app.product.repository.ProductRepository;
import app.product.usecase.ProductItemBulkCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class ProvideRepositoryUseCaseFactory implements Provider<ProductItemBulkCollectionUseCase> {
  private final UseCaseModule2 module;

  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> tokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProvideRepositoryUseCaseFactory(UseCaseModule2 module,
      Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    // The token provider, passed as getAuthenticationSessionTokenUseCaseProvider, is kept as
    // tokenUseCaseProvider and supplies the second module argument.
    this.tokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideRepositoryUseCaseFactory create(UseCaseModule2 module,
      Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProvideRepositoryUseCaseFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static ProductItemBulkCollectionUseCase provide(UseCaseModule2 instance,
      ProductRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if the module method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProductBulkRepository(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }

  @Override
  public ProductItemBulkCollectionUseCase get() {
    // Repository, token fetcher and dispatcher resolve in that order on every call; a throwing
    // provider stops the call before the module runs.
    return provide(module, repositoryProvider.get(), tokenUseCaseProvider.get(), dispatcherProvider.get());
  }
}
