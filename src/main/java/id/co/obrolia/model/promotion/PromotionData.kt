/*
 * Holds one mapped promotion: its id, texts, startValid and endValid raw strings, a detail flag
 * and nested content. It also carries the BaseDataModel loading, error and exception state.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.model.BaseDataModel

class PromotionData: BaseDataModel, PromotionDataMapper {
    var promoId: String? = null

    var title: String? = null
    var description: String? = null

    var startValid: String? = null
    var endValid: String? = null

    /**
     * Stays false when the response gives no value.
     */
    var haveDetailPromo: Boolean = false

    var content: PromotionContentData? = null

    override var isLoading: Boolean = false
    override var errorMessage: String? = null
    override var exception: Throwable? = null
}
