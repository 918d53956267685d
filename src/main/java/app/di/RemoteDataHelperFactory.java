/*
 * Supplies a GameRepository2 built by RepositoryModule2's provideGameRepository from a
 * GameRemoteDataSource and a JsonResponseParser. Both come from providers that are stored at
 * construction and read only in get(). The static provideRemoteDataHelper takes ready values,
 * calls the module and rejects a null result.
 */
package app.di;

import app.remote.games.GameRemoteDataSource;
import dagger.internal.Preconditions;
import game.repository.GameRepository2;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

public final class RemoteDataHelperFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<GameRemoteDataSource> remoteDataSourceProvider;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  /**
   * Only stores the module and the two providers; neither dependency is created here.
   */
  public RemoteDataHelperFactory(RepositoryModule2 module,
      Provider<GameRemoteDataSource> remoteDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
  }

  public static RemoteDataHelperFactory create(RepositoryModule2 module,
      Provider<GameRemoteDataSource> remoteDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    return new RemoteDataHelperFactory(module, remoteDataSourceProvider, responseMessageHelperProvider);
  }

  public static GameRepository2 provideRemoteDataHelper(RepositoryModule2 module,
      GameRemoteDataSource remoteDataSource, JsonResponseParser responseMessageHelper) {
    // Throws a NullPointerException if provideGameRepository returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGameRepository(remoteDataSource, responseMessageHelper));
  }

  @Override
  public GameRepository2 get() {
    // The data source is fetched before the parser, matching the module's parameter order, and
    // both are fetched again on every call.
    return provideRemoteDataHelper(module, remoteDataSourceProvider.get(), responseMessageHelperProvider.get());
  }
}
