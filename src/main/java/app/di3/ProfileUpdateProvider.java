/*
 * Supplies a ProfileDataFlowUseCase built by UseCaseModule2.provideProfileUpdateDispatched from a
 * ProfileRepository, a GetProfileCiamUseCase, a SaveProfileUseCase, a token fetcher and a
 * dispatcher. create or the constructor stores the module and the five providers. get() reads each
 * provider once, in that order, and passes the values to the static provideProfileUpdate. That
 * method calls the module and throws NullPointerException if it returns null.
 */
package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.repository.ProfileRepository;
import app.profile.usecase.GetProfileCiamUseCase;
import app.profile.usecase.ProfileDataFlowUseCase;
import app.profile.usecase.SaveProfileUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileUpdateProvider implements Provider {
  private final UseCaseModule2 module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Takes the same GetProfileCiamUseCase input type that ProfileUseCaseProvider takes.
   */
  private final Provider<GetProfileCiamUseCase> getProfileCiamUseCaseProvider;

  private final Provider<SaveProfileUseCase> saveProfileUseCaseProvider;

  /**
   * The token fetcher is the one input ProfileUseCaseProvider does not take; otherwise the two
   * share inputs and order.
   */
  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  /**
   * Dispatcher provider, read last in get().
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProfileUpdateProvider(UseCaseModule2 module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetProfileCiamUseCase> getProfileCiamUseCaseProvider,
      Provider<SaveProfileUseCase> saveProfileUseCaseProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.getProfileCiamUseCaseProvider = getProfileCiamUseCaseProvider;
    this.saveProfileUseCaseProvider = saveProfileUseCaseProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProfileUpdateProvider create(UseCaseModule2 module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetProfileCiamUseCase> getProfileCiamUseCaseProvider,
      Provider<SaveProfileUseCase> saveProfileUseCaseProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Forwards to the constructor; no provider is read here.
    return new ProfileUpdateProvider(module, profileRepositoryProvider, getProfileCiamUseCaseProvider, saveProfileUseCaseProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static ProfileDataFlowUseCase provideProfileUpdate(UseCaseModule2 instance,
      ProfileRepository profileRepository, GetProfileCiamUseCase getProfileCiamUseCase,
      SaveProfileUseCase saveProfileUseCase,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    // The five values reach the module in the order repository, GetProfileCiamUseCase,
    // SaveProfileUseCase, token fetcher, dispatcher.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileUpdateDispatched(profileRepository, getProfileCiamUseCase, saveProfileUseCase, getAuthenticationSessionTokenUseCase, dispatcher));
  }

  @Override
  public ProfileDataFlowUseCase get() {
    // MsisdnBonusProvider expects the ProfileDataFlowUseCase type returned here.
    return provideProfileUpdate(module, profileRepositoryProvider.get(), getProfileCiamUseCaseProvider.get(), saveProfileUseCaseProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), dispatcherProvider.get());
  }
}
