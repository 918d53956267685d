/*
 * Supplies ProfileApiClient objects, each built around a ProfileService taken from the wrapped
 * provider.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.profile.ProfileService;

import javax.inject.Provider;

public final class ProfileApiProvider implements Provider {
  private final Provider<ProfileService> profileServiceProvider;

  public ProfileApiProvider(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  public static ProfileApiProvider create(Provider<ProfileService> profileServiceProvider) {
    return new ProfileApiProvider(profileServiceProvider);
  }

  public static ProfileApiClient newInstance(ProfileService profileService) {
    return new ProfileApiClient(profileService);
  }

  @Override
  public ProfileApiClient get() {
    // Every get asks the provider for a service and constructs a new ProfileApiClient, so this
    // class holds no client itself.
    return newInstance(profileServiceProvider.get());
  }
}
