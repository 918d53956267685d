/*
 * Contract for a parameterless use case yielding payment config data, fulfilled by
 * PaymentConfigListBuilder.
 */
package app.auth.state

import app.result.SyncUseCase
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData

interface PaymentConfigListBuilderSpec : SyncUseCase<List<PaymentConfigData>>
