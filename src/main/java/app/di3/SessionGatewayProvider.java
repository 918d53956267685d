/*
 * Supplies a TournamentTeamNameCheckingUseCase as a Dagger Factory. It takes the same module and
 * four providers as AuthLanguageProvider, in the same order. get() passes them through the static
 * provideSessionGateway to UseCaseModule2.provideTournamentJoinedUseCase. A null from that module
 * method raises NullPointerException before the value is returned.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.config.LanguageCodeUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import tournament2.TournamentTeamNameCheckingUseCase;

public final class SessionGatewayProvider implements Factory<TournamentTeamNameCheckingUseCase> {
  private final UseCaseModule2 module;

  /**
   * Dispatcher provider, the first value read by get().
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TournamentRepository> repositoryProvider;

  /**
   * Token fetcher provider, read third.
   */
  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  /**
   * Provider of the language code use case, passed last to the module.
   */
  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public SessionGatewayProvider(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public TournamentTeamNameCheckingUseCase get() {
    // Each call reads all four providers in field order and runs the module method once.
    return provideSessionGateway(module, dispatcherProvider.get(), repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  public static SessionGatewayProvider create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    // Forwards to the constructor; no argument is checked or read.
    return new SessionGatewayProvider(module, dispatcherProvider, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }


  public static TournamentTeamNameCheckingUseCase provideSessionGateway(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // Argument order is dispatcher, repository, token fetcher, language use case, matching the
    // module method.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentJoinedUseCase(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
