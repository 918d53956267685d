/*
 * Gson-bound answer of the paid-tournament user check, which maps itself to domain validation
 * data.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_check_valid_user

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.tournament.payment.TournamentPaymentUserValidationData

data class TournamentPaymentValidUserFetchRemoteResponse(

    @SerializedName("valid")
    val valid: Boolean? = null,

    @SerializedName("memberId")
    val memberId: String? = null

    ) : TournamentPaymentValidUserDTO {

    override fun toUserValidationData(): TournamentPaymentUserValidationData {
        // A missing valid flag becomes false, so an absent answer reads as not valid; memberId
        // passes through as given, null included.
        return TournamentPaymentUserValidationData(valid ?: false).also {
            it.memberId = memberId
        }
    }

}
