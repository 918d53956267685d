/*
 * Callbacks through which the presenter drives the dialog's message area.
 */
package app.confirmation

interface ConfirmationView {

    fun showErrorMessage(value: String)

    fun setLoading(loading:Boolean)

    fun showLabelMessage()

    fun showDefaultMessage()

}
