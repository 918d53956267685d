/*
 * Carries one tournament invoice as Gson reads it and converts it to the domain
 * TournamentInvoiceData. The payment, contact, ticket and nested tournament fields stay on this
 * data-layer object. Only the id passes into the domain through toInvoiceData.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData

data class TournamentInvoiceRemoteResponse(

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("invoiceType")
    val invoiceType: String? = null,

    @SerializedName("isExpired")
    val isExpired: Boolean? = false,

    @SerializedName("itemId")
    val itemId: String? = null,

    @SerializedName("paymentChannelId")
    val paymentChannelId: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("ticketNumber")
    val ticketNumber: String? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("tournament")
    val tournament: Tournament? = null,

    @SerializedName("userId")
    val userId: String? = null
) : DataInvoiceMapper {
    /**
     * Only id is handed over, and it is nullable here, so a response without "id" yields a
     * TournamentInvoiceData built from null.
     */
    override fun toInvoiceData() = TournamentInvoiceData(
        id
    )
}
