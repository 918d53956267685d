/*
 * Produces a TournamentJoinMemberEmailUseCase through
 * UseCaseModule2.provideTournamentRepositoryDispatched. It feeds that method a
 * TournamentRepository, a token fetcher, a language-code use case and a coroutine dispatcher. The
 * providers are captured at construction and asked only inside get, once per call, in the order
 * repository, token fetcher, language code, dispatcher. The static helper holds the module call
 * and the null check, so it also works without providers.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import authentication.usecase.AuthenticationTokenFetcher;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.TournamentJoinMemberEmailUseCase;
import app.profile.TournamentRepository;

public final class OperationFactory implements Factory<TournamentJoinMemberEmailUseCase> {
  /**
   * Module instance shared by all get calls; only its provideTournamentRepositoryDispatched method
   * is used.
   */
  private final UseCaseModule2 module;

  private final Provider<TournamentRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OperationFactory(UseCaseModule2 module, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TournamentJoinMemberEmailUseCase get() {
    // If any provider throws, the providers after it are not asked and no use case is built.
    return provideTournamentJoinMemberEmailUseCase(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Returns a new factory on every call; no provider is touched yet.
   */
  public static OperationFactory create(UseCaseModule2 module, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OperationFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, dispatcherProvider);
  }



  public static TournamentJoinMemberEmailUseCase provideTournamentJoinMemberEmailUseCase(
      UseCaseModule2 instance, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    // The dispatcher comes last here, while OperationStateFactory puts it first. Each helper must
    // follow its own module method's parameter order, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentRepositoryDispatched(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }
}
