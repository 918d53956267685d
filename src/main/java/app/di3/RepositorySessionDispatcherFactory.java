/*
 * Supplies a TransactionHistoryDetailFetcher from a TransactionRepository, the
 * AuthenticationTokenFetcher and a CoroutineDispatcher. The module and providers are stored at
 * construction and asked for values only inside get(), in that order. provide then calls
 * provideTransactionHistoryDetailFetcher and rejects a null result with a NullPointerException.
 */
package app.di3;

import app.product.data.TransactionRepository;
import app.product.state.TransactionHistoryDetailFetcher;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class RepositorySessionDispatcherFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<TransactionRepository> repositoryProvider;

  /**
   * Set from getAuthenticationSessionTokenUseCaseProvider. Its value becomes the module's second
   * argument.
   */
  private final Provider<AuthenticationTokenFetcher> sessionTokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RepositorySessionDispatcherFactory(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TransactionHistoryDetailFetcher get() {
    // Each invocation resolves three providers and then makes one module call. If the repository
    // provider throws, neither the token nor the dispatcher provider is asked.
    return provide(module, repositoryProvider.get(), sessionTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static RepositorySessionDispatcherFactory create(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Only forwards to the constructor.
    return new RepositorySessionDispatcherFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static TransactionHistoryDetailFetcher provide(UseCaseModule2 instance,
      TransactionRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionHistoryDetailFetcher(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
