/*
 * Turns an AuthenticationResponse plus loading, error and exception state into a new
 * AuthenticationData. mapFromResponse copies the token id, success URL, realm and auth id, and
 * converts the callback list through CallbackData.mapCallback.
 */
package id.co.obrolia.model.authentication

import id.co.obrolia.data.remote.response.auth0_v2.AuthenticationResponse
import id.co.obrolia.data.remote.response.auth0_v2.CallbackResponse
import id.co.obrolia.model.BaseDataModelV3
import id.co.obrolia.model.login.CallbackData

open class AuthenticationData : BaseDataModelV3(), AuthenticationDataMapper {

    var tokenId: String? = null
    var successUrl: String? = null
    var realm: String? = null
    var authID: String? = null
    var callbackList: List<CallbackData>? = null

    /**
     * mapNotNull drops any callback for which mapCallback returns null. A null callbacks list
     * stays null rather than becoming an empty list.
     */
    private fun mapCallbacks(callbacks: List<CallbackResponse>?): List<CallbackData>? {
        return callbacks?.mapNotNull {
            CallbackData().mapCallback(it)
        }
    }

    override fun mapFromResponse(
        response: AuthenticationResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): AuthenticationData {
        // The receiver only acts as a mapper, because a fresh object is built. A null response
        // still yields an object with the state fields set and every data field null.
        val data = AuthenticationData()
        // A null isLoading is treated as false.
        data.isLoading = isLoading ?: false
        data.errorMessage = errorMessage
        data.exception = exception
        data.tokenId = response?.tokenId
        data.successUrl = response?.successUrl
        data.realm = response?.realm
        data.authID = response?.authId
        data.callbackList = mapCallbacks(response?.callbacks)
        return data
    }
}
