/*
 * Binds ResponseMapper to the limited offer quota response, producing a nullable
 * PromotionQuotaListData.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface PromotionQuotaListMapper: ResponseMapper<PromotionQuotaListData?, AvailableQuotaLimitedOfferResponse>
