/*
 * Declares the use case that submits a purchase-bonus OTP request and yields a flow of extra bonus
 * data.
 */
package app.purchase

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPSubmitRequest
import domain.usecase.UseCaseFlowWithParam

interface SubmitPurchaseBonusOTPUseCase :
    UseCaseFlowWithParam<PurchaseBonusOTPSubmitRequest, List<ExtraBonusData>>
