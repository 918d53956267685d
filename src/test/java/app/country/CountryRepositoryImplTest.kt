package app.country

import app.result.Result
import country.CountryRemoteDataSource
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.country.CountryCollectionRemoteResponse
import id.co.obrolia.data.model.remote.country.CountryItemRemoteResponse
import id.co.obrolia.data.remote.response.BaseStatusResponse
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import remote.json.GsonResponseParser
import retrofit2.Response

class CountryRepositoryImplTest {

    private fun countries(response: Response<BaseRemoteResponse<CountryCollectionRemoteResponse>>) = runBlocking {
        val remote = object : CountryRemoteDataSource {
            override fun fetchTournamentCountryCollection(param: AuthorizationRequest):
                Flow<Response<BaseRemoteResponse<CountryCollectionRemoteResponse>>> = flowOf(response)
        }
        CountryRepositoryImpl(GsonResponseParser(), remote).fetchCountries(AuthorizationRequest()).toList().single()
    }

    private fun status(code: Int, message: String? = null) =
        BaseStatusResponse().apply { setCode(code); setMessage(message) }

    @Test
    fun aSuccessfulReplyBecomesTheCountryList() {
        val body = BaseRemoteResponse(
            status = status(0),
            data = CountryCollectionRemoteResponse(listOf(CountryItemRemoteResponse("id", "Indonesia", 1)))
        )

        val result = countries(Response.success(body)) as Result.Success

        assertEquals(listOf("id"), result.data.map { it.id })
    }

    @Test
    fun refusalsCarryTheServerMessageFromBodyOrErrorBody() {
        assertEquals(
            Result.Error("maintenance"),
            countries(Response.success(BaseRemoteResponse<CountryCollectionRemoteResponse>(status = status(3, "maintenance"))))
        )
        val errorBody = """{"status":{"code":500,"message":"server down"}}""".toResponseBody("application/json".toMediaType())
        assertEquals(Result.Error("server down"), countries(Response.error(500, errorBody)))
    }
}
