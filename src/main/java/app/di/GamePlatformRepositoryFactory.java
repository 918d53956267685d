/*
 * Combines a GameRemoteService and a PlatformTournamentRemoteService into one GameRemoteDataSource
 * via RemoteServiceModule.provideGameRepository. Both service types are what
 * GameRemoteServiceFactory and PlatformTournamentRemoteServiceFactory return from a Retrofit
 * instance, so the chain runs from Retrofit to the services and then to this data source. Each
 * get() resolves both service providers, game service first, and builds the result through the
 * static method.
 */
package app.di;

import di.RemoteServiceModule;

import app.remote.games.GameRemoteDataSource;
import id.co.obrolia.data.data_source.remote.game.GameRemoteService;
import id.co.obrolia.data.service.remote.platform.PlatformTournamentRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GamePlatformRepositoryFactory implements Provider {
     private final RemoteServiceModule module;

     private final Provider<GameRemoteService> gameRemoteServiceProvider;

     private final Provider<PlatformTournamentRemoteService> platformTournamentRemoteServiceProvider;

    public GamePlatformRepositoryFactory(
            RemoteServiceModule module,
            Provider<GameRemoteService> gameRemoteServiceProvider,
            Provider<PlatformTournamentRemoteService> platformTournamentRemoteServiceProvider) {
         this.module = module;
         this.gameRemoteServiceProvider = gameRemoteServiceProvider;
         this.platformTournamentRemoteServiceProvider = platformTournamentRemoteServiceProvider;
    }

    public static GamePlatformRepositoryFactory create(
            RemoteServiceModule module,
            Provider<GameRemoteService> gameRemoteServiceProvider,
            Provider<PlatformTournamentRemoteService> platformTournamentRemoteServiceProvider) {
         return new GamePlatformRepositoryFactory(module, gameRemoteServiceProvider,
             platformTournamentRemoteServiceProvider);
    }

    public static GameRemoteDataSource provideGamePlatformRepository(
            RemoteServiceModule instance,
            GameRemoteService gameRemoteService,
            PlatformTournamentRemoteService platformTournamentRemoteService) {
         // Argument order follows the module method, game service then tournament service; a null
         // result throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideGameRepository(gameRemoteService, platformTournamentRemoteService));
    }

    @Override
    public GameRemoteDataSource get() {
         // Nothing is cached here, so every call asks both providers and the module again.
         return provideGamePlatformRepository(module, gameRemoteServiceProvider.get(),
             platformTournamentRemoteServiceProvider.get());
    }
}
