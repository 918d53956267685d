/*
 * Supplies a GetProfileDataUseCase by passing a ProfileRepository, resolved from its provider, to
 * UseCaseModule2.provideProfileStore. get resolves the repository on each call, and the static
 * helper throws if the module returns null.
 */
package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.profile.usecase.GetProfileDataUseCase;
import app.profile.repository.ProfileRepository;

public final class ProfileRemovalFactory implements Provider {

  public ProfileRemovalFactory(UseCaseModule2 useCaseModule2,
      Provider<ProfileRepository> profileRepositoryProvider) {

    this.useCaseModule2 = useCaseModule2;

    this.profileRepositoryProvider = profileRepositoryProvider;

  }

  private final UseCaseModule2 useCaseModule2;

  private final Provider<ProfileRepository> profileRepositoryProvider;


  @Override
  public GetProfileDataUseCase get() {
    // The repository provider is asked anew on every call, so sharing depends on how that provider
    // is scoped.
    return provideGetProfileDataUseCase(useCaseModule2, profileRepositoryProvider.get());
  }

  public static ProfileRemovalFactory create(UseCaseModule2 useCaseModule2,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileRemovalFactory(useCaseModule2, profileRepositoryProvider);
  }

  public static GetProfileDataUseCase provideGetProfileDataUseCase(UseCaseModule2 instance,
      ProfileRepository profileRepository) {
    // checkNotNullFromProvides turns a null from provideProfileStore into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileStore(profileRepository));
  }
}
