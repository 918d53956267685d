/*
 * Builds a SaveProfileUseCase from a ProfileRepository through the module's
 * provideProfileCiamStore. The injector calls get, which resolves the repository and defers to the
 * static provide.
 */
package app.di3;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.SaveProfileUseCase;
import javax.inject.Provider;

public final class ProvideProfileUseCaseFactory implements Provider<SaveProfileUseCase> {
  private final UseCaseModule2 module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProvideProfileUseCaseFactory(UseCaseModule2 module,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static ProvideProfileUseCaseFactory create(UseCaseModule2 module,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProvideProfileUseCaseFactory(module, profileRepositoryProvider);
  }

  public static SaveProfileUseCase provide(UseCaseModule2 instance,
      ProfileRepository profileRepository) {
    // Throws NullPointerException if provideProfileCiamStore returns null, so the result is never
    // null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProfileCiamStore(profileRepository));
  }

  @Override
  public SaveProfileUseCase get() {
    return provide(module, profileRepositoryProvider.get());
  }
}
