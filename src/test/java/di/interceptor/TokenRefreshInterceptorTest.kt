package di.interceptor

import app.core.AppSingleton
import app.network.model.RefreshTokenResponseData
import app.network.model.TokenResponse
import app.network.request.RefreshTokenRequest
import app.response.ValueResponse
import app.token.TokenManager
import com.peldavik.commons.core.network.retrofit.api.RefreshTokenService
import id.co.obrolia.testing.SignedIn
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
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
import token.RefreshTokenRepository

@RunWith(RobolectricTestRunner::class)
class TokenRefreshInterceptorTest {

    private val server = MockWebServer()
    private val received = mutableListOf<RefreshTokenResponseData>()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        AppSingleton.init(RuntimeEnvironment.getApplication())
        SignedIn.out() // AuthCache is a static store, which an earlier test's sign-in may have filled
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        TokenManager.tokenListener = object : TokenManager.TokenListener {
            override fun onTokenReceived(data: RefreshTokenResponseData) {
                received.add(data)
            }

            override fun onTokenError(e: Throwable) {
                errors.add(e)
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
        RxAndroidPlugins.reset()
    }

    /** A refresh endpoint that answers with the given status code and tokens. */
    private fun refresher(code: Int, access: String?, refresh: String?) = RefreshTokenRepository(
        object : RefreshTokenService {
            override fun refreshToken(body: RefreshTokenRequest): Single<TokenResponse> =
                Single.just(TokenResponse().apply {
                    status = ValueResponse.Status(code, "")
                    data = RefreshTokenResponseData(accessToken = access, refreshToken = refresh)
                })
        }
    )

    private fun call(repository: RefreshTokenRepository): Int {
        val client = OkHttpClient.Builder().addInterceptor(TokenRefreshInterceptor(repository)).build()
        return client.newCall(Request.Builder().url(server.url("/posts")).build()).execute().use { it.code }
    }

    @Test
    fun unauthorizedRequestIsRetriedWithTheRefreshedToken() {
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(200))

        assertEquals(200, call(refresher(0, "new-access", "new-refresh")))

        assertEquals("x-ignore", server.takeRequest().headers.names().first { it == "x-ignore" })
        assertEquals("Bearer new-access", server.takeRequest().getHeader("Authorization"))
        assertEquals(listOf("new-access"), received.map { it.accessToken })
        assertTrue(errors.isEmpty())
    }

    @Test
    fun failedRefreshReportsTheErrorAndKeepsTheFirstAnswer() {
        server.enqueue(MockResponse().setResponseCode(401))

        assertEquals(401, call(refresher(5, "new-access", "new-refresh")))

        assertEquals(1, server.requestCount)
        assertEquals(1, errors.size)
        assertTrue(received.isEmpty())
    }

    @Test
    fun refreshCallThatFailsReportsTheErrorAndTheFirstAnswerCanBeRead() {
        server.enqueue(MockResponse().setResponseCode(401).setBody("signed out"))
        val failing = RefreshTokenRepository(object : RefreshTokenService {
            override fun refreshToken(body: RefreshTokenRequest): Single<TokenResponse> =
                Single.error(IllegalStateException("refresh endpoint down"))
        })
        val client = OkHttpClient.Builder().addInterceptor(TokenRefreshInterceptor(failing)).build()

        client.newCall(Request.Builder().url(server.url("/posts")).build()).execute().use {
            assertEquals(401, it.code)
            assertEquals("signed out", it.body!!.string())
        }
        assertEquals(1, errors.size)
    }
}
