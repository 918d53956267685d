package id.co.obrolia.domain.model.entity.authentication.token

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthenticationTokenDataTest {

    private fun part(json: String) =
        Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    // An unsigned id token that expires at the given second.
    private fun idToken(expSeconds: Long) =
        part("""{"alg":"none","typ":"JWT"}""") + "." + part("""{"sub":"u1","exp":$expSeconds}""") + ".sig"

    private fun token(idToken: String, access: String = "access") =
        AuthenticationTokenData(access, "refresh", idToken, 3600)

    @Test
    fun expiryComesFromTheIdToken() {
        val inAnHour = System.currentTimeMillis() / 1000 + 3600
        val fresh = token(idToken(inAnHour))
        assertEquals(inAnHour * 1000, fresh.expiresAt!!.time)
        assertFalse(fresh.isExpired())

        val anHourAgo = System.currentTimeMillis() / 1000 - 3600
        assertTrue(token(idToken(anHourAgo)).isExpired())
    }

    @Test
    fun missingIdTokenCountsAsExpired() {
        val noId = token("0", access = "")
        assertNull(noId.expiresAt)
        assertTrue(noId.isExpired())
        assertFalse(noId.hasAccessToken())
    }
}
