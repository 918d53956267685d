/*
 * Names the base interactor callback contract for this package and adds no members.
 */
package app.collection

import id.co.obrolia.base.BaseInteractorContract

interface InteractorCallback : BaseInteractorContract.Callback
