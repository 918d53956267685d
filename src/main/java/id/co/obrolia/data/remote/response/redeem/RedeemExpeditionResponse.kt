/*
 * Parcelable expedition option in which name and image are public and the other fields are
 * private. Unlike CityRegionResponse, applicationId and name default to fixed non-empty strings,
 * so a missing value still yields text.
 */
package id.co.obrolia.data.remote.response.redeem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedeemExpeditionResponse(
        private var applicationId: String? = "dugem",
         private var applicationName: String? = "",
        private var code: String? = "",
        private var createdBy: String? = "",
        private  var createdDate: String? = "",
         private var id: Int? = 0,
        private  var isActive: Boolean? = false,
        var name: String? = "Playverse",
        private var updatedBy: String? = "",
        private  var updatedDate: String? = "",
        var image: String? = "",
) : Parcelable
