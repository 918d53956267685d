/*
 * Callbacks the presenter invokes on the product detail screen, grouped by flow: product detail,
 * product items, default value, profile, provider regex, payment methods and transaction inquiry,
 * each with its own loading, message and error methods where the presenter reports them.
 */
package productdetail

import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemV2Data
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV3TelcoData

interface ProductDetailView {
    
    fun showProductDetail(productData: ProductDetailData)

    fun showProductDetailLoading(isLoading: Boolean)

    fun showPaymentMethods(data: List<PaymentData>)

    fun showProductDetailMessage(message: String)

    fun showProductDetailError()

    fun showProviderRegex(regex: String)

    fun showVoucherItems(items: List<ProductItemV2Data>)

    fun showFlashSaleItems(items: List<ProductItemPromoFlashSaleV2Data>)

    fun showTopUpItems(items: List<ProductItemV2Data>)

    fun showEmptyState()

    /**
     * Called before each non-empty item list is shown, so it can arrive several times for one
     * collection.
     */
    fun clearProductItems()

    fun showDefaultValue(msisdn: String)

    fun showDefaultValueError()

    fun showProfile(data: ProfileData)

    fun showProductItemMessage(message: String)

    fun showProductItemError()

    fun showProductItemLoading(isLoading: Boolean)

    fun showFeaturedItems(items: List<ProductItemV2Data>)

    fun showInquiryLoading(isLoading: Boolean)

    fun showInquiryError(message: String)

    fun showInquiryFailure()

    fun showInquiryResult(data: TransactionInquiryV3TelcoData)
}
