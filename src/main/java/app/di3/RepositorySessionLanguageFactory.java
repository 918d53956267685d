/*
 * Supplies a TransactionReceiptFetcher from a TransactionRepository, the
 * AuthenticationTokenFetcher and a LanguageCodeUseCase. The three providers are stored at
 * construction and asked for values only when get() runs, in repository, token, language order.
 * provide then passes the values to provideTransactionReceiptFetcher and throws
 * NullPointerException on a null result.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import app.product.data.TransactionRepository;
import app.product.state.TransactionReceiptFetcher;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for TransactionReceiptFetcher. It takes the language use case but, unlike
 * SessionLanguageDispatcherFactory, no CoroutineDispatcher.
 */
public final class RepositorySessionLanguageFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<TransactionRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> sessionTokenUseCaseProvider;

  /**
   * Set from getAppLanguageDiscoverUseCaseProvider. It is the last value resolved in get() and the
   * last argument to the module.
   */
  private final Provider<LanguageCodeUseCase> languageDiscoverUseCaseProvider;

  /**
   * Stores references only, so a provider that would throw is not noticed until the first get().
   */
  public RepositorySessionLanguageFactory(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.languageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public TransactionReceiptFetcher get() {
    // No caching: each call asks all three providers again and calls the module again.
    return provide(module, repositoryProvider.get(), sessionTokenUseCaseProvider.get(), languageDiscoverUseCaseProvider.get());
  }

  /**
   * Wraps the constructor.
   */
  public static RepositorySessionLanguageFactory create(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    return new RepositorySessionLanguageFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }

  public static TransactionReceiptFetcher provide(UseCaseModule2 instance,
      TransactionRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionReceiptFetcher(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
