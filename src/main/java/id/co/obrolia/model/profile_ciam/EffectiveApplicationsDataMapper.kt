/*
 * Turns an EffectiveApplications response into EffectiveApplicationsData by copying the type, the
 * metadata and the first-time-login flag, and a null response maps to null. The receiver's fields
 * are not used.
 */
package id.co.obrolia.model.profile_ciam

import id.co.obrolia.data.remote.response.profile.EffectiveApplications

interface EffectiveApplicationsDataMapper {
    fun mapFromApplications(effectiveApplications: EffectiveApplications?): EffectiveApplicationsData? {
        return effectiveApplications?.let {
            EffectiveApplicationsData(
                appType = it.appType,
                appMetadata = it.appMetadata,
                firstTimeLogin = it.isFirstTimeLogin
            )
        }
    }
}
