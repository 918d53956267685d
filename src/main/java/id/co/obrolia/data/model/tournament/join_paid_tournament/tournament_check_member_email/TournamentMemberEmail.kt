/*
 * Holds an existence flag that Gson reads from the JSON key isExist.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_check_member_email

import com.google.gson.annotations.SerializedName

/**
 * The flag stays null when the key is missing, which is distinct from false.
 */
data class TournamentMemberEmail(
    @SerializedName("isExist")
    private val isExist: Boolean? = null
)
