/*
 * Builds a CheckProfileAvailabilityUseCase from a ProfileRepository through the module's
 * provideProfileRepositoryInstance. get resolves the repository and calls the static provide,
 * which direct callers can use with a repository already in hand.
 */
package app.di3;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.CheckProfileAvailabilityUseCase;
import javax.inject.Provider;

public final class ProvideProfileRepoUseCaseFactory implements Provider<CheckProfileAvailabilityUseCase> {
  private final UseCaseModule2 module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProvideProfileRepoUseCaseFactory(UseCaseModule2 module,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static ProvideProfileRepoUseCaseFactory create(UseCaseModule2 module,
      Provider<ProfileRepository> profileRepositoryProvider) {
    // Only stores its arguments; nothing resolves until get.
    return new ProvideProfileRepoUseCaseFactory(module, profileRepositoryProvider);
  }

  public static CheckProfileAvailabilityUseCase provide(UseCaseModule2 instance,
      ProfileRepository profileRepository) {
    // A null from the module fails here with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProfileRepositoryInstance(profileRepository));
  }

  @Override
  public CheckProfileAvailabilityUseCase get() {
    // Each call resolves the repository again and asks the module again.
    return provide(module, profileRepositoryProvider.get());
  }
}
