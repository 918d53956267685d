/*
 * Carries the loading and error state of a token-send request, plus the token that was sent. The
 * token comes from the receiving instance, not from the response.
 */
package id.co.obrolia.model.notification_v3

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.model.BaseDataModelV3

class NotificationTokenSentData(var token: String? = null) : NotificationTokenSentDataMapper, BaseDataModelV3() {

    override fun mapFromResponse(
        response: BaseResponse<Any>?,
        loading: Boolean?,
        message: String?,
        err: Throwable?
    ): NotificationTokenSentData? {
        // Returns null only when every argument is null.
        if (response == null && message == null && err == null && loading == null) return null
        return NotificationTokenSentData().apply {
            errorMessage = message
            exception = err
            // Whenever any other argument is set, loading must be non-null, because the non-null
            // assertion throws on null.
            isLoading = loading!!
            // Callers construct the receiver with the token and then call this method, so the
            // result keeps that token.
            this.token = this@NotificationTokenSentData.token
        }
    }
}
