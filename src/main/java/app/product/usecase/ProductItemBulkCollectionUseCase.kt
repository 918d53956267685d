/*
 * Use case contract that turns a bulk flash-sale request into a flow of promo flash-sale item
 * lists.
 */
package app.product.usecase

import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData
import id.co.obrolia.domain.model.request.product.flash_sale.ProductItemBulkCollectionFetchingRequest
import domain.usecase.UseCaseFlowWithParam

interface ProductItemBulkCollectionUseCase :
    UseCaseFlowWithParam<ProductItemBulkCollectionFetchingRequest, List<ProductItemPromoFlashSaleData>>
