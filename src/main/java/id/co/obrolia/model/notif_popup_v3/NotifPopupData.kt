/*
 * Wraps a mapped PopupData together with the loading, error message and exception state inherited
 * from BaseDataModelV3. Each call builds a fresh instance.
 */
package id.co.obrolia.model.notif_popup_v3

import id.co.obrolia.data.remote.response.notification.NotifPopupResponse
import id.co.obrolia.model.BaseDataModelV3

open class NotifPopupData : NotifPopupDataMapper, BaseDataModelV3() {
    var data: PopupData?= null

    override fun mapFromResponse(
        response: NotifPopupResponse.Popup?,
        loading: Boolean?,
        message: String?,
        err: Throwable?
    ) = NotifPopupData().apply {
        // A null loading flag counts as not loading.
        isLoading = loading ?: false
        errorMessage = message
        exception = err
        // A null response leaves data null, while the status fields are still filled.
        data = PopupData().mapFromResponse(response)
    }
}
