/*
 * Binds the generic flow use-case contract to take a RedeemVoucherStatusRequest and emit results
 * carrying RedeemVoucherStatusData.
 */
package app.session.state

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherStatusRequest

interface RedeemVoucherStatusUseCase : UseCaseFlowWithParam<RedeemVoucherStatusRequest, RedeemVoucherStatusData>
