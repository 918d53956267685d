/*
 * Turns a username-check response into a fresh model with loading and error state. The receiver's
 * own fields are never read, so any instance can act as the mapper.
 */
package id.co.obrolia.model.check_username

import id.co.obrolia.data.remote.response.register.CheckUsernameResponse
import id.co.obrolia.model.BaseDataModelV3

open class CheckUsernameData : BaseDataModelV3(), CheckUsernameDataMapper {

    var isUsernameTaken: Boolean = false

    override fun mapFromResponse(
        response: CheckUsernameResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ) = CheckUsernameData().also {
        it.isLoading = loading ?: false
        it.errorMessage = errorMessage
        it.exception = exception
        // The response's status becomes isUsernameTaken, and a null response or a null status
        // reads as not taken.
        it.isUsernameTaken = response?.status ?: false
    }
}
