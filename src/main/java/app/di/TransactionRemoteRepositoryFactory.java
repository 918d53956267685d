/*
 * Creates a TransactionRepository by passing a TransactionApi and a JsonResponseParser, each taken
 * from its provider, to RepositoryModule2.provideTransactionRepository, and rejects a null result.
 */
package app.di;

import app.product.data.TransactionRepository;
import app.transaction4.TransactionApi;
import dagger.internal.Preconditions;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

public final class TransactionRemoteRepositoryFactory implements Provider {
  private final RepositoryModule2 module;

  /**
   * The TransactionApi comes first in both the constructor and the module call.
   */
  private final Provider<TransactionApi> remoteDataSourceProvider;

  /**
   * The two provider types differ, so a swapped constructor argument fails to compile rather than
   * going to the wrong slot.
   */
  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  public TransactionRemoteRepositoryFactory(RepositoryModule2 module,
      Provider<TransactionApi> remoteDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
  }

  public static TransactionRemoteRepositoryFactory create(RepositoryModule2 module,
      Provider<TransactionApi> remoteDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    return new TransactionRemoteRepositoryFactory(module, remoteDataSourceProvider, responseMessageHelperProvider);
  }

  public static TransactionRepository proxyProvideTransactionRemoteRepository(
      RepositoryModule2 instance, TransactionApi remoteDataSource,
      JsonResponseParser responseMessageHelper) {
    // This static variant serves callers that already hold both dependencies; a null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionRepository(remoteDataSource, responseMessageHelper));
  }

  @Override
  public TransactionRepository get() {
    // Resolves the TransactionApi and then the parser on every call; nothing is kept between
    // calls.
    return proxyProvideTransactionRemoteRepository(module, remoteDataSourceProvider.get(), responseMessageHelperProvider.get());
  }
}
