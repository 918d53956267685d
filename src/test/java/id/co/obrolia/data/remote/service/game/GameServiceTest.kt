package id.co.obrolia.data.remote.service.game

import id.co.obrolia.data.remote.service.FakeBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class GameServiceTest {

    @Test
    fun getGamesReadsThePageOfGamesAndItsPaging() {
        val backend = FakeBackend(
            json = """{"data":{"games":[{"id":"7","slug":"mlbb","name":"Legends","followers":12},
                {"id":"8","slug":"ff","name":"Fire"}],
                "meta":{"pagination":{"count":2,"current_page":1,"per_page":2,"total":5,"total_pages":3}}}}"""
        )

        val response = backend.create(GameService::class.java)
            .getGames(mutableMapOf("Authorization" to "Bearer abc"), mutableMapOf("page" to 1))
            .blockingFirst()

        val request = backend.requests.single()
        assertEquals("/v2/game", request.url.encodedPath)
        assertEquals("1", request.url.queryParameter("page"))
        assertEquals("Bearer abc", request.header("Authorization"))
        val page = response.body()!!.data!!
        assertEquals(listOf("Legends", "Fire"), page.games!!.map { it.name })
        assertEquals(12, page.games!![0].followers)
        assertEquals(3, page.meta!!.pagination.totalPages)
        assertEquals(2, page.meta!!.pagination.pageLimit)
    }

    @Test
    fun followingStatusIsUnknownWhenTheFlagIsAbsent() {
        val service = FakeBackend(json = """{"data":{}}""").create(GameService::class.java)

        val absent = service.getGameFollowingStatus(mutableMapOf(), "7").blockingFirst()
        val following = FakeBackend(json = """{"data":{"isFollow":false}}""")
            .create(GameService::class.java)
            .getGameFollowingStatus(mutableMapOf(), "7").blockingFirst()

        assertNull(absent.body()!!.data!!.isFollow)
        assertFalse(following.body()!!.data!!.isFollow!!)
    }
}
