/*
 * Creates a ProfileRemoteService from a Retrofit instance through RemoteServiceModule2's
 * provideProfileService. Retrofit is fetched from its provider only when get() is called.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.profile.ProfileRemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileRemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileRemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProfileRemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileRemoteServiceFactory(module, retrofitProvider);
  }

  public static ProfileRemoteService provideProfileRemoteService(RemoteServiceModule2 module,
      Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideProfileService(retrofit));
  }

  @Override
  public ProfileRemoteService get() {
    // Nothing is cached, so every call fetches Retrofit and runs the module method again.
    return provideProfileRemoteService(module, retrofitProvider.get());
  }
}
