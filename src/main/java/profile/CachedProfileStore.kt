/*
 * Forwards each ProfileStore call unchanged to the injected ProfileSource and holds no data of its
 * own.
 */
package profile

import id.co.obrolia.domain.model.entity.profile.ProfileData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CachedProfileStore @Inject constructor(
    private val profileSource: ProfileSource
) : ProfileStore {

    override fun save(profileData: ProfileData) {
        profileSource.save(profileData)
    }

    override fun load(): ProfileData {
        return profileSource.load()
    }

    override fun remove() {
        profileSource.remove()
    }
}
