/*
 * Holds role and flag values read from a JSON app-metadata object through Gson; every field is
 * nullable and defaults to null, so missing keys stay null.
 */
package id.co.obrolia.data.model.remote.profile.ciam

import com.google.gson.annotations.SerializedName

data class CiamAppMetaData(
    @SerializedName("roleObrolia") val roleObroLia: String? = null,
    @SerializedName("isInfluencer") val isInfluencer: Boolean? = null,
    @SerializedName("resellerCheck") val resellerCheck: Boolean? = null,
    @SerializedName("isContentPublisher") val isContentPublisher: Boolean? = null,
    @SerializedName("isCommunityAdmin") val isCommunityAdmin: Boolean? = null

)
