/*
 * Acts both as a profile model and as the mapper that builds it. mapFromResponse ignores the
 * receiver's own fields and returns a new instance.
 */
package id.co.obrolia.model.profile

import id.co.obrolia.data.remote.response.profile.ProfileResponse

open class GetProfileData: ProfileData(),
    ProfileDataMapper {
    override fun mapFromResponse(
        response: ProfileResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): GetProfileData {
        return GetProfileData().apply {
            // populate overwrites every profile field, including the ones with private setters.
            populate(response, isLoading, errorMessage, exception)
        }
    }
}
