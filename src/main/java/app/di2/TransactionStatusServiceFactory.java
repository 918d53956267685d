/*
 * Produces a TransactionStatusService by passing the Retrofit instance from its provider to
 * ServiceModule.provideTransactionStatusService. get() runs through the static
 * provideTransactionStatusService, which throws a NullPointerException rather than return null.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.transaction.TransactionStatusService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionStatusServiceFactory implements Provider {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public TransactionStatusServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Pulls Retrofit from the provider on each call. Which Retrofit that is depends on the
     * provider supplied at construction.
     */
    @Override
    public TransactionStatusService get() {
        return provideTransactionStatusService(this.module, this.retrofitProvider.get());
    }

    public static TransactionStatusServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new TransactionStatusServiceFactory(module, retrofitProvider);
    }

    public static TransactionStatusService provideTransactionStatusService(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideTransactionStatusService(retrofit));
    }
}
