/*
 * Declares four voucher operations: inquiry, settlement, redemption and status lookup. Each takes
 * its own request type and returns a Flow of Result that wraps the matching data type, so success
 * and failure both travel through the same stream. The interface sets no order of calls between
 * the operations. How many values each flow emits, and when, is left to the implementation.
 */
package app.session

import app.result.Result
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherInquiryRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherStatusRequest
import kotlinx.coroutines.flow.Flow

/**
 * Callers receive failures as Result values inside the Flow, not as a separate channel.
 */
interface RedeemVoucherRepository {
  fun inquireRedeemVoucher(
    request: RedeemVoucherInquiryRequest
  ): Flow<Result<RedeemVoucherInquiryData>>

  fun settleRedeemVoucher(
    request: RedeemVoucherSettlementRequest
  ): Flow<Result<RedeemVoucherSettlementData>>

  fun redeemVoucher(request: RedeemVoucherRequest): Flow<Result<RedeemVoucherData>>

  fun fetchRedeemVoucherStatus(
    request: RedeemVoucherStatusRequest
  ): Flow<Result<RedeemVoucherStatusData>>
}
