/*
 * Turns product responses from the network layer into ProductDetail models. mapFromResponse does
 * the full mapping: it copies the scalar fields, turns integer flags into booleans, and passes
 * items, server options, FAQs and content to helpers. The inquiry and settlement mappers fill only
 * the few fields those responses carry. The two mapper fields are created once per
 * ProductDetailMapper and reused on every mapFromResponse call.
 */
package id.co.obrolia.model.product.product_detail

import id.co.obrolia.data.remote.response.product.ProductItemResponse
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse
import id.co.obrolia.model.mapper.ResponseMapper
import id.co.obrolia.model.product.product_item.ProductItems
import id.co.obrolia.model.product.product_server_option.ProductServerOptionMapper

class ProductDetailMapper : ResponseMapper<ProductDetail?, ProductItemResponse> {

    /**
     * Used only for its mapItem method; none of its own lists or state fields are read here.
     */
    private val productItems = ProductItems()
    private var productServerOptionMapper = ProductServerOptionMapper()

    /**
     * A null list yields an empty list, not null, so callers can iterate without checks; entries
     * keep the response order.
     */
    fun mapContents(contents: List<ProductItemResponse.ContentProduct>?): List<ProductDetailContent> {
        val productDetailContentList = arrayListOf<ProductDetailContent>()

        contents?.forEach { content: ProductItemResponse.ContentProduct ->
            productDetailContentList.add(
                ProductDetailContent(
                    content.id,
                    content.name,
                    content.content,
                    content.locale
                )
            )
        }

        return productDetailContentList
    }

    fun mapFaqs(faqs: List<ProductItemResponse.FaqProduct>?): List<ProductDetailFaqData> {
        val faqsData = arrayListOf<ProductDetailFaqData>()

        faqs?.forEach { faq: ProductItemResponse.FaqProduct ->
            faqsData.add(ProductDetailFaqData(faq.id, faq.question, faq.answer))
        }

        return faqsData
    }

    /**
     * Never returns null: a null product gives a ProductDetail with a null id and isVoucher false,
     * since a null flag fails the == true test.
     */
    fun mapInquiryProduct(product: TransactionInquiryResponse.Product?): ProductDetail =
        ProductDetail().apply {
            id = product?.id?.toInt()
            isVoucher = product?.isVoucher == true
        }

    fun mapSettlementProduct(product: TransactionSettlementResponse.Product?): ProductDetail =
        ProductDetail().apply {
            id = product?.id?.toInt()
            name = product?.name
            isVoucher = product?.isVoucher == true
            image = product?.image
        }

    override fun mapFromResponse(
        response: ProductItemResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ProductDetail? {
        // Null is returned only when every argument is null; a loading flag, error or exception on
        // its own still produces a ProductDetail whose response fields are null or defaulted.
        return if (response == null && loading == null && errorMessage == null && exception == null) {
            null
        } else {
            ProductDetail().apply {
                id = response?.id?.toInt()
                name = response?.name
                gameName = response?.gameName
                slug = response?.slug
                productType = response?.productType
                image = response?.image
                imageBanner = response?.imageBanner
                imageDisplay = response?.imageDisplay
                // Integer flags count as true only when exactly 1, so 0, 2 or a missing value all
                // give false.
                isVoucher = response?.voucher == 1
                isZoneId = response?.zoneId == 1
                isServerIdRequired = response?.isServerIdRequired
                serverIdOptions = productServerOptionMapper.mapList(response?.server)
                isMaintenance = response?.maintenance == 1
                isAlphanumeric = response?.alphaNumeric == 1
                maxLengthGameId = response?.maxLengthGameId ?: 255
                maxLengthZoneId = response?.maxLengthZoneId ?: 255
                isRequiredLogin = response?.requiredLogin == 1
                isGarviRia = response?.garviRia == 1
                // The label is needed because inside apply, productItems alone refers to the
                // ProductDetail property being set rather than this mapper field.
                productItems = this@ProductDetailMapper.productItems.mapItem(response?.item)
                faq = mapFaqs(response?.faq)
                content = mapContents(response?.content?.data)
                this.isLoading = loading ?: false
                this.errorMessage = errorMessage
                this.exception = exception
            }
        }
    }
}
