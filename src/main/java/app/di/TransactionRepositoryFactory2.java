/*
 * Produces a RegionRepository from a JsonResponseParser and a RegionRemoteDataSource through
 * RepositoryModule2.provideRegionRepository, fetching both from providers on each get().
 */
package app.di;

import app.region.RegionRepository;
import app.region.remote.RegionRemoteDataSource;
import dagger.internal.Preconditions;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

public final class TransactionRepositoryFactory2 implements Provider {
  private final RepositoryModule2 module;

  /**
   * The parser is the first module argument.
   */
  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  /**
   * The region remote source is the second argument. Its type differs from the parser's, so
   * constructor order is checked by the compiler.
   */
  private final Provider<RegionRemoteDataSource> remoteProvider;

  public TransactionRepositoryFactory2(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<RegionRemoteDataSource> remoteProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.remoteProvider = remoteProvider;
  }

  public static TransactionRepositoryFactory2 create(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<RegionRemoteDataSource> remoteProvider) {
    return new TransactionRepositoryFactory2(module, responseMessageHelperProvider, remoteProvider);
  }

  public static RegionRepository proxyProvideTransactionRepository(RepositoryModule2 instance,
      JsonResponseParser responseMessageHelper, RegionRemoteDataSource remote) {
    // Rejects a null RegionRepository with NullPointerException before any caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideRegionRepository(responseMessageHelper, remote));
  }

  @Override
  public RegionRepository get() {
    // The parser resolves first; a provider that throws stops the call before the module runs.
    return proxyProvideTransactionRepository(module, responseMessageHelperProvider.get(), remoteProvider.get());
  }
}
