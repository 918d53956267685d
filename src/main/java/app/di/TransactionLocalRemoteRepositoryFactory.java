/*
 * Builds a VideoRepository from a VideoRemoteDataSource and a JsonResponseParser through
 * RepositoryModule2.provideVideoRepository. The remote source is the same type that
 * DiscoverVideoFactory returns.
 */
package app.di;

import dagger.internal.Preconditions;
import remote.json.JsonResponseParser;
import video.VideoRepository;
import an.VideoRemoteDataSource;

import javax.inject.Provider;

public final class TransactionLocalRemoteRepositoryFactory implements Provider {
  private final RepositoryModule2 module;

  /**
   * This is the first module argument, resolved before the parser on each get().
   */
  private final Provider<VideoRemoteDataSource> remoteDataSourceProvider;

  /**
   * This is the second module argument. The remote source and the parser have distinct types, so
   * constructor argument order is checked at compile time.
   */
  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  public TransactionLocalRemoteRepositoryFactory(RepositoryModule2 module,
      Provider<VideoRemoteDataSource> remoteDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
  }

  public static TransactionLocalRemoteRepositoryFactory create(RepositoryModule2 module,
      Provider<VideoRemoteDataSource> remoteDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    return new TransactionLocalRemoteRepositoryFactory(module, remoteDataSourceProvider, responseMessageHelperProvider);
  }

  public static VideoRepository proxyProvideTransactionLocalRemoteRepository(
      RepositoryModule2 instance, VideoRemoteDataSource remoteDataSource,
      JsonResponseParser responseMessageHelper) {
    // A null from the module becomes a NullPointerException, keeping null out of the repository's
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRepository(remoteDataSource, responseMessageHelper));
  }

  @Override
  public VideoRepository get() {
    // Nothing is cached, so repeated calls go through the module again.
    return proxyProvideTransactionLocalRemoteRepository(module, remoteDataSourceProvider.get(), responseMessageHelperProvider.get());
  }
}
