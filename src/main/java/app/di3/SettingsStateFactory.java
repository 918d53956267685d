/*
 * Produces an ExtraBonusPollingFlow by passing an ExtraBonusFetcher, a token fetcher and a
 * coroutine dispatcher to UseCaseModule2.provideDispatcherBinding. SettingsUseCaseFactory takes
 * the same three inputs but calls a different module method and yields a different type.
 * Construction only stores the providers. get resolves them once per call before calling the
 * static helper.
 */
package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import pelbevex.ExtraBonusPollingFlow;
import app.pelbevex.ExtraBonusFetcher;

public final class SettingsStateFactory implements Factory<ExtraBonusPollingFlow> {
  private final UseCaseModule2 module;

  private final Provider<ExtraBonusFetcher> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SettingsStateFactory(UseCaseModule2 module, Provider<ExtraBonusFetcher> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ExtraBonusPollingFlow get() {
    // Providers are asked in the order fetcher, token fetcher, dispatcher. A throwing provider
    // stops the rest.
    return provideExtraBonusPollingFlow(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static SettingsStateFactory create(UseCaseModule2 module, Provider<ExtraBonusFetcher> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SettingsStateFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static ExtraBonusPollingFlow provideExtraBonusPollingFlow(
      UseCaseModule2 instance, ExtraBonusFetcher repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, CoroutineDispatcher dispatcher) {
    // A null from provideDispatcherBinding raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherBinding( repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
