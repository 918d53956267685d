/*
 * Supplies a TransactionDetailFetcher from UseCaseModule2.provideRewardUseCaseBinding, which takes
 * a TransactionRepository, an AuthenticationTokenFetcher and a CoroutineDispatcher. The three
 * providers are stored at construction. get() resolves them in that order and passes them with the
 * module to the static provideStateUseCase, whose non-null check turns a null module result into a
 * NullPointerException. create and provideStateUseCase let callers build the factory or the value
 * without the other.
 */
package app.di3;

import app.product.data.TransactionRepository;
import app.product.state.TransactionDetailFetcher;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class StateUseCaseFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<TransactionRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public StateUseCaseFactory(UseCaseModule2 module, Provider<TransactionRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TransactionDetailFetcher get() {
    // Providers are resolved left to right on each call, and no instance is cached here.
    return provideStateUseCase(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static StateUseCaseFactory create(UseCaseModule2 module, Provider<TransactionRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StateUseCaseFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static TransactionDetailFetcher provideStateUseCase(UseCaseModule2 instance,
      TransactionRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    // Forwards the values in the order received. ProductStateFactory and UserStateFactory pass the
    // same three inputs to other module methods.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardUseCaseBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
