/*
 * Contract for a check response that turns itself into domain user validation data.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_check_valid_user

import id.co.obrolia.domain.model.entity.tournament.payment.TournamentPaymentUserValidationData

interface TournamentPaymentValidUserDTO {

    fun toUserValidationData(): TournamentPaymentUserValidationData

}
