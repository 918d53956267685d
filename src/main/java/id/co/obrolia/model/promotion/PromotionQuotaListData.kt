/*
 * Maps an AvailableQuotaLimitedOfferResponse into a list of PromotionQuotaData, along with
 * loading, error and exception state. It is its own mapper and returns a fresh instance or null.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse
import id.co.obrolia.model.BaseDataModel

class PromotionQuotaListData: BaseDataModel, PromotionQuotaListMapper {
    var data: List<PromotionQuotaData?>? = null

    override var isLoading: Boolean = false

    override var errorMessage: String? = null
    override var exception: Throwable? = null

    override fun mapFromResponse(
        response: AvailableQuotaLimitedOfferResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): PromotionQuotaListData? {
        // Returns null only when all four inputs are null; an error alone still yields an object
        // with null data.
        if(
            response == null &&
            isLoading == null &&
            errorMessage == null &&
            exception == null
        ) {
            return null
        }

        return PromotionQuotaListData().apply {
            // A null loading flag becomes false.
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
            // Entries keep the response order and each goes through PromotionQuotaMapper; the list
            // stays null when the response or its data is null.
            this.data = response?.data?.asSequence()?.map {
                PromotionQuotaData().mapFromResponse(it)
            }?.toList()
        }
    }
}
