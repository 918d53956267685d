/*
 * Supplies a TransactionSettlementSubmitter built by UseCaseModule2.provideRewardDispatchedBinding
 * from a TransactionRepository, an AuthenticationTokenFetcher and a CoroutineDispatcher. get()
 * resolves the three stored providers, repository first and dispatcher last, and delegates to the
 * static provideUserState, which throws if the module returns null. Its inputs match
 * ProductStateFactory and StateUseCaseFactory; only the module method and the result type differ.
 */
package app.di3;

import app.product.data.TransactionRepository;
import app.product.state.TransactionSettlementSubmitter;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class UserStateFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<TransactionRepository> repository;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase;

  private final Provider<CoroutineDispatcher> dispatcher;

  /**
   * The constructor keeps the module and providers without resolving them, so building the factory
   * creates no dependency.
   */
  public UserStateFactory(UseCaseModule2 module,
      Provider<TransactionRepository> repository,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase,
      Provider<CoroutineDispatcher> dispatcher) {
    this.module = module;
    this.repository = repository;
    this.getAuthenticationSessionTokenUseCase = getAuthenticationSessionTokenUseCase;
    this.dispatcher = dispatcher;
  }

  public static UserStateFactory create(UseCaseModule2 module,
      Provider<TransactionRepository> repository,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase,
      Provider<CoroutineDispatcher> dispatcher) {
    return new UserStateFactory(module, repository, getAuthenticationSessionTokenUseCase, dispatcher);
  }

  public static TransactionSettlementSubmitter provideUserState(UseCaseModule2 instance,
      TransactionRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideRewardDispatchedBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }

  @Override
  public TransactionSettlementSubmitter get() {
    // Each call re-resolves all three providers and reruns the module method.
    return provideUserState(module, repository.get(), getAuthenticationSessionTokenUseCase.get(), dispatcher.get());
  }
}
