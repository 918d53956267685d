package id.co.obrolia.data.service.redeem_voucher.v2

import id.co.obrolia.data.remote.service.FakeBackend
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryV2Data
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RedeemVoucherV2RemoteServiceTest {

    @Test
    fun inquiryPostsTheBodyAndGivesTheTransactionCode() = runBlocking {
        val backend = FakeBackend(
            json = """{"status":{"code":0},"data":{"transactionCode":"TRX-1","price":15000.0,"paymentName":"voucher"}}"""
        )

        val response = backend.create(RedeemVoucherV2RemoteService::class.java)
            .submitInquiry(mapOf("Authorization" to "Bearer abc"), mapOf("voucherCode" to "ABC-123"))

        val request = backend.requests.single()
        assertEquals("/inquiry/v1/redeem/store", request.url.encodedPath)
        assertEquals("Bearer abc", request.header("Authorization"))
        val sent = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertEquals("""{"voucherCode":"ABC-123"}""", sent)
        val data = response.body()!!.data!!.toRedeemVoucherInquiryData()
        assertTrue(data is RedeemVoucherInquiryV2Data)
        assertEquals("TRX-1", (data as RedeemVoucherInquiryV2Data).transactionCode)
    }

    @Test
    fun settlementGivesTheTransactionCodeOnTheSameBaseUrl() = runBlocking {
        val backend = FakeBackend(
            json = """{"data":{"transactionCode":"TRX-2","transactionDate":"2024-01-01","message":"ok"}}"""
        )

        val response = backend.create(RedeemVoucherV2RemoteService::class.java)
            .submitSettlement(emptyMap(), mapOf("transactionCode" to "TRX-2"))

        assertEquals("/settlement/v1/redeem/store", backend.requests.single().url.encodedPath)
        assertEquals("TRX-2", response.body()!!.data!!.toSettlementData().transactionCode)
    }

    @Test(expected = NullPointerException::class)
    fun anInquiryAnswerWithoutTransactionCodeIsRefused() {
        val response = runBlocking {
            FakeBackend(json = """{"data":{"price":15000.0}}""")
                .create(RedeemVoucherV2RemoteService::class.java)
                .submitInquiry(emptyMap(), emptyMap())
        }
        response.body()!!.data!!.toRedeemVoucherInquiryData()
    }
}
