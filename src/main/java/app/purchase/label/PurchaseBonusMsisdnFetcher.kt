/*
 * Declares a flow use case that turns a bonus MSISDN fetch request into a String.
 */
package app.purchase.label

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.purchase.PurchaseBonusMSISDNFetchRequest

interface PurchaseBonusMsisdnFetcher :
    UseCaseFlowWithParam<PurchaseBonusMSISDNFetchRequest, String>
