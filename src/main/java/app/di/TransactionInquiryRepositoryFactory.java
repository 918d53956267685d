/*
 * Produces a ServerListDataSource from RemoteServiceModule.provideTransactionInquiryRepository,
 * feeding it a TransactionInquiryRemoteService obtained from a Provider at each get().
 */
package app.di;

import di.RemoteServiceModule;

import id.co.obrolia.data.service.remote.transaction.inquiry.TransactionInquiryRemoteService;

import javax.inject.Provider;

import app.serverlist2.ServerListDataSource;
import dagger.internal.Preconditions;

public final class TransactionInquiryRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  /**
   * Source of the only dependency the module method needs; it is queried once per get().
   */
  private final Provider<TransactionInquiryRemoteService> transactionInquiryServiceProvider;

  public TransactionInquiryRepositoryFactory(RemoteServiceModule module,
      Provider<TransactionInquiryRemoteService> transactionInquiryServiceProvider) {
    this.module = module;
    this.transactionInquiryServiceProvider = transactionInquiryServiceProvider;
  }

  public static TransactionInquiryRepositoryFactory create(RemoteServiceModule module,
      Provider<TransactionInquiryRemoteService> transactionInquiryServiceProvider) {
    return new TransactionInquiryRepositoryFactory(module, transactionInquiryServiceProvider);
  }

  public static ServerListDataSource provideTransactionInquiryRepository(
      RemoteServiceModule instance, TransactionInquiryRemoteService transactionInquiryService) {
    // The static form lets a caller supply the service directly; a null module result raises
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionInquiryRepository(transactionInquiryService));
  }

  @Override
  public ServerListDataSource get() {
    // Each call builds from whatever service instance the provider returns at that moment, so
    // whether the service is shared is decided by that provider.
    return provideTransactionInquiryRepository(module, transactionInquiryServiceProvider.get());
  }
}
