package redeemitem;

import id.co.obrolia.data.remote.response.transaction.redeem.RedeemInquiryResponse;

/**
 * What RedeemItemPresenter reports to the voucher item screen.
 */
public interface RedeemItemView {

    void onInquiry(RedeemInquiryResponse response);

    void showError(String message);
}
