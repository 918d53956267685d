/*
 * Builds a GetTournamentTeamUseCase from six values: a dispatcher, a TournamentRepository, an
 * AuthenticationTokenFetcher, a LanguageCodeUseCase and two tournament use cases. The last input
 * is the type TournamentTeamCredentialFactory returns, so that factory can back its provider,
 * layering one factory on another. The constructor and create store seven references without
 * resolving anything. get() resolves the six providers and hands the values through
 * provideTournamentDetails to UseCaseModule2.provideTournamentJoinedDispatched.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.config.LanguageCodeUseCase;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.GetTournamentTeamUseCase;
import tournament2.TournamentDetailFetchingUseCase;
import tournament2.TournamentTeamMemberCredentialJoinedUseCase;

public final class TournamentDetailsFactory implements Factory<GetTournamentTeamUseCase> {
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TournamentRepository> repoProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  /**
   * Supplies the fifth module argument, a TournamentDetailFetchingUseCase, and is resolved after
   * the language use case.
   */
  private final Provider<TournamentDetailFetchingUseCase> getTournamentDetailJoinedUseCaseProvider;

  /**
   * Supplies the sixth and last module argument and is resolved last in get(). It can be fed by a
   * TournamentTeamCredentialFactory.
   */
  private final Provider<TournamentTeamMemberCredentialJoinedUseCase> getTournamentTeamMemberCredentialJoinedUseCaseProvider;

  public TournamentDetailsFactory(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repoProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider, Provider<TournamentDetailFetchingUseCase> getTournamentDetailJoinedUseCaseProvider, Provider<TournamentTeamMemberCredentialJoinedUseCase> getTournamentTeamMemberCredentialJoinedUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repoProvider = repoProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
    this.getTournamentDetailJoinedUseCaseProvider = getTournamentDetailJoinedUseCaseProvider;
    this.getTournamentTeamMemberCredentialJoinedUseCaseProvider = getTournamentTeamMemberCredentialJoinedUseCaseProvider;
  }

  @Override
  public GetTournamentTeamUseCase get() {
    // Providers are called left to right, in field order. For example, if the repository provider
    // throws, the four later providers are never asked. Each call repeats all six requests, so
    // whether instances are shared depends on the providers' scoping.
    return provideTournamentDetails(module, dispatcherProvider.get(), repoProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get(), getTournamentDetailJoinedUseCaseProvider.get(), getTournamentTeamMemberCredentialJoinedUseCaseProvider.get());
  }

  public static TournamentDetailsFactory create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repoProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider, Provider<TournamentDetailFetchingUseCase> getTournamentDetailJoinedUseCaseProvider, Provider<TournamentTeamMemberCredentialJoinedUseCase> getTournamentTeamMemberCredentialJoinedUseCaseProvider) {
    // Passes the seven arguments straight to the constructor in the same order.
    return new TournamentDetailsFactory(module, dispatcherProvider, repoProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, getTournamentDetailJoinedUseCaseProvider, getTournamentTeamMemberCredentialJoinedUseCaseProvider);
  }


    /**
     * Static route to the module for callers already holding all six values. A null from
     * provideTournamentJoinedDispatched is raised as NullPointerException instead of being
     * returned.
     */
    public static GetTournamentTeamUseCase provideTournamentDetails(UseCaseModule2 module, CoroutineDispatcher dispatcher, TournamentRepository repo, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, LanguageCodeUseCase getAppLanguageDiscoverUseCase, TournamentDetailFetchingUseCase getTournamentDetailJoinedUseCase, TournamentTeamMemberCredentialJoinedUseCase getTournamentTeamMemberCredentialJoinedUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideTournamentJoinedDispatched(dispatcher, repo, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, getTournamentDetailJoinedUseCase, getTournamentTeamMemberCredentialJoinedUseCase));
    }
}
