/*
 * Contract for converting a response into the domain personalization data.
 */
package id.co.obrolia.data.model.product.personalization

import id.co.obrolia.domain.model.entity.product.personalization.ProductPersonalizationData

interface ProductPersonalizationDTO {
    fun toProductPersonalizationData(): ProductPersonalizationData
}
