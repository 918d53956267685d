package com.peldavik.friend.data.repository

import org.robolectric.RuntimeEnvironment
import app.report.LanguageReport
import app.report.ReportCategory
import com.peldavik.forum.data.payload.api.report.GetReportUserCategoriesResponse
import com.peldavik.forum.data.payload.api.report.LanguageResponse
import com.peldavik.forum.data.payload.api.report.ReportUserCategoriesResponse
import com.peldavik.forum.data.payload.api.report.ReportUserCategoriesResponseData
import com.peldavik.friend.FriendApplication
import com.peldavik.friend.FriendConfig
import com.peldavik.friend.app.infrastructures.api.ReportFriendService
import com.peldavik.friend.app.infrastructures.sharedpref.SettingPreferences
import com.peldavik.friend.data.datasource.report.ReportUserDataSource
import com.peldavik.friend.data.mapper.ReportMapper
import com.peldavik.friend.data.payload.api.BasicResponse
import com.peldavik.friend.data.payload.api.report.ReportFriendRequest
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportUserRepositoryImplTest {

    /** A backend whose categories are the given (id, english name) pairs. */
    private class FakeService(val categories: List<Pair<String, String>>) : ReportFriendService {
        override fun getCategories(): Single<GetReportUserCategoriesResponse> = Single.just(
            GetReportUserCategoriesResponse(
                ReportUserCategoriesResponseData(categories.map { ReportUserCategoriesResponse(it.first, LanguageResponse(it.second, it.second + " (id)")) })
            )
        )

        override fun reportUser(request: ReportFriendRequest): Single<BasicResponse> = Single.just(BasicResponse("ok"))
    }

    private lateinit var preferences: SettingPreferences

    @Before
    fun setUp() {
        FriendApplication.init(RuntimeEnvironment.getApplication(), FriendConfig())
        preferences = SettingPreferences()
    }

    private fun repository(categories: List<Pair<String, String>>) =
        ReportUserRepositoryImpl(ReportUserDataSource(FakeService(categories)), preferences, ReportMapper())

    @Test
    fun categoriesComeFromTheCacheThenTheServerWhichIsCached() {
        val cached = listOf(ReportCategory("1", LanguageReport("Old", "Lama")))
        preferences.listReportUserCategories = cached

        val emitted = repository(listOf("3" to "Spam")).getReportUserCategories().toList().blockingGet()

        val fresh = listOf(ReportCategory("3", LanguageReport("Spam", "Spam (id)")))
        assertEquals(listOf(cached, fresh), emitted)
        assertEquals(fresh, preferences.listReportUserCategories)
    }

    @Test
    fun anEmptyServerListKeepsTheCachedCategories() {
        val cached = listOf(ReportCategory("1", LanguageReport("Old", "Lama")))
        preferences.listReportUserCategories = cached

        val emitted = repository(emptyList()).getReportUserCategories().toList().blockingGet()

        assertEquals(listOf(cached, emptyList<ReportCategory>()), emitted)
        assertEquals(cached, preferences.listReportUserCategories)
    }

    @Test
    fun userCategoriesDoNotTouchTheForumCategories() {
        repository(listOf("3" to "Spam")).getReportUserCategories().toList().blockingGet()

        assertEquals(emptyList<ReportCategory>(), preferences.listReportForumCategories)
    }

    @Test
    fun createReportUserAnswersTrueWhenTheServerAccepts() {
        assertEquals(true, repository(emptyList()).createReportUser(ReportFriendRequest("p1", listOf(3), "spam")).blockingGet())
    }
}
