/*
 * Supplies a TournamentDetailFetchingUseCase produced by
 * UseCaseModule2.provideTournamentSignedInBinding from a CoroutineDispatcher, a
 * TournamentRepository, an AuthenticationTokenFetcher and a LanguageCodeUseCase. The four
 * providers are kept unresolved until get(), which resolves them and hands them, together with the
 * module, to the static provideProfile. provideProfile throws if the module returns null.
 * DeviceStateFactory takes the identical four inputs but names its value method create and calls
 * provideTournamentDetailBinding instead.
 */
package app.di3;

import app.profile.TournamentRepository;
import app.config.LanguageCodeUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import tournament2.TournamentDetailFetchingUseCase;

public final class ProfileFactory implements Provider {
  private final UseCaseModule2 module;

  /**
   * The dispatcher precedes the repository here and in the module call, the reverse of the
   * transaction factories, which pass it last.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TournamentRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public ProfileFactory(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public TournamentDetailFetchingUseCase get() {
    // Every call resolves all four providers, left to right, and reruns the module method; the
    // factory keeps no instance.
    return provideProfile(module, dispatcherProvider.get(), repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  public static ProfileFactory create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    return new ProfileFactory(module, dispatcherProvider, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }

  public static TournamentDetailFetchingUseCase provideProfile(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // The values are forwarded in parameter order.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentSignedInBinding(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
