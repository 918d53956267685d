/*
 * Turns a LoginResponse into LoginData. It copies the loading flag, error message and exception,
 * takes the auth id, and maps each callback to CallbackData. A null response still gives a
 * LoginData with those status fields set and authID and callbackList null.
 */
package id.co.obrolia.model.login

import id.co.obrolia.data.remote.response.auth0_v2.CallbackResponse
import id.co.obrolia.data.remote.response.auth0_v2.LoginResponse
import id.co.obrolia.model.BaseDataModelV3

open class LoginData : BaseDataModelV3(), LoginDataMapper {

    var authID: String? = null
    var callbackList: List<CallbackData>? = null

    private fun mapCallbacks(list: List<CallbackResponse>?): List<CallbackData>? {
        list ?: return null
        return list.mapNotNull {
            // A fresh CallbackData is used only to call mapCallback. Entries that map to null are
            // dropped.
            CallbackData().mapCallback(it)
        }
    }

    override fun mapFromResponse(
        response: LoginResponse?,
        isLoading: Boolean?,
        errorMsg: String?,
        ex: Throwable?
    ): LoginData {
        // Returns a new instance and leaves the receiver unchanged.
        return LoginData().apply {
            this.isLoading = isLoading ?: false
            errorMessage = errorMsg
            exception = ex
            authID = response?.authId
            callbackList = mapCallbacks(response?.callbacks)
        }
    }
}
