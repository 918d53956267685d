/*
 * Supplies a TournamentJoinSubmittingUseCase built by
 * UseCaseModule2.provideTournamentDetailBinding from a CoroutineDispatcher, a
 * TournamentRepository, an AuthenticationTokenFetcher and a LanguageCodeUseCase. The class has two
 * static create overloads: one takes providers and builds the factory, the other takes resolved
 * values and builds the use case. get() resolves the four providers and calls the second overload,
 * which applies the non-null check.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import tournament2.TournamentJoinSubmittingUseCase;

public final class DeviceStateFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TournamentRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public DeviceStateFactory(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public TournamentJoinSubmittingUseCase get() {
    // Overload resolution picks the value-taking create because these arguments are resolved
    // instances. Passing the Provider fields instead would select the factory-building create,
    // whose return type does not match get().
    return create(module, dispatcherProvider.get(), repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  public static DeviceStateFactory create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    return new DeviceStateFactory(module, dispatcherProvider, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }

  /**
   * Does the same work that the other factories name provideX: it forwards the values in order and
   * throws NullPointerException if the module returns null.
   */
  public static TournamentJoinSubmittingUseCase create(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentDetailBinding(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
