package redeem;

import id.co.obrolia.data.remote.response.redeem.RedeemInvoice;

/**
 * What RedeemTicketSuccessPresenter reports to the redeemed-ticket screen.
 */
public interface RedeemTicketSuccessView {

    void onInvoiceLoaded(RedeemInvoice invoice);

    void onTicketDone();
}
