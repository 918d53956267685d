/*
 * Declares the contract for saving, loading and removing the stored ProfileData.
 */
package profile

import id.co.obrolia.domain.model.entity.profile.ProfileData

interface ProfileSource {
    fun save(profileData: ProfileData)
    fun load(): ProfileData
    fun remove()
}
