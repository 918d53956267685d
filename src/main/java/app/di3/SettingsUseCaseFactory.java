/*
 * Produces an ExtraBonusFetchingFlow by passing an ExtraBonusFetcher, a token fetcher and a
 * coroutine dispatcher to UseCaseModule2.provideSessionDispatchedBinding. The inputs match those
 * of SettingsStateFactory, but the module method and the result type differ, so the two must not
 * be swapped. get resolves the providers once per call and delegates to the static helper.
 */
package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import pelbevex.ExtraBonusFetchingFlow;
import app.pelbevex.ExtraBonusFetcher;

public final class SettingsUseCaseFactory implements Factory<ExtraBonusFetchingFlow> {
  private final UseCaseModule2 module;

  private final Provider<ExtraBonusFetcher> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SettingsUseCaseFactory(UseCaseModule2 module, Provider<ExtraBonusFetcher> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ExtraBonusFetchingFlow get() {
    // The fetcher is resolved first and the dispatcher last. If one provider fails, the rest are
    // skipped.
    return provideExtraBonusFetchingFlow(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static SettingsUseCaseFactory create(UseCaseModule2 module, Provider<ExtraBonusFetcher> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SettingsUseCaseFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static ExtraBonusFetchingFlow provideExtraBonusFetchingFlow(
      UseCaseModule2 instance, ExtraBonusFetcher repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, CoroutineDispatcher dispatcher) {
    // A null from provideSessionDispatchedBinding is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionDispatchedBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
