/*
 * Screen callbacks for email validity, suggested name, invalid email and errors.
 */
package app.payment.email

interface PaymentEmailView {
    fun showEmailValidity(isValid: Boolean)

    fun showSuggestedName(fullName: String?)

    fun showEmailInvalid()

    fun showError(message: String)
}
