package otp;

import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;

/**
 * What BaseFragmentPresenter reports to the telco OTP screen.
 */
public interface OtpVerifyView {

    void onSettlementSuccess(TransactionSettlementResponse response);

    void onSettlementError(String message);

    void onInquirySuccess(String reqId);

    void onError(String message);
}
