/*
 * Copies the display interval out of a nullable popup config response, and returns null when the
 * config is absent.
 */
package id.co.obrolia.model.notif_popup_v3

import id.co.obrolia.data.remote.response.notification.NotifPopupResponse

class ConfigPopupData {
    var interval: Int = 0

    fun mapFromResponse(popup: NotifPopupResponse.ConfigPopup?): ConfigPopupData? {
        if (popup == null) return null
        return ConfigPopupData().apply {
            interval = popup.interval
        }
    }
}
