/*
 * Provides a TransactionV3RemoteService by passing a Retrofit instance from its provider to
 * RemoteServiceModule2.provideTransactionV3Service, and rejects a null result.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.transaction.TransactionV3RemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionV3RemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  /**
   * Retrofit is resolved on every get() call rather than at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TransactionV3RemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TransactionV3RemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new TransactionV3RemoteServiceFactory(module, retrofitProvider);
  }

  public static TransactionV3RemoteService proxyProvideTransactionV3RemoteService(
      RemoteServiceModule2 instance, Retrofit retrofit) {
    // This static form serves callers that already hold Retrofit; it throws NullPointerException
    // on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionV3Service(retrofit));
  }

  @Override
  public TransactionV3RemoteService get() {
    // No instance is retained between calls.
    return proxyProvideTransactionV3RemoteService(module, retrofitProvider.get());
  }
}
