/*
 * Supplies a TransactionHistoryCollectionFetching from four inputs: a TransactionRepository, the
 * AuthenticationTokenFetcher, a LanguageCodeUseCase and a CoroutineDispatcher. The constructor
 * only stores the module and providers. get() asks each provider in that order and passes the
 * values by position to provide, which calls provideTransactionHistoryCollectionFetching and
 * throws NullPointerException if it gets null back.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import app.product.data.TransactionRepository;
import app.product.state.TransactionHistoryCollectionFetching;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class SessionLanguageDispatcherFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<TransactionRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> sessionTokenUseCaseProvider;

  /**
   * Set from getAppLanguageDiscoverUseCaseProvider. Its value goes third, between the token
   * fetcher and the dispatcher.
   */
  private final Provider<LanguageCodeUseCase> languageDiscoverUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * All four Provider parameters have distinct type arguments, so passing them in the wrong order
   * fails to compile.
   */
  public SessionLanguageDispatcherFactory(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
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
  public TransactionHistoryCollectionFetching get() {
    // Each invocation makes four lookups and one module call. Nothing is cached, and a provider
    // that throws stops the call before any later provider or the module is reached.
    return provide(module, repositoryProvider.get(), sessionTokenUseCaseProvider.get(), languageDiscoverUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Wraps the constructor.
   */
  public static SessionLanguageDispatcherFactory create(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SessionLanguageDispatcherFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, dispatcherProvider);
  }

  public static TransactionHistoryCollectionFetching provide(UseCaseModule2 instance,
      TransactionRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionHistoryCollectionFetching(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }
}
