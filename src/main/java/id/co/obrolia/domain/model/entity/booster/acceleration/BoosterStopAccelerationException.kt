/*
 * The same exception shape for stopping, except that the message parameter defaults to null.
 */
package id.co.obrolia.domain.model.entity.booster.acceleration

class BoosterStopAccelerationException(override val message: String? = null) : Exception(message ?: "no message found")
