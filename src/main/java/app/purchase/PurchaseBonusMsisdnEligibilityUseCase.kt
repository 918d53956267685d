package app.purchase

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusMSISDNEligibilityFetchRequest

/**
 * Providing a use case to verify the purchase bonus eligibility of an msisdn.
 */
interface PurchaseBonusMsisdnEligibilityUseCase :
    UseCaseFlowWithParam<PurchaseBonusMSISDNEligibilityFetchRequest, Boolean>
