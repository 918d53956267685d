package app.di3;

import app.product.data.TransactionRepository;
import app.product.state.TransactionDetailFetcher;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class StateUseCaseFactory implements Provider {
  /**
   * Builds a TransactionDetailFetcher via provideRewardUseCaseBinding. A null result throws
   * NullPointerException.
   */
  public static TransactionDetailFetcher provideStateUseCase(UseCaseModule2 instance,
      TransactionRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideRewardUseCaseBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
