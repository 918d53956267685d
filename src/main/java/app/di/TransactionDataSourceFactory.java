/*
 * Supplies a ProductRepository by passing a ProductApi and a JsonResponseParser, each taken from
 * its Provider at request time, to RepositoryModule2.provideProductRepository. The factory stores
 * only the module and the providers, and the repository is requested again on every get().
 */
package app.di;

import javax.inject.Provider;

import app.product.repository.ProductRepository;
import dagger.internal.Preconditions;
import remote.product.ProductApi;
import remote.json.JsonResponseParser;

public final class TransactionDataSourceFactory implements Provider {
  private final RepositoryModule2 module;

  /**
   * Yields the ProductApi that the module receives as its first argument.
   */
  private final Provider<ProductApi> remoteDataSourceProvider;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  public TransactionDataSourceFactory(RepositoryModule2 module,
      Provider<ProductApi> remoteDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
  }

  public static TransactionDataSourceFactory create(RepositoryModule2 module,
      Provider<ProductApi> remoteDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    return new TransactionDataSourceFactory(module, remoteDataSourceProvider, responseMessageHelperProvider);
  }

  public static ProductRepository provideTransactionDataSource(RepositoryModule2 instance,
      ProductApi remoteDataSource, JsonResponseParser responseMessageHelper) {
    // A null from the module surfaces here as a NullPointerException rather than later, at the
    // point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideProductRepository(remoteDataSource, responseMessageHelper));
  }

  @Override
  public ProductRepository get() {
    // Arguments resolve left to right, so the ProductApi provider is called before the parser
    // provider.
    return provideTransactionDataSource(module, remoteDataSourceProvider.get(), responseMessageHelperProvider.get());
  }
}
