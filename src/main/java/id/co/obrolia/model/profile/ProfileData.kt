/*
 * Holds a user's profile plus the load state inherited from BaseDataModelV3. Subclasses such as
 * GetProfileData and SaveProfileData fill it from a ProfileResponse through populate.
 */
package id.co.obrolia.model.profile

import id.co.obrolia.data.remote.response.profile.ProfileResponse
import id.co.obrolia.model.BaseDataModelV3

open class ProfileData : BaseDataModelV3() {
    var fullName: String? = null
    var userName: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var postalCode: String? = null
    var profilePicture: String? = null
    var aboutMe: String? = null
    var country: String? = null
    var city: String? = null
    var progress: Float? = null
    /**
     * Fields with a private setter can change only inside ProfileData, which in practice means
     * through populate.
     */
    var isResponseNull: Boolean = false
        private set
    var isFirstTimeMatchmaking: Boolean = false
        private set
    var regionId: String? = null
        private set
    var birthDate: String? = null
        private set
    var regionName: String? = null
        private set
    var showOnMatchMaking: Boolean = true
        private set
    var playTimeDay: List<String> = emptyList()
        private set
    var playTimeHour: List<String> = emptyList()
        private set
    var dgId: String? = null

    /**
     * Overwrites every field, so reusing an instance clears old values. With a null response, all
     * strings and progress become null, isResponseNull becomes true, both matchmaking flags become
     * true and both play-time lists become empty.
     */
    fun populate(response: ProfileResponse?, isLoading: Boolean?, errorMessage: String?, exception: Throwable?) {
        this.isLoading = isLoading ?: false
        this.errorMessage = errorMessage
        this.exception = exception
        fullName = response?.fullName
        userName = response?.userName
        phoneNumber = response?.phoneNumber
        email = response?.email
        postalCode = response?.postalCode
        profilePicture = response?.profilePicture
        aboutMe = response?.aboutMe
        country = response?.country
        city = response?.city
        progress = response?.progress
        isResponseNull = (response == null)
        // A missing flag is treated as first-time matchmaking.
        isFirstTimeMatchmaking = response?.firstTimeMatchMaking ?: true
        regionId = response?.regionId
        birthDate = response?.birthDate
        regionName = response?.regionName
        showOnMatchMaking = response?.showOnMatchMaking ?: true
        // The play-time lists are never null; a missing list becomes empty.
        playTimeDay = response?.preferenceTimePlayDay ?: emptyList()
        playTimeHour = response?.preferenceTimePlayHour ?: emptyList()
        dgId = response?.dgId
    }
}
