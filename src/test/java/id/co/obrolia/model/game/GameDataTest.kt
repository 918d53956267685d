package id.co.obrolia.model.game

import com.google.gson.Gson
import id.co.obrolia.constants.GameInfoFormType
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GameDataTest {

    private fun games(json: String) = Gson().fromJson(json, GameInfoResponse.Games::class.java)

    @Test
    fun turnsAGameResponseIntoGameData() {
        val data = GameData().mapFromResponse(
            games(
                """{"id":"g1","slug":"mlbb","name":"Legends","logo":"l.png","bannerMiviVel":"b.png",
                   "squareImage":"s.png","followers":12,"isFollow":true,"hasGameInfo":true,
                   "platforms":{"data":[{"name":"Android"},{"name":"iOS"}]},
                   "formConfig":{"data":[{"code":"uid","type":"text","label":"User ID","max":20,"min":1},
                   {"code":"rank","type":"${GameInfoFormType.MULTIPLE_SELECTION.type}","max":1,"min":1}]}}"""
            ), false, null, null
        )

        assertEquals("g1", data.gameId)
        assertEquals("Legends", data.name)
        assertEquals("mlbb", data.slug)
        assertEquals("b.png", data.banner)
        assertEquals("s.png", data.squareImage)
        assertEquals(12, data.followers)
        assertTrue(data.isFollowing)
        assertTrue(data.hasGameInfo)
        // Only the first platform is kept.
        assertEquals("Android", data.platform)
        // Text fields are left out of the game's forms.
        assertEquals(listOf("rank"), data.forms.map { it.code })
        assertEquals(GameInfoFormType.MULTIPLE_SELECTION, data.forms[0].type)
    }

    @Test
    fun aGameWithoutPlatformsOrFormsHasNeither() {
        val data = GameData().mapFromResponse(games("""{"id":"g2","platforms":{"data":[]}}"""), false, null, null)

        assertNull(data.platform)
        assertTrue(data.forms.isEmpty())
        assertFalse(data.isFollowing)
    }
}
