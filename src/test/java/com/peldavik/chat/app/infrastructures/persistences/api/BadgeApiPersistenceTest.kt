package com.peldavik.chat.app.infrastructures.persistences.api

import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule
import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersRequest
import com.peldavik.chat.data.payload.api.badge.GetListBadgeResponse
import com.peldavik.chat.data.persistences.mappers.BadgeDataMapper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class BadgeApiPersistenceTest {

    private val server = MockWebServer()
    private lateinit var persistence: BadgeApiPersistence

    @Before
    fun setUp() {
        server.start()
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        persistence = BadgeApiPersistence(ApiModule().provideBadgeApi(retrofit))
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun listOfBadgesIsReadFromTheServer() {
        server.enqueue(MockResponse().setBody(
            """{"data":{"data":[{"id":3,"name":"Veteran","icon":"v.png","description":"Old hand","minimum_point":500}]}}"""))

        val response = persistence.getListBadges().blockingFirst() as GetListBadgeResponse

        assertEquals("/v1/badges", server.takeRequest().path)
        val badge = response.data.data.single()
        assertEquals("Veteran", badge.name)
        assertEquals(500, badge.minimumPoint)
    }

    @Test
    fun usersBadgesArePostedWithTheUserIds() {
        server.enqueue(MockResponse().setBody("""{"data":{"data":[]}}"""))

        persistence.getUsersBadges(GetBadgeUsersRequest(listOf("11", "12"))).blockingFirst()

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/v1/badges/users", request.path)
        assertEquals("""{"userIds":["11","12"]}""", request.body.readUtf8())
    }

    @Test
    fun eachUserOfTheBadgeUsersReplyKeepsOnlyTheirOwnPoints() {
        server.enqueue(MockResponse().setBody(
            """{"data":{"data":[
              {"badges":[{"name":"Veteran","icon":"v.png","description":"Old hand","minimum_point":500}],
               "dg_users_id":"d11","point":[{"name":"Friends","point":7},{"name":"Events","point":3}],
               "peldavik_users_id":"p11","users_id":11},
              {"badges":[{"name":"Rookie","icon":"r.png","description":"New here","minimum_point":0}],
               "dg_users_id":"d12","point":[{"name":"Thread creation","point":2}],
               "peldavik_users_id":"p12","users_id":12}]}}"""))

        val reply = persistence.getUsersBadges(GetBadgeUsersRequest(listOf("11", "12"))).blockingFirst()
        val profiles = BadgeDataMapper(Gson(), RuntimeEnvironment.getApplication()).convertToListProfile(reply)

        assertEquals(
            """[{"name":"Seasoned member","point":0},{"name":"Friends","point":0},""" +
                """{"name":"Comment replies","point":0},{"name":"Thread creation","point":2}]""",
            profiles[1].point)
    }

    @Test
    fun serverErrorReachesTheSubscriber() {
        server.enqueue(MockResponse().setResponseCode(500))

        val error = persistence.getListBadges().test().await().errors().single()

        assertTrue(error is HttpException)
        assertEquals(500, (error as HttpException).code())
    }
}
