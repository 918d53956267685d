/*
 * Turns payment-method responses into ProductPaymentMethod lists and narrows them against the
 * purchase screen's PurchasePaymentMethodModel list and a Payment config. One
 * ProductPaymentMethodMapper instance, shared by every method here, copies the fields of each
 * channel. mapFromResponse and mapFromPaymentMethodList build lists from raw channels.
 * mapFromPaymentMethodConfig and its V2 keep only the methods the models know by name, or the
 * TELKOMSEL entries when the config's telkomsel flag is on. They then move the first such entry to
 * the front.
 */
package id.co.obrolia.model.product.product_payment_method

import app.preference.AppPreference
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.data.remote.response.firebase.configurable.Payment
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoData
import id.co.obrolia.model.mapper.ResponseMapper
import id.co.obrolia.page.shop.purchase.model.PurchasePaymentMethodModel

open class ProductPaymentMethodListMapper : ResponseMapper<ProductPaymentMethodList, PaymentMethodResponse> {

    /**
     * Adapts the shared mapper to a plain function type over a single channel; it passes no
     * catalog id, so catalogId stays null.
     */
    private inner class MapFromPaymentMethodListTelco :
        (PaymentMethodResponse.PaymentChannel) -> ProductPaymentMethod {
        override fun invoke(source: PaymentMethodResponse.PaymentChannel): ProductPaymentMethod {
            return productPaymentMethodMapper.mapFromPaymentChannel(source)
        }
    }

    private val productPaymentMethodMapper: ProductPaymentMethodMapper =
        ProductPaymentMethodMapper()

    /**
     * Resolved from the application component when the mapper is constructed, so that component
     * must already exist at that point.
     */
    private val sessionPreference: AppPreference = AppApplication.getAppComponent().getAppPreference()

    fun mapFromPaymentMethodConfig(
        product: ProductItemData,
        paymentMethods: List<ProductPaymentMethod>,
        paymentMethodModels: List<PurchasePaymentMethodModel>,
        paymentConfig: Payment
    ): List<ProductPaymentMethod> {
        val ret = paymentMethods.asSequence()
            .filter { productPaymentMethod ->
                val paymentMethodModel =
                    paymentMethodModels.firstOrNull { paymentMethod -> paymentMethod.paymentMethod.paymentMethodName == productPaymentMethod.menuPayment }
                // Models are matched by exact equality of paymentMethodName and menuPayment.
                // menuPayment must be non-null whenever the telkomsel flag is on and no model
                // matched, since the !! is evaluated only then.
                paymentMethodModel != null || (paymentConfig.telkomsel && PaymentMethod.getEnumPaymentMethod(
                    productPaymentMethod.menuPayment!!
                )
                    == PaymentMethod.TELKOMSEL_OTP)
            }
            .map { productPaymentMethod ->
                productPaymentMethod.isEnable = true
                // The returned items are the caller's own instances, changed in place. A
                // ProductItemPromoData product makes every kept method a promo. Otherwise a
                // cashback config or a discount that parses above zero does: "5" gives 5.0 and
                // counts, while "abc" parses to null, falls back to 0.0 and does not.
                productPaymentMethod.isPromo =
                    (product is ProductItemPromoData) || (productPaymentMethod.isHaveCashBackConfig || (!productPaymentMethod.discount.isNullOrEmpty() && (productPaymentMethod.discount?.toDoubleOrNull() ?: 0.0) > 0))

                val paymentMethodModel =
                    paymentMethodModels.firstOrNull { paymentMethod -> paymentMethod.paymentMethod.paymentMethodName == productPaymentMethod.menuPayment }

                // Null for a TELKOMSEL_OTP entry that was kept only through the config flag, since
                // no model matched it.
                productPaymentMethod.imagePaymentResource = paymentMethodModel?.imageResource
                productPaymentMethod
            }.toMutableList()

        // Move the Telkomsel payment method to the top of the list
        val telkomselPayment = ret.firstOrNull {
            (paymentConfig.telkomsel && PaymentMethod.getEnumPaymentMethod(it.menuPayment!!)
                == PaymentMethod.TELKOMSEL_OTP)
        }
        // Only the first matching entry moves. Removing it and then adding it at index 0 keeps the
        // rest in their filtered order, so [A, T, B] becomes [T, A, B].
        if (telkomselPayment != null) {
            ret.remove(telkomselPayment)
            ret.add(0, telkomselPayment)
        }
        return ret
    }

    fun mapFromPaymentMethodConfigV2(
        paymentMethods: List<PaymentData>,
        paymentMethodModels: List<PurchasePaymentMethodModel>,
        paymentConfig: Payment
    ): List<PaymentData> {
        // Unlike the first version, this compares config.type.paymentMethodName, also accepts
        // TELKOMSEL and leaves the PaymentData items unchanged. A missing name makes the let yield
        // null, which is not equal to true, so the flag alone cannot keep such an item.
        val ret = paymentMethods.asSequence()
            .filter { payment ->
                val existInMethodList =
                    paymentMethodModels.firstOrNull { it.paymentMethod.paymentMethodName == payment.config?.type?.paymentMethodName }
                return@filter existInMethodList != null || (paymentConfig.telkomsel &&
                        payment.config?.type?.paymentMethodName?.let { methodName ->
                            PaymentMethod.getEnumPaymentMethod(methodName) == PaymentMethod.TELKOMSEL_OTP ||
                                    PaymentMethod.getEnumPaymentMethod(methodName) == PaymentMethod.TELKOMSEL
                        } == true)
            }
            .filterNotNull()
            .toMutableList()

        // Move the Telkomsel payment method to the top of the list
        val telkomselPayment = ret.firstOrNull {
            (paymentConfig.telkomsel && (PaymentMethod.getEnumPaymentMethod(it.config?.type?.paymentMethodName!!)
                == PaymentMethod.TELKOMSEL_OTP ||
                    PaymentMethod.getEnumPaymentMethod(it.config?.type?.paymentMethodName!!) == PaymentMethod.TELKOMSEL))
        }
        // The lookup above applies !! to the method name, so with the flag on every kept item must
        // have one.
        if (telkomselPayment != null) {
            ret.remove(telkomselPayment)
            ret.add(0, telkomselPayment)
        }
        return ret
    }

    fun mapFromPaymentMethodList(source: List<PaymentMethodResponse.PaymentChannel>?): List<ProductPaymentMethod>? {
        // Null and empty input both return null, never an empty list.
        return if (source.isNullOrEmpty())
            null
        else {
            source
                .asSequence()
                .map { productPaymentMethodMapper.mapFromPaymentChannel(it) }
                .toList()
        }
    }

    override fun mapFromResponse(
        response: PaymentMethodResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ProductPaymentMethodList {
        val ret = ProductPaymentMethodList()
        // A null loading flag counts as not loading.
        ret.isLoading = isLoading ?: false
        ret.errorMessage = errorMessage
        ret.exception = exception
        // Stays null when the response or its channel list is null; each channel is given the
        // response's catalogId.
        ret.productPaymentMethods =
            response?.paymentChannel?.mapNotNull {
                productPaymentMethodMapper.mapFromPaymentChannel(
                    it,
                    response.catalogId
                )
            }
        return ret
    }
}
