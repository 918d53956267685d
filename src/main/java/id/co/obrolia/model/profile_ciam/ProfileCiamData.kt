/*
 * Profile model holding its id, identifiers and effective applications, plus the loading, error
 * and exception state that BaseDataModel requires.
 */
package id.co.obrolia.model.profile_ciam

import id.co.obrolia.model.BaseDataModel

class ProfileCiamData(
    var profileId: String? = null,
    var identifiers: List<IdentifierV2Data?>? = null,
    var effectiveApplications: List<EffectiveApplicationsData?>? = null
): BaseDataModel, ProfileCiamDataMapper {
    override var isLoading: Boolean = false
    override var errorMessage: String? = null
    override var exception: Throwable? = null
}
