/*
 * Builds a TransactionStatusFlowFetcher from a TransactionRepository, an
 * AuthenticationTokenFetcher and a CoroutineDispatcher through the module's
 * provideTransactionStatusFlowFetcher. An instance stores the three providers, and get resolves
 * them in parameter order. The static provide makes the module call and rejects a null result.
 */
package app.di3;

import app.product.data.TransactionRepository;
import app.product.state.TransactionStatusFlowFetcher;
import authentication.usecase.AuthenticationTokenFetcher;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class ProvideSessionRepositoryFactory implements Provider<TransactionStatusFlowFetcher> {
  private final UseCaseModule2 module;

  private final Provider<TransactionRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> tokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProvideSessionRepositoryFactory(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    // Stored under the shorter name tokenUseCaseProvider; get passes its value as the second
    // module argument.
    this.tokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideSessionRepositoryFactory create(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProvideSessionRepositoryFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static TransactionStatusFlowFetcher provide(UseCaseModule2 instance,
      TransactionRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    // A null from the module raises NullPointerException, so consumers always get a fetcher.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTransactionStatusFlowFetcher(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }

  @Override
  public TransactionStatusFlowFetcher get() {
    // Every call resolves all three inputs again and calls the module again; this class keeps no
    // result.
    return provide(module, repositoryProvider.get(), tokenUseCaseProvider.get(), dispatcherProvider.get());
  }
}
