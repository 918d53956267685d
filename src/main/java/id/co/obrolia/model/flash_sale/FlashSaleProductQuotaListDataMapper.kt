/*
 * Binds FlashSaleProductQuotaListData to AvailableQuotaLimitedOfferResponse through
 * ResponseMapper, with a non-null result type.
 */
package id.co.obrolia.model.flash_sale

import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface FlashSaleProductQuotaListDataMapper : ResponseMapper<FlashSaleProductQuotaListData, AvailableQuotaLimitedOfferResponse>
