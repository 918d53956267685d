/*
 * Marker interface that adds nothing to the base interactor callback contract.
 */
package app.interactor3

import id.co.obrolia.base.BaseInteractorContract

interface GameInfoCallback : BaseInteractorContract.Callback
