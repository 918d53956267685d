/*
 * Supplies a TransactionRemoteService for injection from a provided Retrofit instance via
 * RetrofitServiceModule.provideTransactionService. This service type is also one of the inputs
 * that TransactionRepositoryFactory combines. Each get call resolves Retrofit again and keeps no
 * service.
 */
package app.di;

import dagger.internal.Preconditions;

import id.co.obrolia.data.service.remote.transaction.TransactionRemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionRemoteServiceFactory implements Provider {
  private final RetrofitServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransactionRemoteServiceFactory(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionRemoteService get() {
    return provideTransactionRemoteService(module, retrofitProvider.get());
  }

  public static TransactionRemoteServiceFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TransactionRemoteServiceFactory(module, retrofitProvider);
  }

  public static TransactionRemoteService provideTransactionRemoteService(
      RetrofitServiceModule instance, Retrofit retrofit) {
    // Any null from the module is reported as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionService(retrofit));
  }
}
