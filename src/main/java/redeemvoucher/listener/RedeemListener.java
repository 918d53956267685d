package redeemvoucher.listener;

import android.os.Bundle;

/**
 * RedeemVoucherAdapter's redeem click: the chosen product, item and voucher ids and the game
 * account fields, as a bundle.
 */
public interface RedeemListener {

    void onRedeemClicked(Bundle args);
}
