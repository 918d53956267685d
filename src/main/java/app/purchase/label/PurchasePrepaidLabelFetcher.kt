/*
 * Declares a flow use case that maps a prepaid label request to prepaid label data, adding no
 * members of its own.
 */
package app.purchase.label

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.purchase.PurchasePrepaidLabelData
import id.co.obrolia.domain.model.request.purchase.PurchasePrepaidLabelRequest

interface PurchasePrepaidLabelFetcher :
    UseCaseFlowWithParam<PurchasePrepaidLabelRequest, PurchasePrepaidLabelData>
