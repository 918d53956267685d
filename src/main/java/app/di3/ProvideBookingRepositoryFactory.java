/*
 * Wires a point balance fetcher, a token fetcher and a dispatcher into the module and returns the
 * resulting DgPointBalanceUseCase. Construction only stores the three providers. get resolves them
 * in argument order and passes them with the module to the static provide, which null-checks the
 * result.
 */
package app.di3;

import app.veldetec.DgPointBalanceUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import kotlinx.coroutines.CoroutineDispatcher;
import points.PointBalanceFetcher;
import javax.inject.Provider;

/**
 * Supplies the DgPointBalanceUseCase through provideSessionDispatchedRepository. The slot named
 * repository holds a PointBalanceFetcher.
 */
public final class ProvideBookingRepositoryFactory implements Provider<DgPointBalanceUseCase> {
  private final UseCaseModule2 module;

  private final Provider<PointBalanceFetcher> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> tokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProvideBookingRepositoryFactory(UseCaseModule2 module,
      Provider<PointBalanceFetcher> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    // tokenUseCaseProvider receives the provider passed as
    // getAuthenticationSessionTokenUseCaseProvider; get uses it for the second module argument.
    this.tokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideBookingRepositoryFactory create(UseCaseModule2 module,
      Provider<PointBalanceFetcher> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProvideBookingRepositoryFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static DgPointBalanceUseCase provide(UseCaseModule2 instance,
      PointBalanceFetcher repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if provideSessionDispatchedRepository returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionDispatchedRepository(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }

  @Override
  public DgPointBalanceUseCase get() {
    // Java evaluates these get calls left to right, so the fetcher is resolved first. If any
    // provider throws, the module is never called.
    return provide(module, repositoryProvider.get(), tokenUseCaseProvider.get(), dispatcherProvider.get());
  }
}
