/*
 * Callback through which an interactor reports loading, success, failure and client-error
 * outcomes.
 */
package id.co.obrolia.base

class BaseInteractorContract {
    interface Callback {
        fun onLoading(isLoading: Any?)
        fun onSuccess(data: Any?)
        fun onFailure(errorMessage: Any)
        fun onClientFailure(code: Any)
    }
}
