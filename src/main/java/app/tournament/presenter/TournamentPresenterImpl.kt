/*
 * Validates tournament form input, runs the matching use case, and maps each result to one
 * TournamentView call. Each public method follows the same path: it rejects empty input with its
 * own show method, builds a request, and executes it on a new CoroutineScope using
 * Dispatchers.Main, with onSuccess, onMessage and onError handlers. setView stores the view, and
 * every handler goes through view?, so results that arrive with no view set are dropped.
 * detachView cancels all four use cases.
 */
package app.tournament.presenter

import app.profile.usecase.UsernameTournamentCheckingUseCase
import app.result.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import id.co.obrolia.domain.model.request.profile.username.ProfileDGUsernameTournamentCheckingRequest
import id.co.obrolia.domain.model.request.region.DistrictCollectionFetchingRequest
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinMemberEmailRequest
import id.co.obrolia.domain.model.request.tournament.payment.TournamentPaymentEmailSendRequest

import javax.inject.Inject

import region.DistrictCollectionContract

import tournament2.TournamentJoinMemberEmailUseCase
import tournament2.TournamentPaymentEmailSendUseCase

class TournamentPresenterImpl @Inject constructor(
    private val getDistrictTournamentCollectionUseCase: DistrictCollectionContract,
    private val checkProfileUsernameTournamentUseCase: UsernameTournamentCheckingUseCase,
    private val sendTournamentPaymentEmailUseCase: TournamentPaymentEmailSendUseCase,
    private val checkTournamentJoinMemberEmailUseCase: TournamentJoinMemberEmailUseCase,
) : TournamentPresenter {

    private var view: TournamentView? = null

    fun fetchDistricts() {
        getDistrictTournamentCollectionUseCase.cancel()
        getDistrictTournamentCollectionUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            param = DistrictCollectionFetchingRequest(), onSuccess = {
                if (it is Result.Success) {
                    // A Success with an empty list is reported as no districts. A non-Success
                    // result counts as failure, the same as onError.
                    if (it.data.isEmpty()) {
                        view?.showNoDistricts()
                    } else {
                        view?.showDistricts(it.data)
                    }
                } else {
                    view?.showDistrictsFailure()
                }
            }, onMessage = { message ->
                view?.showDistrictFetchError(message)
            }, onError = {
                view?.showDistrictsFailure()
            })
    }

    fun checkJoinMemberEmail(email: String?, name: String?) {
        // cancel runs before validation here, so even a call rejected for empty input cancels a
        // pending check.
        checkTournamentJoinMemberEmailUseCase.cancel()

        if (email.isNullOrEmpty()) {
            view?.showEmptyEmail()
            return
        }

        if (name.isNullOrEmpty()) {
            view?.showEmptyName()
            return
        }

        // Past the checks above, both email and name are non-empty.
        val request = TournamentJoinMemberEmailRequest(
            tournamentSlug = name,
            email = email
        )
        checkTournamentJoinMemberEmailUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            param = request,
            onSuccess = { result ->
                if (result is Result.Success) {
                    // result.data is a Boolean: true shows success and false shows failure. A
                    // non-Success result calls nothing, unlike in fetchDistricts.
                    if (result.data) {
                        view?.showJoinSuccess()
                    } else {
                        view?.showJoinFailure()
                    }
                }
            },
            onMessage = { message ->
                view?.showJoinError(message)
            },
            onError = {
                view?.showJoinFailure()
            }
        )
    }

    fun checkUsername(username: String, tournamentSlug: String, isCoach: Boolean) {
        // As in checkJoinMemberEmail, cancel runs before the empty check. tournamentSlug is not
        // checked, so an empty slug is sent as it is.
        checkProfileUsernameTournamentUseCase.cancel()

        if (username.isEmpty()) {
            view?.showEmptyUsername()
            return
        }

        val request =
            ProfileDGUsernameTournamentCheckingRequest(
                username = username,
                isCoach = isCoach,
                tournamentSlug = tournamentSlug
            )
        checkProfileUsernameTournamentUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            param = request,
            onSuccess = {
                if (it is Result.Success) {
                    // The returned string decides the outcome. For example, "abc" goes to
                    // showUsernameValid, while "" goes to showUsernameEmpty. A non-Success result
                    // shows nothing.
                    if (it.data.isNotEmpty()) {
                        view?.showUsernameValid(it.data)
                    } else {
                        view?.showUsernameEmpty()
                    }
                }
            },
            onMessage = { message ->
                view?.showUsernameError(message)
            },
            onError = {
                view?.showUsernameCheckError()
            }
        )
    }

    fun sendPaymentEmail(email: String?, tournamentSlug: String?) {
        // Both checks run before cancel here, so an empty email or slug leaves an earlier send
        // untouched.
        if (email.isNullOrEmpty()) {
            view?.showEmptyPaymentEmail()
            return
        }

        if (tournamentSlug.isNullOrEmpty()) {
            view?.showEmptyPaymentSlug()
            return
        }

        sendTournamentPaymentEmailUseCase.cancel()

        val request = TournamentPaymentEmailSendRequest(
            tournamentSlug = tournamentSlug,
            memberId = email
        )

        sendTournamentPaymentEmailUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            param = request,
            onSuccess = {
                if (it is Result.Success) {
                    // Every outcome other than Success with true ends in showPaymentFailure. The
                    // exception is onMessage, which passes its text to the view.
                    if (it.data) {
                        view?.showPaymentSuccess()
                    } else {
                        view?.showPaymentFailure()
                    }
                } else {
                    view?.showPaymentFailure()
                }
            }, onMessage = { msg ->
                view?.showPaymentMessage(msg)
            }, onError = {
                view?.showPaymentFailure()
            }
        )
    }

    /**
     * Cancels all four use cases before handing over to the inherited detachView.
     */
    override fun detachView() {
        getDistrictTournamentCollectionUseCase.cancel()
        checkProfileUsernameTournamentUseCase.cancel()
        sendTournamentPaymentEmailUseCase.cancel()
        checkTournamentJoinMemberEmailUseCase.cancel()
        super.detachView()
    }

    fun getView(): TournamentView? = view

    /**
     * view is assigned only here. After setView(null), every later handler does nothing.
     */
    override fun setView(view: TournamentView?) {
        this.view = view
    }
}
