package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.usecase.UsernameTournamentCheckingUseCase;
import app.profile.repository.ProfileRepository;

public final class ProfileStateFactory {

  public static UsernameTournamentCheckingUseCase provideUsernameTournamentCheckingUseCase(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher,
      ProfileRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // This delegates to the module method. checkNotNullFromProvides throws NullPointerException if
    // that method returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileUsernameCheckDispatched(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
