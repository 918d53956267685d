/*
 * Builds ProfileCiamData from a ProfileCiamResponse. It maps the identifier and
 * effective-application lists element by element, copies the profile id, and then attaches the
 * loading, error and exception values passed in. A null response still yields a ProfileCiamData
 * with null lists and id, so callers get an object that carries the error state.
 */
package id.co.obrolia.model.profile_ciam

import id.co.obrolia.data.remote.response.profile.EffectiveApplications
import id.co.obrolia.data.remote.response.profile.IdentifierV2Response
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface ProfileCiamDataMapper: ResponseMapper<ProfileCiamData, ProfileCiamResponse> {
    override fun mapFromResponse(
        response: ProfileCiamResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ProfileCiamData {
        return ProfileCiamData(
            effectiveApplications = mapEffectiveApplications(response?.effectiveApplications),
            identifiers = mapIdentifiers(response?.identifiers),
            profileId = response?.id
        ).also {
            // A null loading flag is stored as false.
            it.isLoading = isLoading ?: false
            it.errorMessage = errorMessage
            it.exception = exception
        }
    }

    /**
     * A null list stays null, and a non-null list keeps its size and order.
     */
    private fun mapEffectiveApplications(response: ArrayList<EffectiveApplications>?): List<EffectiveApplicationsData?>? {
        return response?.asSequence()?.map { EffectiveApplicationsData().mapFromApplications(it) }?.toList()
    }

    private fun mapIdentifiers(response: List<IdentifierV2Response>?): List<IdentifierV2Data?>? {
        return response?.asSequence()?.map { IdentifierV2Data().mapFromResponse(it) }?.toList()
    }
}
