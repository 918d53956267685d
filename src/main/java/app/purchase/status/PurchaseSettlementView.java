package app.purchase.status;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.constants.TransactionStatus;

/** PurchaseSettlementPresenter's callbacks: the polled transaction status, or a failed check. */
public interface PurchaseSettlementView extends BasePresenterViewApi {

    void onTransactionStatusLoaded(TransactionStatus transactionStatus);

    void onStatusCheckFailed();
}
