/*
 * Declares a use case that maps a personalization fetch request to a flow of personalization data.
 */
package app.product.usecase

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.product.personalization.ProductPersonalizationData
import id.co.obrolia.domain.model.request.product.personalization.ProductPersonalizationFetchRequest

interface GetProductPersonalizationUseCase :
    UseCaseFlowWithParam<ProductPersonalizationFetchRequest, ProductPersonalizationData>
