package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.TournamentPaymentEmailValidUserUseCase;
import app.profile.TournamentRepository;

public final class OperationStateFactory {

  public static TournamentPaymentEmailValidUserUseCase provideTournamentPaymentEmailValidUserUseCase(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // The dispatcher comes first here. A null return from the module method throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentCreateUseCase(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
