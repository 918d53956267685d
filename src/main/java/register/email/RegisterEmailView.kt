/*
 * Callbacks the presenter uses to report loading, errors and availability.
 */
package register.email

interface RegisterEmailView {
    fun showLoading(loading: Boolean)
    fun showErrorMessage(message: String)
    fun showGenericError()
    fun showEmailAlreadyRegistered()
    fun navigateToOtp()
}
