/*
 * Binds FlashSaleProductData to its response via ResponseMapper, with a nullable result type.
 */
package id.co.obrolia.model.flash_sale

import id.co.obrolia.data.remote.response.limited_offer.FlashSaleProductResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface FlashSaleProductDataMapper : ResponseMapper<FlashSaleProductData?, FlashSaleProductResponse>
