/*
 * Builds a GetProductPersonalizationUseCase by passing a ProductRepository, an
 * AuthenticationTokenFetcher and a CoroutineDispatcher to the module's
 * provideProductUseCaseDispatched. It implements Dagger's Factory, a Provider subtype, so it can
 * stand anywhere a Provider is expected. get resolves the three providers and delegates to the
 * static provide.
 */
package app.di3;

import app.product.repository.ProductRepository;
import app.product.usecase.GetProductPersonalizationUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvideTokenUseCaseFactory implements Factory<GetProductPersonalizationUseCase> {
  private final UseCaseModule2 module;

  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProvideTokenUseCaseFactory(UseCaseModule2 module,
      Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetProductPersonalizationUseCase get() {
    // Repository, token fetcher and dispatcher resolve left to right; a throwing provider stops
    // the call before the module runs.
    return provide(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static ProvideTokenUseCaseFactory create(UseCaseModule2 module,
      Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Returns a new factory each time; instances share nothing but what their providers share.
    return new ProvideTokenUseCaseFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static GetProductPersonalizationUseCase provide(UseCaseModule2 instance,
      ProductRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if provideProductUseCaseDispatched returns null, so get never
    // returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProductUseCaseDispatched(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
