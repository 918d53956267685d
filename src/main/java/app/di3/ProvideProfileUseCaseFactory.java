package app.di3;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.SaveProfileUseCase;
import javax.inject.Provider;

/**
 * Supplies the SaveProfileUseCase from provideProfileCiamStore, which needs only the profile
 * repository.
 */
public final class ProvideProfileUseCaseFactory implements Provider<SaveProfileUseCase> {
  private final AppModule2 module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProvideProfileUseCaseFactory(AppModule2 module,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static ProvideProfileUseCaseFactory create(AppModule2 module,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProvideProfileUseCaseFactory(module, profileRepositoryProvider);
  }

  public static SaveProfileUseCase provide(AppModule2 instance,
      ProfileRepository profileRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProfileCiamStore(profileRepository));
  }

  @Override
  public SaveProfileUseCase get() {
    // The repository provider is queried and the module method runs on every call.
    return provide(module, profileRepositoryProvider.get());
  }
}
