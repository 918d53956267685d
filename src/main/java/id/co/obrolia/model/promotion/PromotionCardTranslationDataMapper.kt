/*
 * Copies a card translation's title and description into a new PromotionCardTranslationData. A
 * null translation gives null, not an empty object.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.data.remote.response.promotion.PromotionCardResponse

interface PromotionCardTranslationDataMapper {
    fun mapFromResponse(translation: PromotionCardResponse.Translation?): PromotionCardTranslationData? {
        if(translation == null)
            return null

        return PromotionCardTranslationData().apply {
            title = translation.title
            description = translation.description
        }
    }
}
