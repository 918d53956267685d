/*
 * Maps one JSON identifier record, whose reference keys carry leading underscores in the payload,
 * onto nullable Kotlin fields through Gson. Any field whose key is absent stays null.
 */
package id.co.obrolia.data.model.remote.profile.ciam

import com.google.gson.annotations.SerializedName

/**
 * The isVerified, isPrimary and inNetwork flags are held as strings, not Booleans, so callers
 * compare text rather than test truth.
 */
data class Identifier(
    @SerializedName("_ref") val ref: String? = null,
    @SerializedName("_refResourceCollection") val refResourceCollection: String? = null,
    @SerializedName("_refResourceId") val refResourceId: String? = null,
    @SerializedName("_refProperties") val refProperties: RefProperties? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("_rev") val rev: String? = null,
    @SerializedName("identifierID") val identifierID: String? = null,
    @SerializedName("idenType") val idenType: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("isVerified") val isVerified: String? = null,
    @SerializedName("isPrimary") val isPrimary: String? = null,
    @SerializedName("inNetwork") val inNetwork: String? = null,
    @SerializedName("pwdChanged") val pwdChanged: String? = null,
    @SerializedName("oldUidDG") val oldUidDG: String? = null
)
