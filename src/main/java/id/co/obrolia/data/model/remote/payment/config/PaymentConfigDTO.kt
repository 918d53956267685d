package id.co.obrolia.data.model.remote.payment.config

/**
 * Declares no members, so implementing it requires no properties or methods.
 */
interface PaymentConfigDTO
