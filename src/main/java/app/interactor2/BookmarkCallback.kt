/*
 * Marker callback for bookmark interactors; it adds nothing to BaseInteractorContract.Callback.
 */
package app.interactor2

import id.co.obrolia.base.BaseInteractorContract

interface BookmarkCallback : BaseInteractorContract.Callback
