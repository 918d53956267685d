/*
 * Turns a PromotionResponse plus request state into a new PromotionData, copying the promotion
 * fields and mapping the nested content.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.data.remote.response.promotion.PromotionResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface PromotionDataMapper: ResponseMapper<PromotionData?, PromotionResponse> {
    override fun mapFromResponse(
        response: PromotionResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): PromotionData? {
        // Null only when every argument is null; an error with no response still yields an object
        // whose promotion fields stay null.
        if(
            response == null &&
            isLoading == null &&
            errorMessage == null &&
            exception == null
        ) {
            return null
        }

        return PromotionData().apply {
            // A null loading flag becomes false.
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception

            this.promoId = response?.id
            this.title = response?.title
            this.description = response?.description

            this.startValid = response?.startValid
            this.endValid = response?.endValid

            // A null response gives false here.
            this.haveDetailPromo = response?.isHaveDetailPromo ?: false

            // Content may be null, and PromotionContentData maps a null content to null.
            this.content = PromotionContentData().mapFromResponse(response?.content)
        }
    }
}
