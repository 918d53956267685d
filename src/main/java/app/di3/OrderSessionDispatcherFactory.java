/*
 * Supplies a TransactionStatusFetcher that UseCaseModule2 builds from a TransactionRepository, the
 * AuthenticationTokenFetcher and a CoroutineDispatcher. The constructor stores the module and
 * three providers without asking them for values. get() resolves them in that order and passes
 * them to provide, which delegates to provideTransactionStatusFetcher and throws
 * NullPointerException on a null result.
 */
package app.di3;

import app.product.data.TransactionRepository;
import app.product.state.TransactionStatusFetcher;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class OrderSessionDispatcherFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<TransactionRepository> repositoryProvider;

  /**
   * Filled from the constructor's getAuthenticationSessionTokenUseCaseProvider. Its value is the
   * second argument to the module.
   */
  private final Provider<AuthenticationTokenFetcher> sessionTokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OrderSessionDispatcherFactory(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TransactionStatusFetcher get() {
    // Each invocation makes three provider lookups and then one module call. Nothing is cached, so
    // repeated calls repeat all four steps.
    return provide(module, repositoryProvider.get(), sessionTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only forwards to the constructor.
   */
  public static OrderSessionDispatcherFactory create(UseCaseModule2 module,
      Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OrderSessionDispatcherFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static TransactionStatusFetcher provide(UseCaseModule2 instance,
      TransactionRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionStatusFetcher(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
