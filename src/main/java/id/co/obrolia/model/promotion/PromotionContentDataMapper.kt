/*
 * Copies the four strings of a PromotionContentResponse into a new PromotionContentData. Null
 * input returns null, so PromotionDataMapper leaves content null when the response has none.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.data.remote.response.promotion.PromotionContentResponse

interface PromotionContentDataMapper {
    fun mapFromResponse(response: PromotionContentResponse?): PromotionContentData? {
        if(response == null)
            return null

        return PromotionContentData().apply {
            subTitle = response.subTitle
            subDesc = response.subDesc
            mobileImage = response.mobileImage
            content = response.content
        }
    }
}
