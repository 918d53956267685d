/*
 * Top-level Gson envelope whose "data" field holds the invoice, null if absent.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice

import com.google.gson.annotations.SerializedName

data class TournamentInvoiceResponse(

    @SerializedName("data")
    val invoiceRemoteResponse: TournamentInvoiceRemoteResponse? = null

)
