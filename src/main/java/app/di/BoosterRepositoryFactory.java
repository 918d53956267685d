/*
 * Creates a BoosterRepository by combining a JsonResponseParser, a BoosterRemoteService and a
 * BoosterConfigRepository. Each is pulled from its provider on every get() and passed to
 * BoosterModule.provideBoosterRepository. The BoosterRemoteService input is the same type that
 * BoosterRemoteDataSourceFactory produces.
 */
package app.di;

import di.BoosterModule;

import app.booster.data.BoosterRepository;
import app.booster3.BoosterConfigRepository;
import booster.remote.BoosterRemoteService;
import dagger.internal.Preconditions;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

public final class BoosterRepositoryFactory implements Provider {
  private final BoosterModule module;

  /**
   * Supplies the JsonResponseParser, the first argument to provideBoosterRepository.
   */
  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  private final Provider<BoosterRemoteService> remoteDataSourceProvider;

  /**
   * Supplies the BoosterConfigRepository, the third argument. The three provider types all differ,
   * so a constructor order mistake fails at compile time.
   */
  private final Provider<BoosterConfigRepository> localRemoDataSourceProvider;

  public BoosterRepositoryFactory(BoosterModule module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<BoosterRemoteService> remoteDataSourceProvider,
      Provider<BoosterConfigRepository> localRemoDataSourceProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localRemoDataSourceProvider = localRemoDataSourceProvider;
  }

  public static BoosterRepositoryFactory create(BoosterModule module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<BoosterRemoteService> remoteDataSourceProvider,
      Provider<BoosterConfigRepository> localRemoDataSourceProvider) {
    return new BoosterRepositoryFactory(module, responseMessageHelperProvider, remoteDataSourceProvider, localRemoDataSourceProvider);
  }

  public static BoosterRepository proxyProvideBoosterRepository(BoosterModule instance,
      JsonResponseParser responseMessageHelper, BoosterRemoteService remoteDataSource,
      BoosterConfigRepository localRemoDataSource) {
    // A null from the module surfaces here as a NullPointerException instead of reaching the
    // repository's users.
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterRepository(responseMessageHelper, remoteDataSource, localRemoDataSource));
  }

  @Override
  public BoosterRepository get() {
    // Dependencies resolve in declared order: the parser, then the remote service, then the config
    // repository.
    return proxyProvideBoosterRepository(module, responseMessageHelperProvider.get(), remoteDataSourceProvider.get(), localRemoDataSourceProvider.get());
  }
}
