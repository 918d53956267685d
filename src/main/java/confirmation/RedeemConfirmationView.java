package confirmation;

import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;

/**
 * What RedeemConfirmationPresenter reports to the redeem confirmation screen.
 */
public interface RedeemConfirmationView {

    void onPurchaseSettlement(TransactionSettlementResponse response);

    /**
     * The settlement was refused or could not be sent.
     */
    void onDismiss();
}
