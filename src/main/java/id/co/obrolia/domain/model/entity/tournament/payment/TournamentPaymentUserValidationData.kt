/*
 * Carries the result of a payment user check, invalid by default, with memberId set after
 * construction.
 */
package id.co.obrolia.domain.model.entity.tournament.payment

class TournamentPaymentUserValidationData(
    val isValid: Boolean = false,
) {
    var memberId: String? = null
}
