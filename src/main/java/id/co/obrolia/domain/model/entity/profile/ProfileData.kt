/*
 * Profile fields plus mutable registration flags, a linked ProfileCiamData and dgId;
 * getProfileCompletion turns six of the fields into a percentage.
 */
package id.co.obrolia.domain.model.entity.profile

import kotlin.math.truncate

class ProfileData(
    val fullname: String? = null,
    val username: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val country: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val picture: String? = null,
    val shortBio: String? = null,
    val progress: Float = 0f
) {
    var isNew = false
    var isRegistered = true
    var ciamData: ProfileCiamData? = null
    var dgId: String? = null
    /**
     * Counts non-empty username, fullname, country, city, postalCode and shortBio; phoneNumber,
     * email, picture and progress are not counted. Example: four filled fields give 4/6*100 =
     * 66.67, truncated to 66.0.
     */
    fun getProfileCompletion(): Double {
        var profileCompleted = 0.0
        val totalSteps = 6.0
        profileCompleted = if (username.isNullOrEmpty()) profileCompleted else profileCompleted + 1.0
        profileCompleted = if (fullname.isNullOrEmpty()) profileCompleted else profileCompleted + 1.0
        profileCompleted = if (country.isNullOrEmpty()) profileCompleted else profileCompleted + 1.0
        profileCompleted = if (city.isNullOrEmpty()) profileCompleted else profileCompleted + 1.0
        profileCompleted = if (postalCode.isNullOrEmpty()) profileCompleted else profileCompleted + 1.0
        profileCompleted = if (shortBio.isNullOrEmpty()) profileCompleted else profileCompleted + 1.0
        return  truncate((profileCompleted / totalSteps) * 100)
    }
}
