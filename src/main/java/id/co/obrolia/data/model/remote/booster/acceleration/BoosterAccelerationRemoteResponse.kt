/*
 * Maps a booster acceleration reply to its domain object. resultCode is copied as is, and the
 * optional nested error is flattened into two fields.
 */
package id.co.obrolia.data.model.remote.booster.acceleration

import id.co.obrolia.data.model.remote.booster.acceleration.error_message.BoosterAccelerationErrorMessageRemoteResponse
import id.co.obrolia.domain.model.entity.booster.acceleration.BoosterAccelerationData

data class BoosterAccelerationRemoteResponse(
    val resultCode: Int,
    val errorResponse: BoosterAccelerationErrorMessageRemoteResponse? = null,
) : BoosterAccelerationRemoteResponseMapper {
    /**
     * When errorResponse is null, both errorCode and errorMessage become null instead of throwing.
     * When it is present, errorCode is converted with toInt().
     */
    fun toBoosterAccelerationData(): BoosterAccelerationData {
        return BoosterAccelerationData(
            resultCode = resultCode,
            errorCode = errorResponse?.errorCode?.toInt(),
            errorMessage = errorResponse?.errorMessage
        )
    }

}
