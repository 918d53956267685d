package app.serverlist

import app.result.Result
import app.serverlist2.ServerListDataSource
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.server_list.ServerList
import id.co.obrolia.domain.model.request.server_list.ServerListRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertTrue
import org.junit.Test
import remote.json.GsonResponseParser
import retrofit2.Response

class ServerListRepositoryImplTest {

    private fun servers(response: Response<BaseRemoteResponse<List<ServerList>>>) = runBlocking {
        val remote = object : ServerListDataSource {
            override fun fetchServerList(request: ServerListRequest):
                Flow<Response<BaseRemoteResponse<List<ServerList>>>> = flowOf(response)
        }
        ServerListRepositoryImpl(GsonResponseParser(), remote).fetchServerList(ServerListRequest(slug = "mlbb")).toList().single()
    }

    @Test
    fun aGatewayErrorWithoutAStatusMessageBecomesAFailure() {
        val empty = "".toResponseBody("text/html".toMediaType())
        assertTrue(servers(Response.error(502, empty)) is Result.Failure)
        val page = "<html><body>Bad Gateway</body></html>".toResponseBody("text/html".toMediaType())
        assertTrue(servers(Response.error(502, page)) is Result.Failure)
        val noStatus = """{"error":"bad gateway"}""".toResponseBody("application/json".toMediaType())
        assertTrue(servers(Response.error(502, noStatus)) is Result.Failure)
    }
}
