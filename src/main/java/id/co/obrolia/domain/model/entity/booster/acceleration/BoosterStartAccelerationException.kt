/*
 * An exception with an optional message; the superclass receives a fixed fallback text when the
 * message is null.
 */
package id.co.obrolia.domain.model.entity.booster.acceleration

class BoosterStartAccelerationException(override val message: String?) : Exception(message ?: "no message found")
