package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingGenreResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CloudGamingGenreDataTest {

    @Test
    fun turnsAGenreResponseIntoGenreData() {
        val data = CloudGamingGenreData().mapFromResponse(
            CloudGamingGenreResponse(id = "g1", name = "Racing", iconUrl = "r.png", vendor = "v")
        )!!

        assertEquals("g1", data.genreId)
        assertEquals("Racing", data.name)
        assertEquals("r.png", data.iconUrl)
        assertEquals("v", data.vendor)
    }

    @Test
    fun nothingToMapGivesNull() {
        assertNull(CloudGamingGenreData().mapFromResponse(null, null, null, null))
    }
}
