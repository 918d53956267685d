package id.co.obrolia.data.model.remote.server_list

import org.junit.Assert.assertEquals
import org.junit.Test

class ServerListTest {

    @Test
    fun aServerBecomesAnEntryTitledWithTheGameNameAndServer() {
        val data = ServerList(ign = "Alpha", serverId = "s1", serverName = "Asia").toServerListData()

        assertEquals("s1", data.id)
        assertEquals("Alpha - Asia", data.title)
        assertEquals("Asia", data.serverName)
        assertEquals("Alpha", data.gameUsername)
    }
}
