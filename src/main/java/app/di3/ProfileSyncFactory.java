/*
 * Produces a GetProductCollectionUseCase by calling UseCaseModule2.provideProductStoreDispatched.
 * It passes a ProductRepository, a token fetcher, a language-code use case and a coroutine
 * dispatcher. The constructor and create only store the module and the providers, and get resolves
 * every provider once per call before delegating to the static helper. The helper also checks that
 * the module did not return null, and it can be called without providers.
 */
package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import app.config.LanguageCodeUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import app.product.usecase.GetProductCollectionUseCase;
import app.product.repository.ProductRepository;

public final class ProfileSyncFactory implements Factory<GetProductCollectionUseCase> {
  /**
   * Module instance reused by every get call; provideProductStoreDispatched builds the result.
   */
  private final UseCaseModule2 module;

  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProfileSyncFactory(UseCaseModule2 module, Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetProductCollectionUseCase get() {
    // Providers are asked from repository to dispatcher. If one throws, the remaining ones are
    // skipped and no use case is made.
    return provideGetProductCollectionUseCase(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Returns a new factory each time; resolution waits for get.
   */
  public static ProfileSyncFactory create(UseCaseModule2 module,
      Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProfileSyncFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, dispatcherProvider);
  }

  public static GetProductCollectionUseCase provideGetProductCollectionUseCase(
      UseCaseModule2 instance, ProductRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    // The repository comes first and the dispatcher last, unlike ProfileStateFactory, so each
    // helper must track its own module method. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductStoreDispatched(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }
}
