package id.co.obrolia.model.product.product_payment_method

import com.google.gson.Gson
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.data.remote.response.firebase.configurable.Payment
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.page.shop.purchase.model.PurchasePaymentMethodModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The payment methods a product's payment step lists: the server's channels that the app knows, each
 * a promo when it has a discount above zero.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class ProductPaymentMethodListMapperTest {

    @Test
    fun aChannelWhoseDiscountIsNoNumberIsListedWithoutPromo() {
        val response = Gson().fromJson(
            """{"catalogId":"cat-1","paymentChannel":[
                {"channelId":"1","menuPayment":"GOPAY","discount":"-","pricePaymentChannel":10000},
                {"channelId":"2","menuPayment":"OVO","discount":"5","pricePaymentChannel":10000}]}""",
            PaymentMethodResponse::class.java
        )
        val mapper = ProductPaymentMethodListMapper()

        val methods = mapper.mapFromPaymentMethodConfig(
            ProductItemData("p-1", "Diamonds", null, 10000.0, 10000.0),
            mapper.mapFromResponse(response).productPaymentMethods!!,
            listOf(PurchasePaymentMethodModel(PaymentMethod.GOPAY, 0), PurchasePaymentMethodModel(PaymentMethod.OVO, 0)),
            Payment()
        )

        assertEquals(listOf("1", "2"), methods.map { it.id })
        assertEquals(listOf(false, true), methods.map { it.isPromo })
    }
}
