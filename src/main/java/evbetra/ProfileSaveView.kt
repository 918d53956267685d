/*
 * Declares the screen callbacks used to report the outcome of a profile save.
 */
package evbetra

import id.co.obrolia.base.BasePresenterViewApi

interface ProfileSaveView : BasePresenterViewApi<Any> {
    fun showSaveSuccess()
    fun showSaveError(message: String?)
}
