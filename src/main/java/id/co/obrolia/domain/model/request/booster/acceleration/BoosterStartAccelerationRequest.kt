/*
 * Builds the start acceleration body from a phone number and package name.
 */
package id.co.obrolia.domain.model.request.booster.acceleration

open class BoosterStartAccelerationRequest(
    open val phoneNumber: String,
    open val packageName: String
) {

    fun buildBody(): Map<String, Any> = hashMapOf(
        "phoneNumber" to phoneNumber,
        "packageName" to packageName
    )

}
