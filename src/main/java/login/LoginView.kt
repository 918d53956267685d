/*
 * Callbacks the presenter uses to report login and password-reset outcomes back to the screen.
 */
package login

import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.model.forgot_password.RequestForgotPasswordData

interface LoginView {

    fun onLoginSuccess(loginData: LoginData)

    /**
     * Busy state for a login in progress, while onLoading covers reset requests.
     */
    fun onProcessing(isProcessing: Boolean)

    fun onForgotPasswordSuccess(response: RequestForgotPasswordData)

    fun onMigrationUser()

    fun onLoading(isLoading: Boolean)

    fun onGenericError()

    fun onUserNotFound()

    fun onErrorMessage(errorMessage: String?)

    fun onLoginError(loginMessage: String)
}
