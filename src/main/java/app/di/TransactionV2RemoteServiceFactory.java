/*
 * Provides a TransactionV2RemoteService by handing a Retrofit instance from its provider to
 * RemoteServiceModule2.provideTransactionV2Service. TransactionV3RemoteServiceFactory follows the
 * same pattern with a different module method.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.transaction.TransactionV2RemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionV2RemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  /**
   * Used only inside get(), so no Retrofit is requested at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TransactionV2RemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TransactionV2RemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new TransactionV2RemoteServiceFactory(module, retrofitProvider);
  }

  public static TransactionV2RemoteService proxyProvideTransactionV2RemoteService(
      RemoteServiceModule2 instance, Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionV2Service(retrofit));
  }

  @Override
  public TransactionV2RemoteService get() {
    // Each call asks the module again.
    return proxyProvideTransactionV2RemoteService(module, retrofitProvider.get());
  }
}
