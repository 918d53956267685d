/*
 * Holds an acceleration result code with an optional error code and a changeable error message.
 */
package id.co.obrolia.domain.model.entity.booster.acceleration

class BoosterAccelerationData(
    val resultCode: Int,
    val errorCode: Int?,
    var errorMessage: String?
)
