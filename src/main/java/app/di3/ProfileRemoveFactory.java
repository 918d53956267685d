/*
 * Supplies a RemoveProfileUseCase built by UseCaseModule2.provideProfileRepositoryBinding from a
 * ProfileRepository. That type is the second input of RemoveSessionUseCaseFactory, so an instance
 * of this factory can serve as its profile-removal provider.
 */
package app.di3;

import app.profile.repository.ProfileRepository;
import app.profile.usecase.RemoveProfileUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRemoveFactory implements Provider<RemoveProfileUseCase> {
    private final UseCaseModule2 module;

    private final Provider<ProfileRepository> profileRepositoryProvider;

    public ProfileRemoveFactory(UseCaseModule2 module, Provider<ProfileRepository> profileRepositoryProvider) {
        this.module = module;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static ProfileRemoveFactory create(UseCaseModule2 module, Provider<ProfileRepository> profileRepositoryProvider) {
        return new ProfileRemoveFactory(module, profileRepositoryProvider);
    }

    public static RemoveProfileUseCase provideProfileRemove(UseCaseModule2 module, ProfileRepository profileRepository) {
        // A null module result is replaced by a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideProfileRepositoryBinding(profileRepository));
    }

    @Override
    public RemoveProfileUseCase get() {
        // The repository provider is asked on every call.
        return provideProfileRemove(module, profileRepositoryProvider.get());
    }
}
