package region.repository

import app.region.remote.RegionRemoteDataSource
import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.region.RegionCollectionRemoteResponse
import id.co.obrolia.data.model.tournament.district.TournamentDistrictCollectionDTO
import id.co.obrolia.data.remote.response.BaseStatusResponse
import id.co.obrolia.domain.model.entity.region.DistrictData
import id.co.obrolia.domain.model.request.region.DistrictCollectionFetchingRequest
import id.co.obrolia.domain.model.request.region.RegionCollectionFetchingRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import remote.json.GsonResponseParser
import retrofit2.HttpException
import retrofit2.Response

class RegionRepositoryImplTest {

    private class FakeRemote(
        private val district: Response<BaseRemoteResponse<TournamentDistrictCollectionDTO>>
    ) : RegionRemoteDataSource {
        override fun fetchRegionCollection(param: RegionCollectionFetchingRequest):
            Flow<Response<BaseRemoteResponse<RegionCollectionRemoteResponse>>> = error("not used")

        override fun fetchDistrictCollection(param: DistrictCollectionFetchingRequest):
            Flow<Response<BaseRemoteResponse<TournamentDistrictCollectionDTO>>> = flowOf(district)
    }

    private fun status(code: Int, message: String? = null) =
        BaseStatusResponse().apply { setCode(code); setMessage(message) }

    private fun districts(response: Response<BaseRemoteResponse<TournamentDistrictCollectionDTO>>) = runBlocking {
        RegionRepositoryImpl(GsonResponseParser(), FakeRemote(response))
            .fetchDistrictCollection(DistrictCollectionFetchingRequest())
            .toList()
            .single()
    }

    @Test
    fun aSuccessfulReplyBecomesTheDistrictList() {
        val body = BaseRemoteResponse<TournamentDistrictCollectionDTO>(
            status = status(0),
            data = object : TournamentDistrictCollectionDTO {
                override fun getDistricts() = listOf(DistrictData("1", "Bandung"), DistrictData("2", "Bogor"))
            }
        )

        val result = districts(Response.success(body)) as Result.Success

        assertEquals(listOf("1" to "Bandung", "2" to "Bogor"), result.data.map { it.id to it.name })
    }

    @Test
    fun serverRefusalsCarryTheServerMessage() {
        val refused = BaseRemoteResponse<TournamentDistrictCollectionDTO>(status = status(5, "not allowed"))
        assertEquals(Result.Error("not allowed"), districts(Response.success(refused)))

        val errorBody = """{"status":{"code":401,"message":"token expired"}}"""
            .toResponseBody("application/json".toMediaType())
        assertEquals(Result.Error("token expired"), districts(Response.error(401, errorBody)))
    }

    @Test
    fun aReplyWithoutStatusIsAFailureAndOneWithoutDataIsEmpty() {
        val noStatus = districts(Response.success(BaseRemoteResponse<TournamentDistrictCollectionDTO>()))
        assertTrue((noStatus as Result.Failure).exception is HttpException)

        val noData = districts(Response.success(BaseRemoteResponse<TournamentDistrictCollectionDTO>(status = status(0))))
        assertEquals(Result.Success(emptyList<Any>()), noData)
    }
}
