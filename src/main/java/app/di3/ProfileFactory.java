package app.di3;

import app.profile.TournamentRepository;
import app.config.LanguageCodeUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import tournament2.TournamentDetailFetchingUseCase;

public final class ProfileFactory implements Provider {
  /**
   * Takes the same inputs in the same order as DeviceStateFactory but calls
   * provideTournamentSignedInBinding. A null result throws NullPointerException.
   */
  public static TournamentDetailFetchingUseCase provideProfile(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentSignedInBinding(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
