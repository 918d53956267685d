/*
 * Like GetProfileData, it is both a profile model and its own mapper. It returns a new
 * SaveProfileData that is filled through populate.
 */
package id.co.obrolia.model.profile

import id.co.obrolia.data.remote.response.profile.ProfileResponse

open class SaveProfileData : ProfileData(),
    SaveProfileDataMapper {
    override fun mapFromResponse(
        response: ProfileResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): SaveProfileData {
        return SaveProfileData().apply {
            populate(response, isLoading, errorMessage, exception)
        }
    }
}
