/*
 * Binds the generic flow use-case contract to take a RedeemVoucherSettlementRequest and emit
 * results that carry RedeemVoucherSettlementData.
 */
package app.session.state

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementRequest

interface RedeemVoucherSettlementUseCase : UseCaseFlowWithParam<RedeemVoucherSettlementRequest, RedeemVoucherSettlementData>
