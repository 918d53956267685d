/*
 * Creates ProfileService from the Retrofit the provider returns, through
 * ServiceModule.provideProfileService, which takes the user_retrofit binding that PinService also
 * uses.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.profile.ProfileService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileServiceFactory implements Provider<ProfileService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // Every call requests the Retrofit again and builds another service, since this factory caches
    // nothing.
    return provideProfileService(module, retrofitProvider.get());
  }

  public static ProfileServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileServiceFactory(module, retrofitProvider);
  }

  public static ProfileService provideProfileService(ServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileService(retrofit));
  }
}
