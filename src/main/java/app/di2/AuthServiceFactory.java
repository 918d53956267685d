/*
 * Turns a Retrofit into an Authv2Service via ServiceModule.provideAuthv2Service; get() resolves
 * the Retrofit provider on each call, so the service is built against whichever Retrofit that
 * provider is wired to.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.auth0_v2.Authv2Service;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthServiceFactory implements Provider<Authv2Service> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Authv2Service get() {
    return provideAuthv2Service(module, retrofitProvider.get());
  }

  public static AuthServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthServiceFactory(module, retrofitProvider);
  }

  public static Authv2Service provideAuthv2Service(ServiceModule instance, Retrofit retrofit) {
    // Fails with NullPointerException if the module returns null, rather than passing null on to
    // dependants.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthv2Service(retrofit));
  }
}
