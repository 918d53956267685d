/*
 * Defines the product callback type, adding no members to the base contract's callback.
 */
package network2

import id.co.obrolia.base.BaseInteractorContract

interface ProductCallback : BaseInteractorContract.Callback
