/*
 * Flattens a popup's content response into banner, redirect slug, type and popup kind. It returns
 * null for a missing response so that the parent PopupData can keep an absent content block.
 */
package id.co.obrolia.model.notif_popup_v3

import com.google.gson.annotations.SerializedName

import id.co.obrolia.constants.PopupType
import id.co.obrolia.data.remote.response.notification.NotifPopupResponse

class ContentPopupData {
    var bannerMobile: String? = null
    var slugRedirect: String? = null
    var type: String? = null

    /**
     * Gson uses the key "typePopUp" for this field. An instance that is never mapped keeps
     * EXTERNAL.
     */
    @SerializedName("typePopUp")
    var typePopup: PopupType = PopupType.EXTERNAL

    fun mapFromResponse(content: NotifPopupResponse.Content?): ContentPopupData? {
        if (content == null) return null
        return ContentPopupData().apply {
            // The raw value from the response is converted through PopupType.fromValue rather than
            // copied as is.
            typePopup = PopupType.fromValue(content.typePopup)
            type = content.type
            bannerMobile = content.bannerMobile
            slugRedirect = content.slugRedirect
        }
    }
}
