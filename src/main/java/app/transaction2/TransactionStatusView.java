/*
 * Two outcomes of a booking status lookup: a status with its message, or an error.
 */
package app.transaction2;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.constants.TransactionStatus;

public interface TransactionStatusView extends BasePresenterViewApi {

    void showTransactionStatus(TransactionStatus status, String message);

    void showTransactionError();
}
