/*
 * Use case contract that turns a product item request into a flow of item collection data.
 */
package app.product.usecase

import id.co.obrolia.domain.model.entity.product.item.ProductItemCollectionData
import id.co.obrolia.domain.model.request.product.item.ProductItemFetchingRequest
import domain.usecase.UseCaseFlowWithParam

interface ProductItemCollectionUseCase : UseCaseFlowWithParam<ProductItemFetchingRequest, ProductItemCollectionData>
