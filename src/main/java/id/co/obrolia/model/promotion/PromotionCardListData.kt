/*
 * Wraps a promotion card response together with loading, error and exception state from
 * BaseDataModelV3. It is its own mapper and returns a fresh instance, or null, rather than
 * changing the receiver.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.data.remote.response.promotion.PromotionCardResponse
import id.co.obrolia.model.BaseDataModelV3

open class PromotionCardListData: BaseDataModelV3(), PromotionCardListMapper {
    var data: List<PromotionCardData?>? = null

    override fun mapFromResponse(
        response: PromotionCardResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): PromotionCardListData? {
        // Null only when all four arguments are null; an error alone still yields an object whose
        // data stays null.
        if (response == null &&
            isLoading == null &&
            errorMessage == null &&
            exception == null
        ) {
            return null
        }

        return PromotionCardListData().apply {
            // A null loading flag becomes false.
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
            // Cards keep the response order, and a null entry becomes a null element instead of
            // being dropped.
            this.data = response?.data?.asSequence()?.map {
                PromotionCardData().mapFromResponse(it)
            }?.toList()
        }
    }
}
