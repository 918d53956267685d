/*
 * Binds the generic flow use-case contract to a RedeemVoucherRequest input and RedeemVoucherData
 * results.
 */
package app.session.state

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherRequest

interface RedeemVoucherUseCase : UseCaseFlowWithParam<RedeemVoucherRequest, RedeemVoucherData>
