/*
 * Adds nothing to BaseInteractorContract.Callback; gives notification callbacks their own type.
 */
package notification

import id.co.obrolia.base.BaseInteractorContract

interface NotificationCallback : BaseInteractorContract.Callback
