package app.di3;

import app.config.LanguageCodeUseCase;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import app.dispatch.e0_2;
import tournament2.TournamentTeamMemberCredentialJoinedUseCase;

/**
 * Static only. The TournamentTeamMemberCredentialJoinedUseCase it returns is one of the inputs
 * TournamentDetailsFactory passes on to provideTournamentJoinedDispatched.
 */
public final class TournamentTeamCredentialFactory { public static TournamentTeamMemberCredentialJoinedUseCase provideTournamentTeamCredential(AppModule2 module, e0_2 dispatcher, TournamentRepository repo, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, LanguageCodeUseCase getAppLanguageDiscoverUseCase) { return Preconditions.checkNotNullFromProvides(module.provideTournamentTeamBindingDispatched(dispatcher, repo, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)); } }
