/*
 * First stage of the chain that RemoteHelperRepositoryFactory finishes. The
 * DgDiamondRemoteDataSource made here is the input that factory passes, with a parser, into a
 * DgDiamondRepository. Only the module and two service providers are stored. Each get() resolves
 * them, V2 service first, and calls the static provideTransactionRepository, so the factory holds
 * no built instance.
 */
package app.di;

import di.RemoteServiceModule;

import lorletec.datasource.DgDiamondRemoteDataSource;
import id.co.obrolia.data.service.remote.transaction.TransactionV2RemoteService;
import id.co.obrolia.data.service.remote.transaction.history.TransactionHistoryRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a DgDiamondRemoteDataSource, built by provideTransactionHistoryRepository from the V2
 * transaction service and the history service.
 */
public final class TransactionRepositoryFactory3 implements Provider {
     private final RemoteServiceModule module;

     /**
      * Resolved first in get() and passed as the first argument of the module method.
      */
     private final Provider<TransactionV2RemoteService> transactionV2RemoteServiceProvider;

     private final Provider<TransactionHistoryRemoteService> transactionHistoryRemoteServiceProvider;

    public TransactionRepositoryFactory3(
            RemoteServiceModule module,
            Provider<TransactionV2RemoteService> transactionV2RemoteServiceProvider,
            Provider<TransactionHistoryRemoteService> transactionHistoryRemoteServiceProvider) {
         this.module = module;
         this.transactionV2RemoteServiceProvider = transactionV2RemoteServiceProvider;
         this.transactionHistoryRemoteServiceProvider = transactionHistoryRemoteServiceProvider;
    }

    public static TransactionRepositoryFactory3 create(
            RemoteServiceModule module,
            Provider<TransactionV2RemoteService> transactionV2RemoteServiceProvider,
            Provider<TransactionHistoryRemoteService> transactionHistoryRemoteServiceProvider) {
         return new TransactionRepositoryFactory3(module, transactionV2RemoteServiceProvider,
             transactionHistoryRemoteServiceProvider);
    }

    public static DgDiamondRemoteDataSource provideTransactionRepository(
            RemoteServiceModule instance,
            TransactionV2RemoteService transactionV2RemoteService,
            TransactionHistoryRemoteService transactionHistoryRemoteService) {
         // The two service types differ, so swapping them would not compile; a null result from
         // the module throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideTransactionHistoryRepository(transactionV2RemoteService, transactionHistoryRemoteService));
    }

    @Override
    public DgDiamondRemoteDataSource get() {
         // If either provider throws, no module call happens and the exception propagates to the
         // caller.
         return provideTransactionRepository(module, transactionV2RemoteServiceProvider.get(),
             transactionHistoryRemoteServiceProvider.get());
    }
}
