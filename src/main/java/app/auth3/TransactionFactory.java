/*
 * Supplies TransactionRepository objects for injection. get() takes a TransactionService and a
 * TransactionStatusService from its two providers, main service first, and createPresenter hands
 * both to a new TransactionRepository in that order. create mirrors the constructor as a static
 * call, and createPresenter can be used directly when both services are already at hand.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.transaction.TransactionService;
import id.co.obrolia.data.remote.service.transaction.TransactionStatusService;

import javax.inject.Provider;

public final class TransactionFactory implements Provider {
  private final Provider<TransactionService> transactionServiceProvider;

  private final Provider<TransactionStatusService> transactionStatusServiceProvider;

  public TransactionFactory(Provider<TransactionService> transactionServiceProvider, Provider<TransactionStatusService> transactionStatusServiceProvider) {
    this.transactionServiceProvider = transactionServiceProvider;
    this.transactionStatusServiceProvider = transactionStatusServiceProvider;
  }

  @Override
  public TransactionRepository get() {
    return createPresenter(transactionServiceProvider.get(), transactionStatusServiceProvider.get());
  }

  public static TransactionFactory create(Provider<TransactionService> transactionServiceProvider, Provider<TransactionStatusService> transactionStatusServiceProvider) {
    return new TransactionFactory(transactionServiceProvider, transactionStatusServiceProvider);
  }

  /**
   * The two parameters are distinct types, so passing them in the wrong order fails to compile
   * rather than mixing them up.
   */
  public static TransactionRepository createPresenter(TransactionService transactionService, TransactionStatusService transactionStatusService) {
    return new TransactionRepository(transactionService, transactionStatusService);
  }
}
