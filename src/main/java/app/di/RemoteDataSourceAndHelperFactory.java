/*
 * Supplies a PointBalanceFetcher built by RepositoryModule2's providePointBalanceFetcher from a
 * DgPointDataSource and a JsonResponseParser. Each of the two has its own provider, which is read
 * only when get() runs. The static provideRemoteDataSourceAndHelper does the module call and the
 * null check, and can be used with values already in hand.
 */
package app.di;

import app.loyalty.DgPointDataSource;
import dagger.internal.Preconditions;
import points.PointBalanceFetcher;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

public final class RemoteDataSourceAndHelperFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<DgPointDataSource> remoteDataSourceProvider;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  /**
   * Stores the providers without calling them, so the data source and parser are created later.
   */
  public RemoteDataSourceAndHelperFactory(RepositoryModule2 module,
      Provider<DgPointDataSource> remoteDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
  }

  public static RemoteDataSourceAndHelperFactory create(RepositoryModule2 module,
      Provider<DgPointDataSource> remoteDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    return new RemoteDataSourceAndHelperFactory(module, remoteDataSourceProvider, responseMessageHelperProvider);
  }

  public static PointBalanceFetcher provideRemoteDataSourceAndHelper(RepositoryModule2 module,
      DgPointDataSource remoteDataSource, JsonResponseParser responseMessageHelper) {
    // A null fetcher from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePointBalanceFetcher(remoteDataSource, responseMessageHelper));
  }

  @Override
  public PointBalanceFetcher get() {
    // Each call asks the data source provider first, then the parser provider, and runs the module
    // method again.
    return provideRemoteDataSourceAndHelper(module, remoteDataSourceProvider.get(), responseMessageHelperProvider.get());
  }
}
