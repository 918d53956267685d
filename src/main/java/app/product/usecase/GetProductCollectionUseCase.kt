/*
 * Declares a use case that maps a product collection request to a flow of product data lists.
 */
package app.product.usecase

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.request.product.ProductCollectionFetchingRequest

interface GetProductCollectionUseCase :
    UseCaseFlowWithParam<ProductCollectionFetchingRequest, List<ProductData>>
