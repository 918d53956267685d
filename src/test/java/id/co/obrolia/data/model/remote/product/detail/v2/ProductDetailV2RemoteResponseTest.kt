package id.co.obrolia.data.model.remote.product.detail.v2

import com.google.gson.Gson
import id.co.obrolia.AppApplication
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoForYouV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoV2Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class ProductDetailV2RemoteResponseTest {

    private fun item(id: String, extra: String = "") =
        """{"id":"$id","bid":"b$id","name":"Item $id","price":"15000"$extra}"""

    @Test
    fun regularItemsStayRegularAndForYouItemsBecomeForYouPromos() {
        val detail = Gson().fromJson(
            """{"id":"p1","slug":"mobile-legends","name":"Mobile Legends","productType":"non-telco",
               "item":{"regular":[${item("r1")}],"forYou":[${item("f1")}]}}""",
            ProductDetailV2RemoteResponse::class.java
        ).toDomain(listOf())

        val regular = detail.regularItems.single()
        val forYou = detail.forYouItems.single()
        assertEquals("r1", regular.id)
        assertFalse(regular is ProductItemPromoV2Data)
        assertEquals("f1", forYou.id)
        assertTrue(forYou is ProductItemPromoForYouV2Data)
    }

    @Test
    fun flashSaleItemTakesTheServerQuota() {
        val collection = Gson().fromJson(
            """{"flashsale":[${item("s1", ""","startDate":"2024-01-01 10:00:00","endDate":"2024-01-01 12:00:00",
               "quota":{"quota":50,"availableQuota":20,"promoStatus":"1"}""")}]}""",
            ProductDetailItemV2RemoteResponse::class.java
        ).toItemCollectionData(listOf())

        val flashSale = collection.flashSale.single()
        assertEquals(50L, flashSale.quota)
        assertEquals(20L, flashSale.availableQuota)
        assertTrue(flashSale.isActive)
    }
}
