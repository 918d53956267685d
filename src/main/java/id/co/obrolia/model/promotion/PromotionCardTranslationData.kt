/*
 * Holds a promotion card's nullable title and description once mapped.
 */
package id.co.obrolia.model.promotion

class PromotionCardTranslationData: PromotionCardTranslationDataMapper {
    var title: String? = null
    var description: String? = null
}
