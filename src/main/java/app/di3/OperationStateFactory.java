/*
 * Produces a TournamentPaymentEmailValidUserUseCase by calling
 * UseCaseModule2.provideTournamentCreateUseCase. It passes a coroutine dispatcher, a
 * TournamentRepository, a token fetcher and a language-code use case. The constructor and create
 * only store the module and the providers, and get resolves each provider once per call before
 * handing the instances to the static helper. The helper enforces a non-null result and can be
 * called directly when the instances are already at hand.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import authentication.usecase.AuthenticationTokenFetcher;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.TournamentPaymentEmailValidUserUseCase;
import app.profile.TournamentRepository;

public final class OperationStateFactory implements Factory<TournamentPaymentEmailValidUserUseCase> {
  /**
   * Module whose provideTournamentCreateUseCase builds the result; it is shared across all get
   * calls.
   */
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TournamentRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public OperationStateFactory(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public TournamentPaymentEmailValidUserUseCase get() {
    // Providers are asked dispatcher first, matching the module method. If one throws, the
    // providers after it are not asked.
    return provideTournamentPaymentEmailValidUserUseCase(module, dispatcherProvider.get(), repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  /**
   * Returns a new factory each time; no provider is called at this point.
   */
  public static OperationStateFactory create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TournamentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    return new OperationStateFactory(module, dispatcherProvider, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }



  public static TournamentPaymentEmailValidUserUseCase provideTournamentPaymentEmailValidUserUseCase(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // The dispatcher leads the argument list here, unlike OperationFactory, where it comes last.
    // If the module returns null, a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentCreateUseCase(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
