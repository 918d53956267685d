/*
 * Holds one limited offer entry: availableQuota, promoStatus, statusMessage, an isActive flag
 * defaulting to false and itemId. It also carries the BaseDataModel loading and error fields.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.model.BaseDataModel

class PromotionQuotaData: BaseDataModel, PromotionQuotaMapper {
    var availableQuota: Int? = null
    var promoStatus: String? = null
    var isActive: Boolean = false
    var statusMessage: String? = null

    var itemId: Int? = null

    override var isLoading: Boolean = false

    override var errorMessage: String? = null
    override var exception: Throwable? = null
}
