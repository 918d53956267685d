package id.co.obrolia.data.model.remote.payment

import com.google.gson.Gson
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentCollectionRemoteResponseTest {

    private val json = """{"catalogId":"cat1","paymentChannel":[
        {"id":"2","paymentChannel":"EWALLET","codePaymentChannel":"OVO01","namePaymentChannel":"ovo",
         "displayNamePaymentChannel":"OVO","imagePayment":"ovo.png","menuPayment":"OVO","menuOrder":2,
         "originalPrice":20000,"discount":"1000","pricePaymentChannel":19000,"isELigibleReward":true},
        {"id":"1","paymentChannel":"PULSA","codePaymentChannel":"TSEL01","namePaymentChannel":"tsel",
         "displayNamePaymentChannel":"Telkomsel","menuPayment":"tsel","menuOrder":1,"originalPrice":20000,
         "pricePaymentChannel":20000}]}"""

    private fun response() = Gson().fromJson(json, PaymentCollectionRemoteResponse::class.java)

    @Test
    fun turnsTheChannelsIntoPaymentsOrderedByMenuOrder() {
        val payments = response().toPaymentDataList(emptyList())

        assertEquals(listOf("1", "2"), payments.map { it.id })
        val ovo = payments[1]
        assertEquals("ovo", ovo.paymentChannelName)
        assertEquals("OVO", ovo.name)
        assertEquals("ovo.png", ovo.logo)
        assertEquals(20000.0, ovo.priceOriginal, 0.0)
        assertEquals(19000.0, ovo.priceDiscount, 0.0)
        assertEquals(1000.0, ovo.discount!!, 0.0)
        assertEquals(PaymentMethod.OVO, ovo.type)
        assertEquals("OVO01", ovo.code)
        assertEquals("cat1", ovo.catalogId)
        assertTrue(ovo.hasExtraBonus)
        assertEquals(PaymentMethod.TELKOMSEL, payments[0].type)
        assertFalse(payments[0].hasExtraBonus)
        assertNull(payments[0].config)
    }

    @Test
    fun withConfigsOnlyConfiguredMethodsAreKeptAndGetTheirConfig() {
        val config = PaymentConfigData(PaymentMethod.OVO, 7)

        val payments = response().toPaymentDataList(listOf(config))

        assertEquals(listOf("2"), payments.map { it.id })
        assertEquals(config, payments[0].config)
    }

    @Test
    fun noChannelsGiveAnEmptyList() {
        assertTrue(PaymentCollectionRemoteResponse().toPaymentDataList(emptyList()).isEmpty())
    }
}
