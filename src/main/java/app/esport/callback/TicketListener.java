/*
 * Callback that receives the tournament ticket model that was selected.
 */
package app.esport.callback;

import id.co.obrolia.page.esport.detail.model.TournamentTicketModel;

public interface TicketListener {

    void onTicketSelected(TournamentTicketModel ticketModel);
}
