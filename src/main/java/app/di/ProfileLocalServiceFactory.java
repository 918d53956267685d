/*
 * Produces a ProfileStore by passing a ProfileSource to RepositoryModule3's
 * provideProfileRepository. The source is taken from its provider only inside get(), and the
 * static provideProfileLocalService does the null check.
 */
package app.di;

import dagger.internal.Preconditions;
import profile.ProfileSource;
import profile.ProfileStore;

import javax.inject.Provider;

public final class ProfileLocalServiceFactory implements Provider {
  private final RepositoryModule3 module;

  private final Provider<ProfileSource> profileLocalServiceProvider;

  public ProfileLocalServiceFactory(RepositoryModule3 module,
      Provider<ProfileSource> profileLocalServiceProvider) {
    this.module = module;
    this.profileLocalServiceProvider = profileLocalServiceProvider;
  }

  public static ProfileLocalServiceFactory create(RepositoryModule3 module,
      Provider<ProfileSource> profileLocalServiceProvider) {
    return new ProfileLocalServiceFactory(module, profileLocalServiceProvider);
  }

  public static ProfileStore provideProfileLocalService(RepositoryModule3 module,
      ProfileSource profileLocalService) {
    // Throws a NullPointerException if provideProfileRepository returns null.
    return Preconditions.checkNotNullFromProvides(module.provideProfileRepository(profileLocalService));
  }

  @Override
  public ProfileStore get() {
    // Each call resolves the ProfileSource again and builds through the module again.
    return provideProfileLocalService(module, profileLocalServiceProvider.get());
  }
}
