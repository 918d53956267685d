/*
 * Callbacks TournamentPresenterImpl uses to show results, grouped by flow: districts, the join
 * email check, the username check and the payment email, plus one method for each empty input it
 * rejects.
 */
package app.tournament.presenter

import id.co.obrolia.domain.model.entity.region.DistrictData

interface TournamentView {
    fun showDistricts(districts: List<DistrictData>)
    fun showNoDistricts()
    fun showDistrictsFailure()
    fun showDistrictFetchError(message: String)
    fun showJoinSuccess()
    fun showJoinFailure()
    fun showJoinError(message: String)
    /**
     * Receives the non-empty string returned by a successful username check.
     */
    fun showUsernameValid(tournamentSlug: String)
    fun showUsernameEmpty()
    fun showUsernameError(message: String)
    fun showUsernameCheckError()
    fun showEmptyEmail()
    fun showEmptyName()
    fun showEmptyPaymentEmail()
    fun showEmptyPaymentSlug()
    fun showPaymentSuccess()
    fun showPaymentFailure()
    fun showPaymentMessage(message: String)
    fun showEmptyUsername()
}
