package content.repository

import app.content.remote.ContentRemoteDataSource
import app.home3.HomeMenuRepository
import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.content.ContentCollectionResponse
import id.co.obrolia.data.model.remote.content.ContentItemResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.BaseStatusResponse
import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import id.co.obrolia.domain.model.request.content.ProviderRegexFetchingRequest
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import remote.json.GsonResponseParser
import retrofit2.Response

class ContentRepositoryImplTest {

    private val stored = listOf(HomeMenuData("shop", 1, true, false, "Shop", "", 0))

    private fun menus(response: Response<BaseRemoteResponse<ContentCollectionResponse>>) = runBlocking {
        val remote = object : ContentRemoteDataSource {
            override fun fetchProviderRegex(param: ProviderRegexFetchingRequest) = error("not used")
            override fun fetchContent(param: ContentFetchingRequest): Flowable<Response<BaseResponse<ContentCollectionResponse>>> =
                error("not used")
            override fun fetchBqsvInformation(param: ContentFetchingRequest) = error("not used")
            override fun fetchMenuHome(param: ContentFetchingRequest): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>> =
                flowOf(response)
        }
        val local = object : HomeMenuRepository {
            override fun loadHomeMenus() = stored
        }
        ContentRepositoryImpl(remote, local, GsonResponseParser())
            .fetchHomeMenu(ContentFetchingRequest("home"))
            .single()
    }

    private fun status(code: Int) = BaseStatusResponse().apply { setCode(code) }

    private fun item(key: String, order: Int, show: Boolean) = ContentItemResponse(
        key = key,
        contents = """{"key":"","order":$order,"isShow":$show,"isMaintenance":false,"label":"$key","icon":"","iconResource":0}"""
    )

    @Test
    fun theServersMenusAreShownInTheirOrderWithoutHiddenOnes() {
        val body = BaseRemoteResponse(
            status = status(0),
            data = ContentCollectionResponse(listOf(item("video", 2, true), item("news", 3, false), item("tournament", 1, true)))
        )

        val result = menus(Response.success(body)) as Result.Success

        assertEquals(listOf("tournament", "video"), result.data.map { it.key })
    }

    @Test
    fun aRefusedReplyFallsBackToTheStoredMenus() {
        val refused = BaseRemoteResponse<ContentCollectionResponse>(status = status(9))

        assertEquals(Result.Success(stored), menus(Response.success(refused)))
    }
}
