package app.di3;

import app.config.LanguageCodeUseCase;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import app.dispatch.e0_2;
import tournament2.TournamentDetailFetchUseCase;

public final class TournamentDetailFactory {
    /**
     * Takes the e0_2 instance first, ahead of the repository. A null from
     * provideTournamentMemberBinding is raised as a NullPointerException rather than returned.
     */
    public static TournamentDetailFetchUseCase provideTournamentDetail(AppModule2 module, e0_2 dispatcher, TournamentRepository repo, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideTournamentMemberBinding(dispatcher, repo, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
    }
}
