/*
 * Gson model for the response to the tournament payment email send request. The "data" object is
 * read into a TournamentSendEmail. Equality, hashing and the string form all depend only on that
 * one field.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_send_email

import com.google.gson.annotations.SerializedName

class TournamentPaymentEmailSendRemoteResponse: SendEmailPaymentMapper {

    /**
     * Stays null when the "data" key is missing or null.
     */
    @SerializedName("data")
    var sendEmail : TournamentSendEmail? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TournamentPaymentEmailSendRemoteResponse) return false

        if (sendEmail != other.sendEmail) return false

        return true
    }

    override fun hashCode(): Int {
        // This calls the nullable hashCode extension, which gives 0 for a null sendEmail, so an
        // empty response still hashes without throwing.
        return sendEmail.hashCode()
    }

    override fun toString(): String {
        return "TournamentPaymentEmailSendRemoteResponse(sendEmail=$sendEmail)"
    }
}
