package app.di3;

import app.config.LanguageCodeUseCase;
import app.profile.usecase.CheckProfileUsernameTournamentUseCase;
import app.profile.usecase.ProfileDataFlowUseCase;
import app.profile.usecase.UsernameTournamentCheckingUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule2_ProvideCheckProfileTournamentUseCaseFactory implements Factory<CheckProfileUsernameTournamentUseCase> {
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  private final Provider<ProfileDataFlowUseCase> getProfileUseCaseProvider;

  private final Provider<UsernameTournamentCheckingUseCase> checkProfileUsernameTournamentUseCaseProvider;

  public UseCaseModule2_ProvideCheckProfileTournamentUseCaseFactory(UseCaseModule2 module,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<ProfileDataFlowUseCase> getProfileUseCaseProvider,
      Provider<UsernameTournamentCheckingUseCase> checkProfileUsernameTournamentUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.checkProfileUsernameTournamentUseCaseProvider = checkProfileUsernameTournamentUseCaseProvider;
  }

  @Override
  public CheckProfileUsernameTournamentUseCase get() {
    return provideCheckProfileTournamentUseCase(module, dispatcherProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get(), getProfileUseCaseProvider.get(), checkProfileUsernameTournamentUseCaseProvider.get());
  }

  public static UseCaseModule2_ProvideCheckProfileTournamentUseCaseFactory create(UseCaseModule2 module,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<ProfileDataFlowUseCase> getProfileUseCaseProvider,
      Provider<UsernameTournamentCheckingUseCase> checkProfileUsernameTournamentUseCaseProvider) {
    return new UseCaseModule2_ProvideCheckProfileTournamentUseCaseFactory(module, dispatcherProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, getProfileUseCaseProvider, checkProfileUsernameTournamentUseCaseProvider);
  }

  public static CheckProfileUsernameTournamentUseCase provideCheckProfileTournamentUseCase(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, ProfileDataFlowUseCase getProfileUseCase,
      UsernameTournamentCheckingUseCase checkProfileUsernameTournamentUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckProfileTournamentUseCase(dispatcher, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, getProfileUseCase, checkProfileUsernameTournamentUseCase));
  }
}
