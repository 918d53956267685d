/*
 * Supplies an ExtraBonusFetcher built by RepositoryModule2's provideExtraBonusFetcher from a
 * JsonResponseParser and a BonusRemoteDataSource, with the parser first. Both come from providers
 * that are stored at construction and read only inside get(). The static provideRemoteWithHelper
 * calls the module and rejects a null result.
 */
package app.di;

import app.bonus.source.BonusRemoteDataSource;
import app.pelbevex.ExtraBonusFetcher;
import dagger.internal.Preconditions;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

public final class RemoteWithHelperFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  private final Provider<BonusRemoteDataSource> remoteProvider;

  /**
   * Keeps the two providers without calling them, so nothing is created yet.
   */
  public RemoteWithHelperFactory(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<BonusRemoteDataSource> remoteProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.remoteProvider = remoteProvider;
  }

  public static RemoteWithHelperFactory create(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<BonusRemoteDataSource> remoteProvider) {
    return new RemoteWithHelperFactory(module, responseMessageHelperProvider, remoteProvider);
  }

  public static ExtraBonusFetcher provideRemoteWithHelper(RepositoryModule2 module,
      JsonResponseParser responseMessageHelper, BonusRemoteDataSource remote) {
    // Throws a NullPointerException if provideExtraBonusFetcher returns null.
    return Preconditions.checkNotNullFromProvides(module.provideExtraBonusFetcher(responseMessageHelper, remote));
  }

  @Override
  public ExtraBonusFetcher get() {
    // The parser is fetched before the bonus data source on every call, and a new call to the
    // module follows each time.
    return provideRemoteWithHelper(module, responseMessageHelperProvider.get(), remoteProvider.get());
  }
}
