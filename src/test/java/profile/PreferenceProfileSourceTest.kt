package profile

import org.robolectric.RuntimeEnvironment
import id.co.obrolia.domain.model.entity.profile.ProfileCiamData
import id.co.obrolia.domain.model.entity.profile.ProfileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceProfileSourceTest {

    private val source = PreferenceProfileSource(RuntimeEnvironment.getApplication())

    @Test
    fun aSavedProfileLoadsBackWithItsSignInAccount() {
        val profile = ProfileData(fullname = "Rina Putri", username = "rina", country = "ID", city = "Bandung")
        profile.dgId = "dg-7"
        profile.ciamData = ProfileCiamData(id = "ciam-1", oldUidDG = "old-9", roleName = "member", isCommunityAdmin = true)

        source.save(profile)
        val loaded = source.load()

        assertEquals(listOf("Rina Putri", "rina", "ID", "Bandung", "dg-7"),
            listOf(loaded.fullname, loaded.username, loaded.country, loaded.city, loaded.dgId))
        val ciam = loaded.ciamData!!
        assertEquals(listOf("ciam-1", "old-9", "member"), listOf(ciam.id, ciam.getOldUidOrId(), ciam.roleName))
        assertTrue(ciam.isCommunityAdmin)
    }

    @Test
    fun removeForgetsTheProfileAndTheAccountFallsBackToItsId() {
        val profile = ProfileData(username = "rina")
        profile.ciamData = ProfileCiamData(id = "ciam-1", oldUidDG = "old-9")
        source.save(profile)

        source.remove()
        val loaded = source.load()

        assertEquals("", loaded.username)
        assertEquals("", loaded.ciamData!!.getOldUidOrId())
        assertFalse(loaded.ciamData!!.isFirstTimeLogin)
    }
}
