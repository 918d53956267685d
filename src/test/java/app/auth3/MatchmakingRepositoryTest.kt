package app.auth3

import id.co.obrolia.data.remote.request.matchmaking.FindTeammateCollectionRequest
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.matchmaking.MatchmakingApproveResponse
import id.co.obrolia.data.remote.response.matchmaking.MatchmakingFindTeammateCollectionResponse
import id.co.obrolia.data.remote.service.matchmaking.MatchmakingService
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class MatchmakingRepositoryTest {

    /** Records what the repository hands to the service; the call itself is never subscribed. */
    private class RecordingService : MatchmakingService {
        var headers: Map<String, Any>? = null
        var queries: Map<String, Any>? = null
        var body: Map<String, Any>? = null

        override fun findTeammate(
            headerMap: MutableMap<String, Any>,
            queryMap: MutableMap<String, Any>,
            body: MutableMap<String, Any>,
        ): Flowable<Response<BaseResponse<MatchmakingFindTeammateCollectionResponse>>> {
            headers = headerMap; queries = queryMap; this.body = body
            return Flowable.empty()
        }

        override fun approveTeammate(
            headerMap: MutableMap<String, Any>,
            body: MutableMap<String, Any>,
        ): Flowable<Response<BaseResponse<MatchmakingApproveResponse>>> {
            headers = headerMap; this.body = body
            return Flowable.empty()
        }
    }

    @Test
    fun approveTeammateSendsTheTeammateWithJsonAndBearerToken() {
        val service = RecordingService()
        MatchmakingRepository(service).approveTeammate("dg-42", "token-1")

        assertEquals(mapOf("dgIdTo" to "dg-42"), service.body)
        assertEquals("application/json", service.headers!!["Content-Type"])
        assertEquals("Bearer token-1", service.headers!!["Authorization"])
    }

    @Test
    fun findTeammateSendsPagingAlwaysAndTheGameOnlyWhenSet() {
        val service = RecordingService()
        val request = FindTeammateCollectionRequest("7").apply { page = 0; limit = 0 }
        MatchmakingRepository(service).findTeammate(request, "token-1")

        assertEquals(mapOf("page" to 0, "limit" to 0), service.queries)
        assertEquals(mapOf("gameId" to 7), service.body)

        MatchmakingRepository(service).findTeammate(FindTeammateCollectionRequest(), "token-1")
        assertEquals(emptyMap<String, Any>(), service.body)
    }

    @Test
    fun anEmptyTokenSendsNoAuthorization() {
        val service = RecordingService()
        MatchmakingRepository(service).findTeammate(FindTeammateCollectionRequest(), "")

        assertFalse(service.headers!!.containsKey("Authorization"))
        assertFalse(service.headers!!.containsKey("Content-Type"))
    }
}
