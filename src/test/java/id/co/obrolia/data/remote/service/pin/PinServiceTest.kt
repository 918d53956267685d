package id.co.obrolia.data.remote.service.pin

import id.co.obrolia.data.remote.service.FakeBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PinServiceTest {

    private fun field(value: String) = value.toRequestBody("text/plain".toMediaType())

    @Test
    fun changePinPostsTheFieldsAsPartsAndReadsTheHyphenatedFlag() {
        val backend = FakeBackend(json = """{"data":{"success-update":true}}""")

        val response = backend.create(PinService::class.java)
            .changePin("Bearer abc", mapOf("pin" to field("123456"), "otp" to field("9999")))
            .blockingFirst()

        val request = backend.requests.single()
        assertEquals("POST", request.method)
        assertEquals("/api/v1/profile/update-otp-pin", request.url.encodedPath)
        assertEquals("Bearer abc", request.header("Authorization"))
        assertEquals("multipart", request.body!!.contentType()!!.type)
        assertTrue(response.body()!!.data!!.isSuccess)
    }

    @Test
    fun aMissingFlagReadsAsNotSet() {
        val backend = FakeBackend(json = """{"data":{"success":true}}""")

        val response = backend.create(PinService::class.java)
            .createPin("Bearer abc", mapOf("pin" to field("123456")))
            .blockingFirst()

        assertFalse(response.body()!!.data!!.isSuccess)
    }

    @Test
    fun requestOtpPutsThePhoneNumberInTheQueryAndReadsTheRequestId() {
        val backend = FakeBackend(json = """{"data":{"reqId":"r-42"}}""")

        val response = backend.create(PinService::class.java)
            .requestOtp("Bearer abc", "081234")
            .blockingFirst()

        val request = backend.requests.single()
        assertEquals("GET", request.method)
        assertEquals("081234", request.url.queryParameter("phoneNumber"))
        assertEquals("r-42", response.body()!!.data!!.requestId)
    }
}
