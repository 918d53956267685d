/*
 * Provides a TransactionInquiryRemoteService for injection by passing a provided Retrofit instance
 * to RetrofitServiceModule.provideTransactionInquiryService. get resolves Retrofit on each call
 * and returns the module's service after a null check. The same service type is among the inputs
 * that TransactionRepositoryFactory takes.
 */
package app.di;

import dagger.internal.Preconditions;

import id.co.obrolia.data.service.remote.transaction.inquiry.TransactionInquiryRemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionInquiryRemoteServiceFactory implements Provider {
  private final RetrofitServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransactionInquiryRemoteServiceFactory(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionInquiryRemoteService get() {
    return provideTransactionInquiryRemoteService(module, retrofitProvider.get());
  }

  public static TransactionInquiryRemoteServiceFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TransactionInquiryRemoteServiceFactory(module, retrofitProvider);
  }

  public static TransactionInquiryRemoteService provideTransactionInquiryRemoteService(
      RetrofitServiceModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionInquiryService(retrofit));
  }
}
