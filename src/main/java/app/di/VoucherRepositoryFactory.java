/*
 * Yields a RedeemVoucherDataSource built by RemoteServiceModule.provideVoucherRepository from
 * three remote services: transaction, V2 voucher redemption and transaction settlement. The
 * factory keeps only the module and one Provider per service. get() pulls each service at call
 * time and passes them to the module in the order the fields are declared. No result is cached
 * here, so repeated get() calls each go back to the module.
 */
package app.di;

import di.RemoteServiceModule;

import id.co.obrolia.data.service.redeem_voucher.v2.RedeemVoucherV2RemoteService;
import id.co.obrolia.data.service.remote.transaction.TransactionRemoteService;
import id.co.obrolia.data.service.remote.transaction.settlment.TransactionSettlementRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import vm.RedeemVoucherDataSource;

public final class VoucherRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  /**
   * Supplies the first of the three module arguments.
   */
  private final Provider<TransactionRemoteService> transactionRemoteServiceProvider;

  private final Provider<RedeemVoucherV2RemoteService> redeemVoucherV2RemoteServiceProvider;

  /**
   * Supplies the third module argument.
   */
  private final Provider<TransactionSettlementRemoteService> transactionSettlementRemoteServiceProvider;

  public VoucherRepositoryFactory(RemoteServiceModule module,
      Provider<TransactionRemoteService> transactionRemoteServiceProvider,
      Provider<RedeemVoucherV2RemoteService> redeemVoucherV2RemoteServiceProvider,
      Provider<TransactionSettlementRemoteService> transactionSettlementRemoteServiceProvider) {
    this.module = module;
    this.transactionRemoteServiceProvider = transactionRemoteServiceProvider;
    this.redeemVoucherV2RemoteServiceProvider = redeemVoucherV2RemoteServiceProvider;
    this.transactionSettlementRemoteServiceProvider = transactionSettlementRemoteServiceProvider;
  }

  public static VoucherRepositoryFactory create(RemoteServiceModule module,
      Provider<TransactionRemoteService> transactionRemoteServiceProvider,
      Provider<RedeemVoucherV2RemoteService> redeemVoucherV2RemoteServiceProvider,
      Provider<TransactionSettlementRemoteService> transactionSettlementRemoteServiceProvider) {
    return new VoucherRepositoryFactory(module, transactionRemoteServiceProvider, redeemVoucherV2RemoteServiceProvider, transactionSettlementRemoteServiceProvider);
  }

  public static RedeemVoucherDataSource provideVoucherRepository(RemoteServiceModule instance,
      TransactionRemoteService transactionRemoteService,
      RedeemVoucherV2RemoteService redeemVoucherV2RemoteService,
      TransactionSettlementRemoteService transactionSettlementRemoteService) {
    // A null from the module becomes a NullPointerException via checkNotNullFromProvides, so
    // dependents never hold a null data source from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideVoucherRepository(transactionRemoteService, redeemVoucherV2RemoteService, transactionSettlementRemoteService));
  }

  @Override
  public RedeemVoucherDataSource get() {
    // Services are fetched left to right (transaction, redemption, settlement), so a failing
    // provider stops the later fetches and the module call.
    return provideVoucherRepository(module, transactionRemoteServiceProvider.get(), redeemVoucherV2RemoteServiceProvider.get(), transactionSettlementRemoteServiceProvider.get());
  }
}
