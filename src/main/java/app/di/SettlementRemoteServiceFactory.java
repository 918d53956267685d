/*
 * Yields a TransactionSettlementRemoteService by asking
 * RemoteServiceModule2.provideTransactionSettlementService to build one from a Retrofit instance
 * taken from the provider.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.transaction.settlment.TransactionSettlementRemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SettlementRemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  /**
   * Not touched at construction; Retrofit is requested only inside get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public SettlementRemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static SettlementRemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new SettlementRemoteServiceFactory(module, retrofitProvider);
  }

  public static TransactionSettlementRemoteService proxyProvideSettlementRemoteService(
      RemoteServiceModule2 instance, Retrofit retrofit) {
    // This static form serves callers that already hold Retrofit; a null return raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionSettlementService(retrofit));
  }

  @Override
  public TransactionSettlementRemoteService get() {
    // Every call reaches the module again, because no result is stored here.
    return proxyProvideSettlementRemoteService(module, retrofitProvider.get());
  }
}
