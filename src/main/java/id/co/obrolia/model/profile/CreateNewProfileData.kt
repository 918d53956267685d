/*
 * Maps a profile response to a CreateNewProfileData, a profile model that also acts as its own
 * mapper through GetProfileData.
 */
package id.co.obrolia.model.profile

import id.co.obrolia.data.remote.response.profile.ProfileResponse

open class CreateNewProfileData : GetProfileData() {
    override fun mapFromResponse(
        response: ProfileResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): CreateNewProfileData {
        // Copies the load state and only ten profile fields, without calling populate. The fields
        // with private setters keep their ProfileData defaults: for example, isResponseNull stays
        // false even for a null response, and showOnMatchMaking stays true.
        return CreateNewProfileData().apply {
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
        }
    }
}
