/*
 * Supplies a ProfileCreatingUseCase built by UseCaseModule2.provideCreateProfileUseCase from a
 * ProfileRepository, a GetProfileCiamUseCase, a SaveProfileUseCase and a dispatcher. get() reads
 * the four providers in that order and delegates to the static provideProfileUseCase. That method
 * rejects a null module result with NullPointerException.
 */
package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.repository.ProfileRepository;
import app.profile.usecase.GetProfileCiamUseCase;
import app.profile.usecase.ProfileCreatingUseCase;
import app.profile.usecase.SaveProfileUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileUseCaseProvider implements Provider {
  private final UseCaseModule2 module;

  /**
   * Repository provider, first of the four inputs.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<GetProfileCiamUseCase> getProfileCiamUseCaseProvider;

  /**
   * Provider of the SaveProfileUseCase passed third to the module.
   */
  private final Provider<SaveProfileUseCase> saveProfileUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProfileUseCaseProvider(UseCaseModule2 module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetProfileCiamUseCase> getProfileCiamUseCaseProvider,
      Provider<SaveProfileUseCase> saveProfileUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.getProfileCiamUseCaseProvider = getProfileCiamUseCaseProvider;
    this.saveProfileUseCaseProvider = saveProfileUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProfileUseCaseProvider create(UseCaseModule2 module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetProfileCiamUseCase> getProfileCiamUseCaseProvider,
      Provider<SaveProfileUseCase> saveProfileUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Forwards to the constructor; the providers are stored unread.
    return new ProfileUseCaseProvider(module, profileRepositoryProvider, getProfileCiamUseCaseProvider, saveProfileUseCaseProvider, dispatcherProvider);
  }

  public static ProfileCreatingUseCase provideProfileUseCase(UseCaseModule2 instance,
      ProfileRepository profileRepository, GetProfileCiamUseCase getProfileCiamUseCase,
      SaveProfileUseCase saveProfileUseCase, CoroutineDispatcher dispatcher) {
    // Same inputs as ProfileUpdateProvider without the token fetcher; the module method and result
    // type differ.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateProfileUseCase(profileRepository, getProfileCiamUseCase, saveProfileUseCase, dispatcher));
  }

  @Override
  public ProfileCreatingUseCase get() {
    // Each get() resolves all four providers and calls the module method once.
    return provideProfileUseCase(module, profileRepositoryProvider.get(), getProfileCiamUseCaseProvider.get(), saveProfileUseCaseProvider.get(), dispatcherProvider.get());
  }
}
