/*
 * Parcelable city record whose fields all default to an empty string, 0 or false; only name is
 * readable from outside, and the rest are private.
 */
package id.co.obrolia.data.remote.response.redeem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityRegionResponse(
        private var code: String?="",
        private var createdBy: String?="",
        private var createdDate: String?="",
        private var id: Int?=0,
        private var isActive: Boolean?=false,
        private var isDeleted: Boolean?=false,
        var name: String?="",
        private var updatedBy: String?="",
        private var updatedDate: String?=""
):Parcelable
