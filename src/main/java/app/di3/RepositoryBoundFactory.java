/*
 * Produces a DistrictCollectionContract through UseCaseModule2.provideLanguageRepositoryBinding.
 * It passes a coroutine dispatcher, a RegionRepository, a token fetcher and a language-code use
 * case. The constructor and create only store the module and the four providers. get resolves the
 * providers once per call and hands the instances to the static helper, which performs the module
 * call and rejects null.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import authentication.usecase.AuthenticationTokenFetcher;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import region.DistrictCollectionContract;
import app.region.RegionRepository;

public final class RepositoryBoundFactory implements Factory<DistrictCollectionContract> {
  /**
   * Shared module whose provideLanguageRepositoryBinding method builds the contract.
   */
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RegionRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public RepositoryBoundFactory(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<RegionRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public DistrictCollectionContract get() {
    // Resolution runs dispatcher, repository, token fetcher, then language code. A failing
    // provider stops the sequence before the module is called.
    return provideDistrictCollectionContract(module, dispatcherProvider.get(), repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  /**
   * Creates a new factory per call; no provider is resolved yet.
   */
  public static RepositoryBoundFactory create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<RegionRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    return new RepositoryBoundFactory(module, dispatcherProvider, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }



  public static DistrictCollectionContract provideDistrictCollectionContract(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher,
      RegionRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // The dispatcher is the first argument, matching the module method. A null from the module
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageRepositoryBinding(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
