package id.co.obrolia.data.model.remote.transaction.settlement.v1

import com.google.gson.Gson
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionV1SettlementData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TransactionSettlementRemoteResponseTest {

    private fun settle(json: String) =
        Gson().fromJson(json, TransactionSettlementRemoteResponse::class.java).toSettlementData() as TransactionV1SettlementData

    @Test
    fun turnsTheSettlementIntoItsDomainData() {
        val data = settle(
            """{"id":"trx-9","transactionCode":"INV-1","transaction":"2026-12-16 10:00:00","paymentName":"OVO",
               "status":"SUCCESS","totalPrice":15000,"isHaveReward":1,"rewardName":"Bonus","isGarviRia":1,
               "elisaConfig":{"paymentMethod":"LINKAJA","timerCount":300,"qrCode":"qr"}}"""
        )

        assertEquals("trx-9", data.transactionId)
        assertEquals("2026-12-16 10:00:00", data.transactionDate)
        assertEquals("INV-1", data.transactionCode)
        assertEquals("OVO", data.paymentName)
        assertTrue(data.isHaveReward)
        assertEquals("Bonus", data.rewardName)
        assertTrue(data.isGarviRia)
        assertEquals(300L, data.fintechData!!.timerCount)
        assertEquals("qr", data.fintechData!!.qrCode)
    }

    @Test
    fun flagsOtherThanOneAreFalseAndNoElisaConfigGivesNoFintechData() {
        val data = settle("""{"id":"t","transactionCode":"c","paymentName":"p","status":"PENDING","isHaveReward":2}""")

        assertFalse(data.isHaveReward)
        assertFalse(data.isGarviRia)
        assertNull(data.fintechData)
    }
}
