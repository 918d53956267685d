package app.di3;

import app.config.LanguageCodeUseCase;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.TournamentTeamMemberCredentialJoinedUseCase;

/**
 * Static only. The TournamentTeamMemberCredentialJoinedUseCase it returns is one of the inputs
 * TournamentDetailsFactory passes on to provideTournamentJoinedDispatched.
 */
public final class TournamentTeamCredentialFactory { public static TournamentTeamMemberCredentialJoinedUseCase provideTournamentTeamCredential(UseCaseModule2 module, CoroutineDispatcher dispatcher, TournamentRepository repo, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, LanguageCodeUseCase getAppLanguageDiscoverUseCase) { return Preconditions.checkNotNullFromProvides(module.provideTournamentTeamBindingDispatched(dispatcher, repo, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)); } }
