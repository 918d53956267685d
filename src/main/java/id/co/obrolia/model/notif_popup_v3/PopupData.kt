/*
 * Mirrors a popup response: it copies its scalar fields and delegates the nested config and
 * content to their own mappers. Each nested mapper returns null when its part is missing.
 */
package id.co.obrolia.model.notif_popup_v3

import com.google.gson.annotations.SerializedName

import id.co.obrolia.data.remote.response.notification.NotifPopupResponse

class PopupData {
    var id: String? = null
    var name: String? = null
    var source: String? = null
    var endValid: String? = null
    var startValid: String? = null
    var redirectUrl: String? = null
    var content: ContentPopupData? = null

    /**
     * Gson uses the key "configPopUp" for this field.
     */
    @SerializedName("configPopUp")
    var configPopup: ConfigPopupData? = null

    /**
     * Works as a factory: it builds a new PopupData rather than filling the receiver. A null input
     * gives null, and the nested parts can be null on their own.
     */
    fun mapFromResponse(popup: NotifPopupResponse.Popup?): PopupData? {
        if (popup == null) return null
        return PopupData().apply {
            id = popup.id
            name = popup.name
            source = popup.source
            configPopup = ConfigPopupData().mapFromResponse(popup.configPopup)
            endValid = popup.endValid
            startValid = popup.startValid
            content = ContentPopupData().mapFromResponse(popup.content)
            redirectUrl = popup.redirectUrl
        }
    }
}
