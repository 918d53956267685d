/*
 * Builds a TournamentDetailFetchUseCase from a dispatcher, a TournamentRepository, an
 * AuthenticationTokenFetcher and a LanguageCodeUseCase. The constructor and create only store the
 * four providers. get() resolves them and passes the values through the static
 * provideTournamentDetail to UseCaseModule2.provideTournamentMemberBinding.
 * TournamentTeamCredentialFactory takes the same four inputs in the same order but calls a
 * different module method.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.config.LanguageCodeUseCase;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.TournamentDetailFetchUseCase;

public final class TournamentDetailFactory implements Factory<TournamentDetailFetchUseCase> {
  private final UseCaseModule2 module;

  /**
   * Resolved first in get(), matching the module method's first parameter.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TournamentRepository> repoProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  /**
   * The LanguageCodeUseCase type is what AppLanguageDiscoverUseCaseFactory returns, so that
   * factory can back this provider.
   */
  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public TournamentDetailFactory(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repoProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repoProvider = repoProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public TournamentDetailFetchUseCase get() {
    // Arguments evaluate left to right: dispatcher, repository, token fetcher, then language use
    // case. For example, if the token fetcher provider throws, the language provider is never
    // asked and no use case is built.
    return provideTournamentDetail(module, dispatcherProvider.get(), repoProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  public static TournamentDetailFactory create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repoProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    // Forwards to the constructor, so no provider is called at wiring time.
    return new TournamentDetailFactory(module, dispatcherProvider, repoProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }


    /**
     * Takes the CoroutineDispatcher instance first, ahead of the repository. A null from
     * provideTournamentMemberBinding is raised as a NullPointerException rather than returned.
     */
    public static TournamentDetailFetchUseCase provideTournamentDetail(UseCaseModule2 module, CoroutineDispatcher dispatcher, TournamentRepository repo, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideTournamentMemberBinding(dispatcher, repo, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
    }
}
