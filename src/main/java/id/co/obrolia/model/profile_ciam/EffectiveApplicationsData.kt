/*
 * Holds one application entry, with first-time login defaulting to false.
 */
package id.co.obrolia.model.profile_ciam

class EffectiveApplicationsData(
    var appType: String? = null,
    var appMetadata: String? = null,
    var firstTimeLogin: Boolean = false
): EffectiveApplicationsDataMapper
