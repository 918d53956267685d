/*
 * Use case contract that turns a product detail request into a flow of detail data.
 */
package app.product.usecase

import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.request.product.ProductDetailFetchingRequest
import domain.usecase.UseCaseFlowWithParam

interface ProductDetailUseCase :
    UseCaseFlowWithParam<ProductDetailFetchingRequest, ProductDetailData>
