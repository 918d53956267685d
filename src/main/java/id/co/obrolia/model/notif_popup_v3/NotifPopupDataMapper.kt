/*
 * Binds NotifPopupData as the mapping target for a NotifPopupResponse.Popup response.
 */
package id.co.obrolia.model.notif_popup_v3

import id.co.obrolia.data.remote.response.notification.NotifPopupResponse
import id.co.obrolia.model.mapper.BaseMapper

interface NotifPopupDataMapper : BaseMapper.ResponseDataMapper<NotifPopupData, NotifPopupResponse.Popup>
