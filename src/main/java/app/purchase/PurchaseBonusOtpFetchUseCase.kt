/*
 * Contract for a parameterized flow use case that fetches a bonus OTP string.
 */
package app.purchase

import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPFetchRequest
import domain.usecase.UseCaseFlowWithParam

interface PurchaseBonusOtpFetchUseCase : UseCaseFlowWithParam<PurchaseBonusOTPFetchRequest, String>
