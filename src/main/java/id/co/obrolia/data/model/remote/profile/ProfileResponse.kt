/*
 * Holds a profile payload parsed by Gson, where each property is bound to the JSON key in its
 * @SerializedName, and turns it into the domain ProfileData through toProfileData. Every field is
 * nullable with a null default, so a key missing from the JSON leaves its property null rather
 * than failing the parse.
 */
package id.co.obrolia.data.model.remote.profile

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.profile.ProfileData

/**
 * Gson matches on the annotation names, such as the lowercase "postalcode", so renaming a Kotlin
 * property does not change parsing. dgId is the only public property, and the rest are read only
 * inside toProfileData.
 */
data class ProfileResponse(
    @SerializedName("fullName")
    private val fullName: String? = null,

    @SerializedName("dgId")
    val dgId: String? = null,

    @SerializedName("userName")
    private val userName: String? = null,

    @SerializedName("phoneNumber")
    private val phoneNumber: String? = null,

    @SerializedName("email")
    private val email: String? = null,

    @SerializedName("postalcode")
    private val postalCode: String? = null,

    @SerializedName("emailSecond")
    private val emailSecond: String? = null,

    @SerializedName("coverPicture")
    private val coverPicture: String? = null,

    @SerializedName("profilePicture")
    private val profilePicture: String? = null,

    @SerializedName("aboutMe")
    private val aboutMe: String? = null,

    @SerializedName("country")
    private val country: String? = null,

    @SerializedName("city")
    private val city: String? = null,

    @SerializedName("progress")
    private val progress: Int? = null,

    @SerializedName("havePin")
    private val havePin: Boolean? = null,

    @SerializedName("profileDetails")
    private val profileDetails: Any? = null,

    @SerializedName("firstTimeMatchMaking")
    private val firstTimeMatchMaking: Boolean? = null,

    @SerializedName("birthDate")
    private val birthDate: String? = null,

    @SerializedName("regionId")
    private val regionId: Int? = null,

    @SerializedName("regionName")
    private val regionName: String? = null,

    @SerializedName("preferenceTimePlayDay")
    private val preferenceTimePlayDay: List<String>? = null,

    @SerializedName("preferenceTimePlayHour")
    private val preferenceTimePlayHour: List<String>? = null,

    @SerializedName("showOnMatchMaking")
    private val showOnMatchMaking: Boolean? = null
) {
    // aboutMe is mapped to shortBio. A missing progress becomes 0f, and 75 becomes 75.0f.
    fun toProfileData() : ProfileData =
        ProfileData(
            fullname = fullName,
            username = userName,
            phoneNumber = phoneNumber,
            email = email,
            country = country,
            city = city,
            postalCode = postalCode,
            picture = profilePicture,
            shortBio = aboutMe,
            progress = progress?.toFloat() ?: 0f
        ).apply {
            // dgId is set after construction instead of as a constructor argument, so ProfileData
            // must expose it as a mutable property. The label this@ProfileResponse picks this
            // response's dgId rather than the apply receiver's own dgId.
            this.dgId = this@ProfileResponse.dgId
        }
}
