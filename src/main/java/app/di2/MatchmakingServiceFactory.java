/*
 * Supplies a MatchmakingService by passing a Retrofit from the stored provider to the module's
 * provideMatchmakingService. get() obtains the Retrofit and calls the static proxy, and the proxy
 * rejects a null result.
 */
package app.di2;

import id.co.obrolia.data.remote.service.matchmaking.MatchmakingService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MatchmakingServiceFactory implements Provider {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MatchmakingServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchmakingService get() {
    // Nothing is cached, so each get() fetches a Retrofit and calls the module again.
    return proxyProvideMatchmakingService(module, retrofitProvider.get());
  }

  public static MatchmakingServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MatchmakingServiceFactory(module, retrofitProvider);
  }

  public static MatchmakingService proxyProvideMatchmakingService(ServiceModule instance,
      Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing null on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMatchmakingService(retrofit));
  }
}
