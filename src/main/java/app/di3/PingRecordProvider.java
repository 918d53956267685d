/*
 * Supplies a TransactionHistoryCollectionFindFetching built by
 * UseCaseModule2.provideRewardRepositoryDispatched from a TransactionRepository, a token fetcher,
 * a LanguageCodeUseCase and a dispatcher. get() reads the four providers in that order and
 * delegates to the static providePingRecord. Callers can also call that method directly with
 * resolved values. A null from the module becomes a NullPointerException before anything is
 * injected.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.product.data.TransactionRepository;
import app.product.state.TransactionHistoryCollectionFindFetching;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PingRecordProvider implements Provider {
  private final UseCaseModule2 module;

  /**
   * Unlike the Factory-based providers here, this class takes the dispatcher last, after the
   * repository, token fetcher and language use case.
   */
  private final Provider<TransactionRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PingRecordProvider(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static PingRecordProvider create(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Static factory that only forwards to the constructor; providers are not read until get().
    return new PingRecordProvider(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, dispatcherProvider);
  }

  public static TransactionHistoryCollectionFindFetching providePingRecord(UseCaseModule2 instance,
      TransactionRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    // Arguments go to the module in its own order, repository first and dispatcher last.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardRepositoryDispatched(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }

  @Override
  public TransactionHistoryCollectionFindFetching get() {
    // Each get() resolves all four providers and runs the module method once.
    return providePingRecord(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get(), dispatcherProvider.get());
  }
}
