package redeem;

import id.co.obrolia.data.remote.response.transaction.redeem.RedeemVoucherResponse;

/**
 * What RedeemPresenter reports to the voucher-code screen.
 */
public interface RedeemView {

    void showVoucher(RedeemVoucherResponse response);

    void showError(String message);
}
