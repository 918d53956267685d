/*
 * Callbacks through which TransactionPresenter reports each request's outcome: success and error
 * pairs for inquiry, OTP and settlement, plus shared status and rate-limit signals. The
 * presenter's onLoading, onFailure and onNetworkFailure calls resolve through
 * BasePresenterViewApi.
 */
package transaction.ui;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.pin.CreatePinResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;

public interface TransactionView extends BasePresenterViewApi {
    void onInquirySuccess(TransactionInquiryResponse response);
    void onInquiryError(String error);

    void onOtpSent(String reqId);
    void onOtpError(String error);

    void onSettlementSuccess(TransactionSettlementResponse response);
    void onSettlementError(String error);

    void onTransactionStatusSuccess(TransactionStatus transactionStatus, String message);
    void onGopayStatusSuccess(TransactionStatus transactionStatus, String message);
    void onStatusError();
    /**
     * Called only when a v1 inquiry response has HTTP status 429.
     */
    void onRateLimited();
    void onPinCreated(CreatePinResponse data);
}
