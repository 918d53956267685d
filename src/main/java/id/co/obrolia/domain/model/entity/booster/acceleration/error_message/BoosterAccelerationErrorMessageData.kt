/*
 * Pairs a numeric error code with its non-null message text.
 */
package id.co.obrolia.domain.model.entity.booster.acceleration.error_message

class BoosterAccelerationErrorMessageData(
    val code: Int,
    val message: String
)
