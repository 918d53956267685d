/*
 * Checks whether an email is taken through the use case and reports the outcome to the view.
 * Loading changes go to showLoading. A success with true leads to showEmailAlreadyRegistered, and
 * false leads to navigateToOtp. A failure shows the generic error when its message is empty,
 * otherwise the message itself. Exceptions always show the generic error. Every call uses view?.,
 * so it is skipped when no view is set.
 */
package register.email

import app.profile.usecase.CheckProfileAvailabilityUseCase
import app.result.Result
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.domain.model.request.profile.ProfileAvailabilityCheckingRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegisterEmailPresenter @Inject constructor(
    private val checkProfileAvailabilityUseCase: CheckProfileAvailabilityUseCase
) : BasePresenterImpl<RegisterEmailView>() {

    fun checkEmailAvailability(email: String) {
        checkProfileAvailabilityUseCase.execute(
            request = ProfileAvailabilityCheckingRequest(email),
            onLoading = { loading ->
                view?.showLoading(loading)
            },
            onSuccess = { result ->
                if(result is Result.Success) {
                    val data = result.data
                    if(data) view?.showEmailAlreadyRegistered()
                    else view?.navigateToOtp()
                }
            },
            onFailure = { message ->
                if(message.isEmpty()) view?.showGenericError()
                else view?.showErrorMessage(message)
            },
            onError = { e ->
                view?.showGenericError()
            }
        )
    }
}
