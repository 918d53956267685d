package callback;

import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemVoucherResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;

/** The redeem and settlement steps' callbacks to the screen that hosts them. */
public interface PurchaseSettlementListener {

    void onViewReady();

    void onSuccessViewReady();

    void onDoneClicked();

    void onVoucherSubmitted(RedeemVoucherResponse response);

    void onInquirySubmitted(RedeemInquiryResponse response, RedeemVoucherResponse voucherResponse);

    void onSettlementStarted();

    void onSettlementReceived(TransactionSettlementResponse response);

    void onTransactionPaid(TransactionSettlementResponse settlementResponse, TransactionStatus transactionStatus);

    void onTransactionFailed();
}
