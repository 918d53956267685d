/*
 * Gson mapping of a creator's name, user name and picture, with no domain conversion.
 */
package id.co.obrolia.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class CreatedBy(
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("profilePicture") val profilePicture: String? = null,
    @SerializedName("userName") val userName: String? = null
)
