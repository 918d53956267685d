package listener;

import id.co.obrolia.page.esport.detail.model.TournamentTicketModel;

/** A tap on a tournament ticket row (join ticket lists). */
public interface TournamentTicketListener {

    void onJoinTicket(TournamentTicketModel model);
}
