/*
 * Contract for a use case that takes a session-saving request and yields a Boolean Result.
 */
package app.auth.state

import app.result.ParamSyncUseCase
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionSessionSavingRequest

interface PaymentConfigSessionSaverSpec : ParamSyncUseCase<PaymentConfigCollectionSessionSavingRequest, Boolean>
