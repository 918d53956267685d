/*
 * Supplies a GetProfileCiamUseCase by resolving a ProfileRepository and a coroutine dispatcher and
 * passing both to UseCaseModule2.provideProfileCiamUseCaseBinding. get resolves the two providers
 * on each call, repository first, and the static helper refuses a null result.
 */
package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.usecase.GetProfileCiamUseCase;
import app.profile.repository.ProfileRepository;

public final class ProfileUseCaseFactory implements Provider {

  public ProfileUseCaseFactory(UseCaseModule2 useCaseModule2,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {

    this.useCaseModule2 = useCaseModule2;

    this.profileRepositoryProvider = profileRepositoryProvider;

    this.dispatcherProvider = dispatcherProvider;

  }

  private final UseCaseModule2 useCaseModule2;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;


  @Override
  public GetProfileCiamUseCase get() {
    // Asks the repository provider before the dispatcher provider. If the first throws, the
    // dispatcher provider is not asked.
    return provideProfileUseCase(useCaseModule2, profileRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ProfileUseCaseFactory create(UseCaseModule2 useCaseModule2,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProfileUseCaseFactory(useCaseModule2, profileRepositoryProvider, dispatcherProvider);
  }

  public static GetProfileCiamUseCase provideProfileUseCase(UseCaseModule2 instance,
      ProfileRepository profileRepository, CoroutineDispatcher dispatcher) {
    // A null from provideProfileCiamUseCaseBinding is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileCiamUseCaseBinding(profileRepository, dispatcher));
  }
}
