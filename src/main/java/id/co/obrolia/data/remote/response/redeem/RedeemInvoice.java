/*
 * Holds the invoice linked to a redeemed ticket code: the buyer's contact fields, the ticket
 * number, status, token and the tournament it was issued for. Only the email, id, ticket number
 * and tournament have getters, so callers reach the tournament details through getTournament.
 */
package id.co.obrolia.data.remote.response.redeem;

import id.co.obrolia.data.remote.response.esport.EsportCreatedByResponse;

import java.io.Serializable;

public class RedeemInvoice implements Serializable {

    private String email;
    private String id;
    private String invoiceType;
    private String phone;
    private String status;
    private String ticketNumber;
    private String token;
    private TournamentInvoiceModel tournament;
    private String userId;
    private EsportCreatedByResponse userInfo;

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public TournamentInvoiceModel getTournament() {
        return tournament;
    }
}
