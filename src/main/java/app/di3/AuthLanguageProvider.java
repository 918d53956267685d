/*
 * Supplies a TournamentJoinUpdateUseCase as a Dagger Factory. create wraps a UseCaseModule2 and
 * four dependency providers. get() reads one value from each provider and passes them to
 * provideAuthLanguage, which delegates to UseCaseModule2.provideTournamentDetailUseCase. Callers
 * that already hold the four values can call the static provideAuthLanguage and skip the
 * providers. A null from the module method becomes a NullPointerException at this point.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.config.LanguageCodeUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import tournament2.TournamentJoinUpdateUseCase;

public final class AuthLanguageProvider implements Factory<TournamentJoinUpdateUseCase> {
  /**
   * Module instance whose method builds the result. It is held, not created, so every provider
   * given the same instance shares that instance's state.
   */
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TournamentRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public AuthLanguageProvider(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public TournamentJoinUpdateUseCase get() {
    // Providers are read left to right: dispatcher, repository, token fetcher, then language code
    // use case, all before the module method runs.
    return provideAuthLanguage(module, dispatcherProvider.get(), repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  /**
   * Static factory equivalent to the constructor. Neither checks the providers for null, so a null
   * provider fails only when get() is called.
   */
  public static AuthLanguageProvider create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    return new AuthLanguageProvider(module, dispatcherProvider, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }


  public static TournamentJoinUpdateUseCase provideAuthLanguage(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // A non-null result passes through unchanged; null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentDetailUseCase(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
