/*
 * Obtains a GameService by fetching Retrofit from retrofitProvider and calling
 * ServiceModule.provideGameService with it. The lookup and the module call both run on every
 * get(); this class keeps no instance of its own.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.game.GameService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GameServiceFactory implements Provider {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GameServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static GameServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GameServiceFactory(module, retrofitProvider);
  }

  public static GameService provideGameService(ServiceModule instance, Retrofit retrofit) {
    // A null service from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGameService(retrofit));
  }

  @Override
  public GameService get() {
    return provideGameService(module, retrofitProvider.get());
  }
}
