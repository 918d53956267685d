/*
 * Gson model for the "data" payload, whose "send" flag stays null when absent.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_send_email

import com.google.gson.annotations.SerializedName

data class TournamentSendEmail(
    @SerializedName("send")
    val send: Boolean? = null
)
