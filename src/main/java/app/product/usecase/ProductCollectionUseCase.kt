/*
 * Use case contract that turns a product collection request into a flow of product lists.
 */
package app.product.usecase

import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.request.product.ProductCollectionFetchingRequest
import domain.usecase.UseCaseFlowWithParam

interface ProductCollectionUseCase :
    UseCaseFlowWithParam<ProductCollectionFetchingRequest, List<ProductData>>
