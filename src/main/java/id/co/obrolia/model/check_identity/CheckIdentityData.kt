/*
 * Turns an identity-check response into a fresh model carrying loading and error state plus the
 * response's status flag. The receiver's own fields are never read, so any instance can act as the
 * mapper.
 */
package id.co.obrolia.model.check_identity

import id.co.obrolia.data.remote.response.register.CheckIdentityResponse
import id.co.obrolia.model.BaseDataModelV3

open class CheckIdentityData : BaseDataModelV3(), CheckIdentityDataMapper {

    var status: Boolean = false

    override fun mapFromResponse(
        response: CheckIdentityResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ) = CheckIdentityData().also {
        it.isLoading = loading ?: false
        it.errorMessage = errorMessage
        it.exception = exception
        // A null response or a null status reads as false.
        it.status = response?.status ?: false
    }
}
