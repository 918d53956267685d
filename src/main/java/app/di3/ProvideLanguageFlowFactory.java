/*
 * Static helper that builds a TournamentProductItemUseCase by passing a TournamentRepository,
 * token fetcher, language code use case and dispatcher to the module's
 * provideOpLanguageSessionUseCase. It has no Provider form, so callers must resolve all four
 * inputs first. A null result throws NullPointerException.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.TournamentProductItemUseCase;

public final class ProvideLanguageFlowFactory {
  public static TournamentProductItemUseCase provide(UseCaseModule2 instance,
      TournamentRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOpLanguageSessionUseCase(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }
}
