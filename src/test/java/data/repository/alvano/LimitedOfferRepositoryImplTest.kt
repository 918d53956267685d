package data.repository.alvano

import app.data.alvano.LimitedOfferDataSource
import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.limited_offer.v2.LimitedOfferCollectionRemoteResponse
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import remote.json.GsonResponseParser
import retrofit2.Response

class LimitedOfferRepositoryImplTest {

    /** A gateway error page with nothing in its body. */
    private fun emptyGatewayError() = Response.error<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>(
        "".toResponseBody(null),
        okhttp3.Response.Builder().code(502).message("Bad Gateway").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://localhost/banners").build()).build()
    )

    private val repository = LimitedOfferRepositoryImpl(GsonResponseParser(), object : LimitedOfferDataSource {
        override fun fetchDeviceCollection(param: AuthorizationRequest) = flowOf(emptyGatewayError())
        override fun fetchCollection(param: AuthorizationRequest) = flowOf(emptyGatewayError())
    })

    @Test
    fun aGatewayErrorWithAnEmptyBodyGivesTheHttpReason() = runBlocking {
        assertEquals(Result.Error("Bad Gateway"), repository.fetchBanners(AuthorizationRequest("token")).single())
        assertEquals(Result.Error("Bad Gateway"), repository.refreshBanners(AuthorizationRequest("token")).single())
    }
}
