package com.peldavik.forum.data.repository

import com.peldavik.forum.app.infrastructures.api.ReportUserService
import com.peldavik.forum.data.datasource.report.ReportUserDataSource
import com.peldavik.forum.data.mapper.ReportMapper
import com.peldavik.forum.data.payload.api.report.ReportUserRequest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ReportUserRepositoryImplTest {
    private val server = MockWebServer()

    private val repository: ReportUserRepositoryImpl by lazy {
        val service = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ReportUserService::class.java)
        ReportUserRepositoryImpl(ReportUserDataSource(service), ReportMapper())
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun categoriesComeFromTheServerWithBothLanguageNames() {
        server.enqueue(MockResponse().setBody(
            """{"data":{"data":[{"categories_id":"7","name":{"en":"Spam","id":"Pesan sampah"}}]}}"""))

        val categories = repository.getReportUserCategories().blockingGet()

        assertEquals("/v1/reports/categories", server.takeRequest().path)
        assertEquals(1, categories.size)
        assertEquals("7", categories[0].id)
        assertEquals("Spam", categories[0].name.en)
        assertEquals("Pesan sampah", categories[0].name.id)
    }

    @Test
    fun aRefusedReportIsAnErrorNotFalse() {
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"message":"invalid"}"""))

        val error = runCatching {
            repository.createReportUser(ReportUserRequest("user-1", listOf(7), "spam")).blockingGet()
        }.exceptionOrNull()

        assertTrue(error is HttpException)
        assertEquals("/v2/reports/user", server.takeRequest().path)
    }
}
