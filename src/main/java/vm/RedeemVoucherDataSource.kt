/*
 * Declares four remote voucher-redemption calls: inquiry, settlement, redeem and status. Each call
 * takes a request object and returns a Flow of the raw Retrofit Response that wraps a
 * BaseRemoteResponse body, so callers read both the HTTP status and the body themselves.
 */
package vm

import id.co.obrolia.data.model.redeem_voucher.inquiry.RedeemVoucherInquiryDTO
import id.co.obrolia.data.model.redeem_voucher.settlement.RedeemVoucherSettlementDTO
import id.co.obrolia.data.model.redeem_voucher.status.RedeemVoucherStatusDTO
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher.DataRedeem
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherInquiryRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherStatusRequest

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

interface RedeemVoucherDataSource {
    /**
     * The request is typed as a base type so that one signature can serve every request variant an
     * implementation accepts.
     */
    fun fetchInquiryRedeemVoucher(param: RedeemVoucherInquiryRequest): Flow<Response<BaseRemoteResponse<RedeemVoucherInquiryDTO>>>
    fun fetchSettlementRedeemVoucher(param: RedeemVoucherSettlementRequest): Flow<Response<BaseRemoteResponse<RedeemVoucherSettlementDTO>>>
    /**
     * Unlike the other three calls, the body here is DataRedeem from the remote model package
     * rather than a DTO.
     */
    fun fetchRedeemVoucher(param: RedeemVoucherRequest): Flow<Response<BaseRemoteResponse<DataRedeem>>>
    fun fetchStatusRedeem(param: RedeemVoucherStatusRequest): Flow<Response<BaseRemoteResponse<RedeemVoucherStatusDTO>>>
}
