/*
 * Persists a ProfileData in a private SharedPreferences file, one key per field, through the
 * BasePreference helpers. save writes the fields, and load rebuilds a ProfileData and its
 * ProfileCiamData from those keys. remove deletes every key that save writes.
 */
package profile

import android.content.Context
import android.content.SharedPreferences

import id.co.obrolia.base.BasePreference
import id.co.obrolia.domain.model.entity.profile.ProfileCiamData
import id.co.obrolia.domain.model.entity.profile.ProfileData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferenceProfileSource @Inject constructor(
    private val context: Context
) : BasePreference(), ProfileSource {

    /**
     * Every read and write goes to the private preference file id.co.obrolia.profile.
     */
    override fun getSharedPreference(): SharedPreferences {
        return context.getSharedPreferences("id.co.obrolia.profile", Context.MODE_PRIVATE)
    }

    override fun save(profileData: ProfileData) {

        putData("picture", profileData.picture)
        putData("user_name", profileData.username)
        putData("full_name", profileData.fullname)
        putData("country", profileData.country)
        putData("city", profileData.city)
        putData("postal_code", profileData.postalCode)
        putData("short_bio", profileData.shortBio)
        putData("email", profileData.email)
        putData("phone_number", profileData.phoneNumber)
        putData("progress", profileData.progress)
        putData("dg_id", profileData.dgId)

        // CIAM keys are written only when ciamData is non-null. Otherwise the values from an
        // earlier save stay in place, and load will return them.
        profileData.ciamData?.let { ciamData ->
            putData("first_time_login", ciamData.isFirstTimeLogin)
            putData("ciam_id", ciamData.id)
            // user_id stores getOldUidOrId(), and load restores it through setOldUidDG rather than
            // into id.
            putData("user_id", ciamData.getOldUidOrId())
            putData("user_role", ciamData.roleName)
            putData("community_admin", ciamData.isCommunityAdmin)
        }
    }

    /**
     * Never returns null. Missing keys read as empty strings or false, and ciamData is always set,
     * even right after remove.
     */
    override fun load(): ProfileData {
        // Picture, email and progress are not read back; they keep the constructor defaults.
        var rawData = ProfileData(
            fullname = getStringData("full_name", ""),
            username = getStringData("user_name", ""),
            phoneNumber = getStringData("phone_number", ""),
            country = getStringData("country", ""),
            city = getStringData("city", ""),
            postalCode = getStringData("postal_code", ""),
            shortBio = getStringData("short_bio", ""),
        )

        // dgId is assigned after construction, not through the constructor.
        rawData.dgId = getStringData("dg_id", "")

        val cachedData = ProfileCiamData(
            id = getStringData("ciam_id", ""),
            roleName = getStringData("user_role", ""),
            isFirstTimeLogin = getBooleanData("first_time_login", false),
            isCommunityAdmin = getBooleanData("community_admin", false),
        )

        cachedData.setOldUidDG(getStringData("user_id", ""))

        rawData.ciamData = cachedData

        return rawData
    }

    /**
     * Removes the same sixteen keys that save writes, CIAM ones included, so a later load yields
     * only the empty defaults.
     */
    override fun remove() {
        removeData("picture")
        removeData("user_name")
        removeData("full_name")
        removeData("country")
        removeData("city")
        removeData("postal_code")
        removeData("short_bio")
        removeData("email")
        removeData("phone_number")
        removeData("progress")
        removeData("first_time_login")
        removeData("ciam_id")
        removeData("user_id")
        removeData("user_role")
        removeData("community_admin")
        removeData("dg_id")
    }
}
