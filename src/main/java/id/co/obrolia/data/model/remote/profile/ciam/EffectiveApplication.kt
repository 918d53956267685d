/*
 * Maps one JSON application record onto nullable fields by their Gson key names, nesting
 * RefProperties and Password objects and a list of identifier IDs. Every parameter defaults to
 * null, so Kotlin also emits a no-argument constructor that Gson can call, and absent keys stay
 * null.
 */
package id.co.obrolia.data.model.remote.profile.ciam

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any take whatever JSON value arrives, such as a string, number, map or list, so
 * readers must check the type before casting; active, firstTimeLogin and pwdChanged are plain
 * strings, not Booleans.
 */
data class EffectiveApplication(
    @SerializedName("_ref") val ref: String? = null,
    @SerializedName("_refResourceCollection") val refResourceCollection: String? = null,
    @SerializedName("_refResourceId") val refResourceId: String? = null,
    @SerializedName("_refProperties") val refProperties: RefProperties? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("_rev") val rev: String? = null,
    @SerializedName("applicationID") val applicationID: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("appType") val appType: String? = null,
    @SerializedName("lastIP") val lastIP: Any? = null,
    @SerializedName("lastLogin") val lastLogin: Any? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("pin") val pin: Any? = null,
    @SerializedName("displayName") val displayName: Any? = null,
    @SerializedName("active") val active: String? = null,
    @SerializedName("clientID") val clientID: Any? = null,
    @SerializedName("previousLogin") val previousLogin: Any? = null,
    @SerializedName("appMetadata") val appMetadata: String? = null,
    @SerializedName("firstTimeLogin") val firstTimeLogin: String? = null,
    @SerializedName("emailValidator") val emailValidator: Any? = null,
    @SerializedName("isEmailVerified") val isEmailVerified: Any? = null,
    @SerializedName("password") val password: Password? = null,
    @SerializedName("pwdChanged") val pwdChanged: String? = null,
    @SerializedName("identifierIDs") val identifierIDs: List<String>? = null
)
