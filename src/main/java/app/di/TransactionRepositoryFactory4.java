/*
 * Assembles a PaymentRepository through RepositoryModule2.provideLocalRemoteRepository from three
 * dependencies: a LocalDataSource, a PaymentCollectionDataSource and a JsonResponseParser. Each
 * dependency comes from its own Provider and is fetched only when get() is called, so the factory
 * can be created before any of them exist.
 */
package app.di;

import javax.inject.Provider;

import app.payment.repository.PaymentRepository;
import dagger.internal.Preconditions;
import app.payment.data.LocalDataSource;
import payment.PaymentCollectionDataSource;
import remote.json.JsonResponseParser;

public final class TransactionRepositoryFactory4 implements Provider {
  private final RepositoryModule2 module;

  /**
   * Its LocalDataSource goes to the module method as the first argument.
   */
  private final Provider<LocalDataSource> localProvider;

  /**
   * Its PaymentCollectionDataSource goes in as the second argument.
   */
  private final Provider<PaymentCollectionDataSource> remoteProvider;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  public TransactionRepositoryFactory4(RepositoryModule2 module,
      Provider<LocalDataSource> localProvider,
      Provider<PaymentCollectionDataSource> remoteProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
  }

  public static TransactionRepositoryFactory4 create(RepositoryModule2 module,
      Provider<LocalDataSource> localProvider,
      Provider<PaymentCollectionDataSource> remoteProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    return new TransactionRepositoryFactory4(module, localProvider, remoteProvider, responseMessageHelperProvider);
  }

  public static PaymentRepository provideLocalRemoteRepository(RepositoryModule2 instance,
      LocalDataSource local, PaymentCollectionDataSource remote,
      JsonResponseParser responseMessageHelper) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRemoteRepository(local, remote, responseMessageHelper));
  }

  @Override
  public PaymentRepository get() {
    // Providers are queried in argument order (local, then remote, then parser), and an exception
    // from one stops the later ones.
    return provideLocalRemoteRepository(
        module,
        localProvider.get(),
        remoteProvider.get(),
        responseMessageHelperProvider.get());
  }
}
