/*
 * Builds a TournamentTeamMemberCredentialJoinedUseCase from a dispatcher, a TournamentRepository,
 * an AuthenticationTokenFetcher and a LanguageCodeUseCase via
 * UseCaseModule2.provideTournamentTeamBindingDispatched. Its result type is the last input of
 * TournamentDetailsFactory, so an instance of this factory can serve as that factory's credential
 * provider. Nothing is resolved until get().
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.config.LanguageCodeUseCase;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.TournamentTeamMemberCredentialJoinedUseCase;

public final class TournamentTeamCredentialFactory implements Factory<TournamentTeamMemberCredentialJoinedUseCase> {
  private final UseCaseModule2 module;

  /**
   * Resolved first in get(), matching the module method's leading dispatcher parameter.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TournamentRepository> repoProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  /**
   * Can be fed by a LanguageCodeUseCase provider such as AppLanguageDiscoverUseCaseFactory, and is
   * resolved last.
   */
  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public TournamentTeamCredentialFactory(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repoProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repoProvider = repoProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public TournamentTeamMemberCredentialJoinedUseCase get() {
    // Providers run in the order dispatcher, repository, token fetcher, language. A throw from one
    // skips the rest, and the module is not called.
    return provideTournamentTeamCredential(module, dispatcherProvider.get(), repoProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  public static TournamentTeamCredentialFactory create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repoProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    // Only forwards to the constructor, so providers are untouched until get().
    return new TournamentTeamCredentialFactory(module, dispatcherProvider, repoProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }

 /**
  * Code holding all four values can call this directly. checkNotNullFromProvides throws
  * NullPointerException if the module returns null, so the result is never null.
  */
 public static TournamentTeamMemberCredentialJoinedUseCase provideTournamentTeamCredential(UseCaseModule2 module, CoroutineDispatcher dispatcher, TournamentRepository repo, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, LanguageCodeUseCase getAppLanguageDiscoverUseCase) { return Preconditions.checkNotNullFromProvides(module.provideTournamentTeamBindingDispatched(dispatcher, repo, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)); } }
