/*
 * Provider of TransactionService that calls ServiceModule.provideTransactionService with a
 * Retrofit taken from its provider each time get() runs. The static method can also be used
 * directly, and it null-checks the result.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.transaction.TransactionService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionServiceFactory implements Provider<TransactionService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransactionServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionService get() {
    // The Retrofit is resolved at call time, so constructing this factory does not require its
    // Retrofit source to be ready.
    return provideTransactionService(module, retrofitProvider.get());
  }

  public static TransactionServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TransactionServiceFactory(module, retrofitProvider);
  }

  public static TransactionService provideTransactionService(ServiceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionService(retrofit));
  }
}
