/*
 * Supplies a TransactionInquirySubmitter built by UseCaseModule2.provideRewardStoreBinding from a
 * TransactionRepository, an AuthenticationTokenFetcher and a CoroutineDispatcher. get() resolves
 * the three stored providers and delegates to the static provideProductState, which rejects a null
 * module result. StateUseCaseFactory and UserStateFactory take the same three inputs but call
 * different module methods and return different types.
 */
package app.di3;

import app.product.data.TransactionRepository;
import app.product.state.TransactionInquirySubmitter;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class ProductStateFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<TransactionRepository> repository;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase;

  private final Provider<CoroutineDispatcher> dispatcher;

  /**
   * The constructor stores the module and providers only, so no dependency is created until get()
   * runs.
   */
  public ProductStateFactory(
      UseCaseModule2 module,
      Provider<TransactionRepository> repository,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase,
      Provider<CoroutineDispatcher> dispatcher) {
    this.module = module;
    this.repository = repository;
    this.getAuthenticationSessionTokenUseCase = getAuthenticationSessionTokenUseCase;
    this.dispatcher = dispatcher;
  }

  public static ProductStateFactory create(
      UseCaseModule2 module,
      Provider<TransactionRepository> repository,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase,
      Provider<CoroutineDispatcher> dispatcher) {
    return new ProductStateFactory(module, repository, getAuthenticationSessionTokenUseCase, dispatcher);
  }

  public static TransactionInquirySubmitter provideProductState(UseCaseModule2 instance,
      TransactionRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideRewardStoreBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }

  @Override
  public TransactionInquirySubmitter get() {
    // Resolution order is repository, token fetcher, then dispatcher, matching the module method's
    // parameters. Nothing is cached between calls.
    return provideProductState(module, repository.get(), getAuthenticationSessionTokenUseCase.get(), dispatcher.get());
  }
}
