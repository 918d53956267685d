/*
 * Provides TransactionHistoryRemoteService by handing a Retrofit instance, fetched from
 * retrofitProvider on each get(), to RetrofitServiceModule.
 */
package app.di;

import id.co.obrolia.data.service.remote.transaction.history.TransactionHistoryRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class TransactionHistoryServiceFactory implements Provider {
  /**
   * The same module instance serves every get(); its method decides how the service is built from
   * Retrofit.
   */
  private final RetrofitServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransactionHistoryServiceFactory(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TransactionHistoryServiceFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TransactionHistoryServiceFactory(module, retrofitProvider);
  }

  public static TransactionHistoryRemoteService provideTransactionHistoryService(
      RetrofitServiceModule instance, Retrofit retrofit) {
    // Usable without constructing the factory; checkNotNullFromProvides throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionHistoryService(retrofit));
  }

  @Override
  public TransactionHistoryRemoteService get() {
    // A failure in retrofitProvider.get() propagates before the module is reached, and nothing is
    // kept between calls.
    return provideTransactionHistoryService(module, retrofitProvider.get());
  }
}
