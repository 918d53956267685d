/*
 * Callback contract for AuthInteractor; adds nothing to BaseInteractorContract.Callback.
 */
package app.auth

import id.co.obrolia.base.BaseInteractorContract

interface AuthInteractorCallback :
    BaseInteractorContract.Callback {
}
