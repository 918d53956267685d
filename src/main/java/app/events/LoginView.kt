package app.events

import id.co.obrolia.domain.model.entity.authentication.login.LoginData

/**
 * Callbacks driven by LoginPresenter: a progress toggle, login or registration success with
 * LoginData, and two error forms.
 */
interface LoginView {

    fun showLoginSuccess(loginData: LoginData)

    fun showError(message: String)

    fun showGeneralError()

    fun showProgress(inProgress: Boolean)

    fun showRegisterSuccess(loginData: LoginData)

}
