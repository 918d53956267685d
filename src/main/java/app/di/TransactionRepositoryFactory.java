/*
 * Builds the TransactionApi used for injection by gathering seven services and passing them to
 * RemoteServiceModule.provideTransactionRepository. They are the base, version two and version
 * three transaction services, history, inquiry, settlement, and a ReceiptService. The constructor
 * stores one provider per service beside the module, and get resolves all seven in a fixed order
 * on every call. The static method forwards them by position to the module and null-checks the
 * result. Adding or reordering a dependency therefore means changing the fields, constructor,
 * create, get and the static method together.
 */
package app.di;

import di.RemoteServiceModule;

import app.transaction4.TransactionApi;

import dagger.internal.Preconditions;

import id.co.obrolia.data.service.remote.transaction.TransactionRemoteService;
import id.co.obrolia.data.service.remote.transaction.TransactionV2RemoteService;
import id.co.obrolia.data.service.remote.transaction.TransactionV3RemoteService;
import id.co.obrolia.data.service.remote.transaction.history.TransactionHistoryRemoteService;
import id.co.obrolia.data.service.remote.transaction.inquiry.TransactionInquiryRemoteService;
import id.co.obrolia.data.service.remote.transaction.settlment.TransactionSettlementRemoteService;

import javax.inject.Provider;

import receipt.ReceiptService;

public final class TransactionRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  private final Provider<TransactionRemoteService> transactionRemoteServiceProvider;

  private final Provider<TransactionV2RemoteService> transactionV2RemoteServiceProvider;

  private final Provider<TransactionV3RemoteService> transactionV3RemoteServiceProvider;

  private final Provider<TransactionHistoryRemoteService> transactionHistoryRemoteServiceProvider;

  private final Provider<TransactionInquiryRemoteService> transactionInquiryRemoteServiceProvider;

  private final Provider<TransactionSettlementRemoteService> transactionSettlementRemoteServiceProvider;

  /**
   * Supplies the receipt dependency. Its type is ReceiptService, the same type that
   * ReceiptServiceFactory produces from RetrofitServiceModule.
   */
  private final Provider<ReceiptService> transactionReceiptRemoteServiceProvider;

  public TransactionRepositoryFactory(RemoteServiceModule module,
      Provider<TransactionRemoteService> transactionRemoteServiceProvider,
      Provider<TransactionV2RemoteService> transactionV2RemoteServiceProvider,
      Provider<TransactionV3RemoteService> transactionV3RemoteServiceProvider,
      Provider<TransactionHistoryRemoteService> transactionHistoryRemoteServiceProvider,
      Provider<TransactionInquiryRemoteService> transactionInquiryRemoteServiceProvider,
      Provider<TransactionSettlementRemoteService> transactionSettlementRemoteServiceProvider,
      Provider<ReceiptService> transactionReceiptRemoteServiceProvider) {
    this.module = module;
    this.transactionRemoteServiceProvider = transactionRemoteServiceProvider;
    this.transactionV2RemoteServiceProvider = transactionV2RemoteServiceProvider;
    this.transactionV3RemoteServiceProvider = transactionV3RemoteServiceProvider;
    this.transactionHistoryRemoteServiceProvider = transactionHistoryRemoteServiceProvider;
    this.transactionInquiryRemoteServiceProvider = transactionInquiryRemoteServiceProvider;
    this.transactionSettlementRemoteServiceProvider = transactionSettlementRemoteServiceProvider;
    this.transactionReceiptRemoteServiceProvider = transactionReceiptRemoteServiceProvider;
  }

  @Override
  public TransactionApi get() {
    // All seven providers are called before the module runs, left to right in field order. If any
    // of them throws, no repository is built and nothing is cached, so the next call starts over.
    return provideTransactionRepository(module, transactionRemoteServiceProvider.get(), transactionV2RemoteServiceProvider.get(), transactionV3RemoteServiceProvider.get(), transactionHistoryRemoteServiceProvider.get(), transactionInquiryRemoteServiceProvider.get(), transactionSettlementRemoteServiceProvider.get(), transactionReceiptRemoteServiceProvider.get());
  }

  public static TransactionRepositoryFactory create(RemoteServiceModule module,
      Provider<TransactionRemoteService> transactionRemoteServiceProvider,
      Provider<TransactionV2RemoteService> transactionV2RemoteServiceProvider,
      Provider<TransactionV3RemoteService> transactionV3RemoteServiceProvider,
      Provider<TransactionHistoryRemoteService> transactionHistoryRemoteServiceProvider,
      Provider<TransactionInquiryRemoteService> transactionInquiryRemoteServiceProvider,
      Provider<TransactionSettlementRemoteService> transactionSettlementRemoteServiceProvider,
      Provider<ReceiptService> transactionReceiptRemoteServiceProvider) {
    // Same as calling the constructor. The seven providers are kept, not resolved, so nothing is
    // built until get runs.
    return new TransactionRepositoryFactory(module, transactionRemoteServiceProvider, transactionV2RemoteServiceProvider, transactionV3RemoteServiceProvider, transactionHistoryRemoteServiceProvider, transactionInquiryRemoteServiceProvider, transactionSettlementRemoteServiceProvider, transactionReceiptRemoteServiceProvider);
  }

  public static TransactionApi provideTransactionRepository(RemoteServiceModule instance,
      TransactionRemoteService transactionRemoteService,
      TransactionV2RemoteService transactionV2RemoteService,
      TransactionV3RemoteService transactionV3RemoteService,
      TransactionHistoryRemoteService transactionHistoryRemoteService,
      TransactionInquiryRemoteService transactionInquiryRemoteService,
      TransactionSettlementRemoteService transactionSettlementRemoteService,
      ReceiptService transactionReceiptRemoteService) {
    // The module receives the seven services in the order declared here. A null repository makes
    // checkNotNullFromProvides throw NullPointerException, so callers of get never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionRepository(transactionRemoteService, transactionV2RemoteService, transactionV3RemoteService, transactionHistoryRemoteService, transactionInquiryRemoteService, transactionSettlementRemoteService, transactionReceiptRemoteService));
  }
}
