package label.repository

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.content.ContentCollectionResponse
import id.co.obrolia.data.model.remote.content.ContentItemResponse
import id.co.obrolia.data.remote.response.BaseStatusResponse
import id.co.obrolia.domain.model.request.label.LabelRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import label.remote.LabelRemoteDataSource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import remote.json.GsonResponseParser
import retrofit2.Response

class LabelRepositoryImplTest {

    private fun status(code: Int, message: String? = null) =
        BaseStatusResponse().apply { setCode(code); setMessage(message) }

    private fun label(key: String, response: Response<BaseRemoteResponse<ContentCollectionResponse>>) = runBlocking {
        val remote = object : LabelRemoteDataSource {
            override fun fetchLabels(param: LabelRequest): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>> =
                flowOf(response)
        }
        LabelRepositoryImpl(remote, GsonResponseParser()).fetchLabels(LabelRequest(key)).single()
    }

    @Test
    fun theLabelWhoseKeyWasAskedForIsReturned() {
        val body = BaseRemoteResponse(
            status = status(0),
            data = ContentCollectionResponse(
                listOf(
                    ContentItemResponse(key = "label_other", contents = "Other"),
                    ContentItemResponse(key = "label_bonus_note", contents = "Bonus on every top-up")
                )
            )
        )

        val result = label("label_bonus_note", Response.success(body))

        assertEquals(Result.Success("Bonus on every top-up"), result)
    }

    @Test
    fun aLabelMissingFromTheAnswerGivesAFailure() {
        val body = BaseRemoteResponse(
            status = status(0),
            data = ContentCollectionResponse(listOf(ContentItemResponse(key = "label_other", contents = "Other")))
        )

        val result = label("label_bonus_note", Response.success(body))

        assertTrue(result is Result.Failure)
    }

    @Test
    fun aRefusalOrAnHttpErrorGivesTheServersMessage() {
        val refused = BaseRemoteResponse<ContentCollectionResponse>(status = status(5, "Label not found"))
        assertEquals(Result.Error("Label not found"), label("x", Response.success(refused)))

        val errorBody = """{"status":{"code":500,"message":"Server busy"}}"""
            .toResponseBody("application/json".toMediaType())
        assertEquals(Result.Error("Server busy"), label("x", Response.error(500, errorBody)))
    }
}
