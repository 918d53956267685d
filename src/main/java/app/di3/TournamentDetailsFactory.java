package app.di3;

import app.config.LanguageCodeUseCase;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.GetTournamentTeamUseCase;
import tournament2.TournamentDetailFetchingUseCase;
import tournament2.TournamentTeamMemberCredentialJoinedUseCase;

public final class TournamentDetailsFactory {
    /**
     * Besides the repository, token fetcher and language use case, takes two already-built
     * tournament use cases. It hands all six, dispatcher first, to
     * provideTournamentJoinedDispatched, and a null result throws.
     */
    public static GetTournamentTeamUseCase provideTournamentDetails(UseCaseModule2 module, CoroutineDispatcher dispatcher, TournamentRepository repo, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, LanguageCodeUseCase getAppLanguageDiscoverUseCase, TournamentDetailFetchingUseCase getTournamentDetailJoinedUseCase, TournamentTeamMemberCredentialJoinedUseCase getTournamentTeamMemberCredentialJoinedUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideTournamentJoinedDispatched(dispatcher, repo, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, getTournamentDetailJoinedUseCase, getTournamentTeamMemberCredentialJoinedUseCase));
    }
}
