/*
 * Declares the profile save, load and remove operations the app calls.
 */
package profile

import id.co.obrolia.domain.model.entity.profile.ProfileData

interface ProfileStore {
    fun save(profileData: ProfileData)
    fun load(): ProfileData
    fun remove()
}
