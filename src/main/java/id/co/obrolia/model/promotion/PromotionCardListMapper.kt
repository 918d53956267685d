/*
 * Binds the generic ResponseMapper to promotion card responses, producing a nullable
 * PromotionCardListData.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.data.remote.response.promotion.PromotionCardResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface PromotionCardListMapper: ResponseMapper<PromotionCardListData?, PromotionCardResponse>
