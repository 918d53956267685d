/*
 * Checks whether an email can be used for a tournament payment and reports the outcome to
 * whichever PaymentEmailView is attached. setView stores the view, and validateEmail does the
 * work: it ignores blank input, reads the session token synchronously, and starts the check use
 * case on a Main-dispatcher scope only when an access token exists. Results come back through
 * callbacks that call the view, so a view has to be set for any outcome to be shown.
 */
package app.payment.email

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.request.tournament.payment.TournamentPaymentEmailValidUserRequest
import tournament2.TournamentPaymentEmailValidUserUseCase
import javax.inject.Inject

class PaymentEmailPresenterImpl
    @Inject
    constructor(
        checkTournamentPaymentEmailValidUserUseCase: TournamentPaymentEmailValidUserUseCase,
        getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    ) : PaymentEmailPresenter {

        // Every view call goes through ?. so after setView(null) callbacks still run but show
        // nothing.
        private var view: PaymentEmailView? = null
        private val checkUseCase = checkTournamentPaymentEmailValidUserUseCase
        private val sessionTokenUseCase = getAuthenticationSessionTokenUseCase

        override fun setView(view: PaymentEmailView?) {
            this.view = view
        }

        fun getView(): PaymentEmailView? = view

        fun validateEmail(email: String?, slug: String?) {
            // A null or empty email or slug returns without calling the view at all, unlike a
            // missing token.
            if (email.isNullOrEmpty()) {
                return
            }

            if (slug.isNullOrEmpty()) {
                return
            }

            val tokenSession = sessionTokenUseCase.build()
            if (tokenSession is Result.Success) {
                // A successful token fetch without an access token is shown as an invalid email,
                // the same as a failed fetch.
                if (!tokenSession.data.hasAccessToken()) {
                    view?.showEmailInvalid()
                    return
                }

                checkUseCase.cancel()
                // The email is passed as userToken, the Boolean callback forwards to
                // showEmailValidity, and the error callback forwards its message to showError.
                checkUseCase.execute(
                    CoroutineScope(Dispatchers.Main),
                    { bool -> view?.showEmailValidity(bool) },
                    TournamentPaymentEmailValidUserRequest(
                        tournamentSlug = slug,
                        userToken = email,
                    ),
                    { data ->
                        when (data) {
                            is Result.Success -> {
                                // Only a valid Success shows a name, using memberId, and every
                                // other result is ignored.
                                if (data.data.isValid) {
                                    view?.showSuggestedName(data.data.memberId)
                                }
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    },
                    { message -> view?.showError(message) },
                )
            } else {
                view?.showEmailInvalid()
            }
        }
    }
