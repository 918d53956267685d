/*
 * Supplies a TransactionOtpFetcher that UseCaseModule2 builds from a TransactionRepository, the
 * AuthenticationTokenFetcher and a CoroutineDispatcher. The constructor only keeps the module and
 * providers. get() asks the providers in that order and hands the values to provide, which calls
 * provideTransactionOtpFetcher and throws NullPointerException on a null result.
 */
package app.di3;

import app.product.data.TransactionRepository;
import app.product.state.TransactionOtpFetcher;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class ProductSessionDispatcherFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<TransactionRepository> repositoryProvider;

  /**
   * Filled from getAuthenticationSessionTokenUseCaseProvider. Its value is passed second, between
   * the repository and the dispatcher.
   */
  private final Provider<AuthenticationTokenFetcher> sessionTokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProductSessionDispatcherFactory(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TransactionOtpFetcher get() {
    // Each invocation makes three provider lookups and then one module call. Nothing is kept, so a
    // second call repeats every step.
    return provide(module, repositoryProvider.get(), sessionTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static ProductSessionDispatcherFactory create(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Only forwards to the constructor.
    return new ProductSessionDispatcherFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static TransactionOtpFetcher provide(UseCaseModule2 instance,
      TransactionRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionOtpFetcher(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
