package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.RalmeToMemberEmailUseCase;
import app.profile.TournamentRepository;

public final class OperationFactory {

  public static RalmeToMemberEmailUseCase provideRalmeToMemberEmailUseCase(
      UseCaseModule2 instance, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    // The dispatcher comes last here. A null return from the module method throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentRepositoryDispatched(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }
}
