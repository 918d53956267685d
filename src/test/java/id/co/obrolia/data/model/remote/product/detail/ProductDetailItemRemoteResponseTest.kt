package id.co.obrolia.data.model.remote.product.detail

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductDetailItemRemoteResponseTest {

    private fun item(json: String) = Gson().fromJson(json, ProductDetailItemRemoteResponse::class.java)

    @Test
    fun turnsTheServerItemIntoAProductItemWithParsedPrices() {
        val data = item("""{"id":"i1","name":"86 Diamonds","image":"d.png","originalPrice":"20000","price":"15000"}""")
            .toProductItemData()

        assertEquals("i1", data.id)
        assertEquals("86 Diamonds", data.name)
        assertEquals("d.png", data.icon)
        assertEquals(20000.0, data.originalPrice, 0.0)
        assertEquals(15000.0, data.discountPrice, 0.0)
    }

    @Test
    fun missingPricesBecomeZero() {
        val data = item("""{"id":"i1","name":"Pass"}""").toProductItemData()

        assertEquals(0.0, data.originalPrice, 0.0)
        assertEquals(0.0, data.discountPrice, 0.0)
    }

    @Test
    fun promoItemTakesItsDetailFlagAndIdFromThePromotion() {
        val withPromotion = item(
            """{"id":"i1","name":"Pass","price":"5000","promotion":{"id":"p9","haveDetailPromo":true}}"""
        ).toProductItemPromoData()
        val withoutPromotion = item("""{"id":"i2","name":"Pass","price":"5000"}""").toProductItemPromoData()

        assertTrue(withPromotion.havePromoDetail)
        assertEquals("p9", withPromotion.promoId)
        assertEquals("i1", withPromotion.id)
        assertFalse(withoutPromotion.havePromoDetail)
        assertNull(withoutPromotion.promoId)
    }

    @Test
    fun flashSaleItemKeepsThePromotionWindowAndQuota() {
        val data = item(
            """{"id":"i1","name":"Pass","price":"5000","quota":30,
               "promotion":{"startValid":"2024-01-01 10:00:00","endValid":"2024-01-01 12:00:00"}}"""
        ).toProductItemPromoFlashSaleData()

        assertEquals("i1", data.id)
        assertEquals("Pass", data.name)
        assertEquals("2024-01-01 10:00:00", data.startDate)
        assertEquals("2024-01-01 12:00:00", data.endDate)
        assertEquals(30L, data.quota)
    }

    @Test(expected = NullPointerException::class)
    fun flashSaleItemWithoutPromotionWindowIsRefused() {
        item("""{"id":"i1","name":"Pass","price":"5000"}""").toProductItemPromoFlashSaleData()
    }
}
