/*
 * Holds a required error code and an optional message, null by default.
 */
package id.co.obrolia.data.model.remote.booster.acceleration.error_message

data class BoosterAccelerationErrorMessageRemoteResponse(
    var errorCode: String,
    var errorMessage: String? = null,
)
