/*
 * Holds a private result code that defaults to zero and an optional message.
 */
package id.co.obrolia.domain.model.entity.booster.acceleration

class BoosterStartAccelerationData {
    private  var resultCode: Int = 0
    private var resultMessage: String? = null
}
