package app.di3;

import app.config.LanguageCodeUseCase;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.TournamentDetailFetchUseCase;

public final class TournamentDetailFactory {
    /**
     * Takes the CoroutineDispatcher instance first, ahead of the repository. A null from
     * provideTournamentMemberBinding is raised as a NullPointerException rather than returned.
     */
    public static TournamentDetailFetchUseCase provideTournamentDetail(UseCaseModule2 module, CoroutineDispatcher dispatcher, TournamentRepository repo, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideTournamentMemberBinding(dispatcher, repo, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
    }
}
