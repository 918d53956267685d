/*
 * Builds a TransactionDetailFetching from a TransactionRepository, an AuthenticationTokenFetcher
 * and a CoroutineDispatcher. The three providers are stored by the constructor or create and
 * resolved only inside get(). get() passes the values in repository, token fetcher, dispatcher
 * order to provideSessionRepository, and from there to
 * UseCaseModule2.provideRewardInstanceBinding.
 */
package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import app.product.data.TransactionRepository;
import app.product.state.TransactionDetailFetching;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Static only. Returns TransactionDetailFetching from provideRewardInstanceBinding, taking the
 * CoroutineDispatcher instance last, and throws on a null result.
 */
public final class SessionRepositoryFactory implements Factory<TransactionDetailFetching> {
  private final UseCaseModule2 module;

  private final Provider<TransactionRepository> repositoryProvider;

  /**
   * Same provider type as the token-fetcher inputs of the video and tournament factories in this
   * package, so one provider can feed all of them.
   */
  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SessionRepositoryFactory(UseCaseModule2 module, Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TransactionDetailFetching get() {
    // Providers run left to right. If the repository provider fails, neither the token fetcher nor
    // the dispatcher is requested.
    return provideSessionRepository(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static SessionRepositoryFactory create(UseCaseModule2 module, Provider<TransactionRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SessionRepositoryFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

 /**
  * Can be called without a factory instance when the three values are already in hand. The module
  * method fixes the argument order, which here puts the dispatcher last, unlike the tournament
  * factories where it comes first.
  */
 public static TransactionDetailFetching provideSessionRepository(UseCaseModule2 module, TransactionRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, CoroutineDispatcher dispatcher) { return Preconditions.checkNotNullFromProvides(module.provideRewardInstanceBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher)); } }
