/*
 * Callback for a ticket redemption: triggering it, cancelling it, or reporting its failure.
 */
package app.esport.callback;

public interface TicketRedeemListener {

    void onRedeemCancelled();

    void onRedeemFailed();

    void doRedeemTicket();
}
