/*
 * Produces a UsernameTournamentCheckingUseCase through
 * UseCaseModule2.provideProfileUsernameCheckDispatched. It passes a coroutine dispatcher, a
 * ProfileRepository, a token fetcher and a language-code use case. Construction only keeps the
 * module and the four providers, and get resolves them once per call in that order before calling
 * the static helper. The helper carries the module call and the non-null check, so it can be used
 * directly with ready instances.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import authentication.usecase.AuthenticationTokenFetcher;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.usecase.UsernameTournamentCheckingUseCase;
import app.profile.repository.ProfileRepository;

public final class ProfileStateFactory implements Factory<UsernameTournamentCheckingUseCase> {
  /**
   * Shared module; only provideProfileUsernameCheckDispatched is called on it.
   */
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public ProfileStateFactory(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ProfileRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public UsernameTournamentCheckingUseCase get() {
    // The dispatcher is resolved first and the language-code use case last. A provider that throws
    // stops the rest, and nothing is built.
    return provideUsernameTournamentCheckingUseCase(module, dispatcherProvider.get(), repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  /**
   * Builds a new factory on each call without asking any provider.
   */
  public static ProfileStateFactory create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ProfileRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    return new ProfileStateFactory(module, dispatcherProvider, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }



  public static UsernameTournamentCheckingUseCase provideUsernameTournamentCheckingUseCase(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher,
      ProfileRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // The argument order, dispatcher first, must match the module method. A null from the module
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileUsernameCheckDispatched(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
