/*
 * Binds the generic flow use-case contract to take a RedeemVoucherInquiryRequest and emit results
 * carrying RedeemVoucherInquiryData.
 */
package app.session.state

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherInquiryRequest

interface RedeemVoucherInquiryUseCase : UseCaseFlowWithParam<RedeemVoucherInquiryRequest, RedeemVoucherInquiryData>
