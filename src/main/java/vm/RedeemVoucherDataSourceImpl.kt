/*
 * Sends each voucher-redemption request to one of three injected Retrofit services, picked by the
 * request's concrete V1 or V2 subtype, and wraps the single reply in a cold Flow. V1 inquiry,
 * settlement and status go to transactionRemoteService, and so does every redeem call. V2 inquiry
 * and settlement go to redeemV2, while V2 status goes to transactionSettlement. Each flow makes
 * its call only when it is collected and emits at most one Response, so collecting it twice
 * repeats the network request. An exception thrown by a service call reaches the collector through
 * the flow.
 */
package vm

import id.co.obrolia.data.model.redeem_voucher.inquiry.RedeemVoucherInquiryDTO
import id.co.obrolia.data.model.redeem_voucher.settlement.RedeemVoucherSettlementDTO
import id.co.obrolia.data.model.redeem_voucher.status.RedeemVoucherStatusDTO
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher.DataRedeem
import id.co.obrolia.data.service.redeem_voucher.v2.RedeemVoucherV2RemoteService
import id.co.obrolia.data.service.remote.transaction.TransactionRemoteService
import id.co.obrolia.data.service.remote.transaction.settlment.TransactionSettlementRemoteService
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherInquiryRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherInquiryV1Request
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherInquiryV2Request
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementV1Request
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementV2Request
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherStatusRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherStatusV1Request
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherStatusV2Request

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Response

/**
 * The class holds no state beyond its constructor-injected services.
 */
class RedeemVoucherDataSourceImpl @Inject constructor(
    private val transactionRemoteService: TransactionRemoteService,
    private val redeemV2: RedeemVoucherV2RemoteService,
    private val transactionSettlement: TransactionSettlementRemoteService
) : RedeemVoucherDataSource {

    // Request types other than V1/V2 complete the flow without emitting.
    override fun fetchInquiryRedeemVoucher(
        param: RedeemVoucherInquiryRequest
    ): Flow<Response<BaseRemoteResponse<RedeemVoucherInquiryDTO>>> = flow {
        when (param) {
            is RedeemVoucherInquiryV2Request -> {
                // V2 sends the parameters built by getInquiryParams, while the V1 branch below
                // sends the query from getInquiryQuery. Both branches pass the request's headers
                // unchanged.
                val response = redeemV2.submitInquiry(
                    param.headers, param.getInquiryParams()
                )
                // The cast gives the service reply the inquiry element type that the flow
                // declares, so both branches can emit into the same flow.
                emit(response as Response<BaseRemoteResponse<RedeemVoucherInquiryDTO>>)
            }
            is RedeemVoucherInquiryV1Request -> {
                val response = transactionRemoteService.fetchInquiryRedeem(
                    param.headers, param.getInquiryQuery()
                )
                emit(response as Response<BaseRemoteResponse<RedeemVoucherInquiryDTO>>)
            }
        }
    }

    override fun fetchSettlementRedeemVoucher(
        param: RedeemVoucherSettlementRequest
    ): Flow<Response<BaseRemoteResponse<RedeemVoucherSettlementDTO>>> = flow {
        // Settlement dispatches the same way as inquiry: a subtype that matches neither branch
        // leaves the flow empty, and a collector waiting for one value receives none.
        when (param) {
            is RedeemVoucherSettlementV1Request -> {
                val response = transactionRemoteService.fetchSettlementRedeem(
                    param.headers, param.getSettlementQuery()
                )
                emit(response as Response<BaseRemoteResponse<RedeemVoucherSettlementDTO>>)
            }
            is RedeemVoucherSettlementV2Request -> {
                val response = redeemV2.submitSettlement(
                    param.headers, param.getSettlementParams()
                )
                emit(response as Response<BaseRemoteResponse<RedeemVoucherSettlementDTO>>)
            }
        }
    }

    /**
     * There is no subtype dispatch here. Every request goes to transactionRemoteService with only
     * its headers and code, and the reply is emitted without a cast.
     */
    override fun fetchRedeemVoucher(param: RedeemVoucherRequest): Flow<Response<BaseRemoteResponse<DataRedeem>>> {
        return flow {
            val response = transactionRemoteService.fetchRedeemVoucher(
                param.headers, param.code
            )
            emit(response)
        }
    }

    override fun fetchStatusRedeem(
        param: RedeemVoucherStatusRequest
    ): Flow<Response<BaseRemoteResponse<RedeemVoucherStatusDTO>>> = flow {
        // V2 status uses transactionSettlement rather than redeemV2, which the other V2 calls use.
        // V1 sends transactionId, and V2 sends statusParams.
        when (param) {
            is RedeemVoucherStatusV1Request -> {
                val response = transactionRemoteService.fetchStatusRedeem(
                    param.headers, param.transactionId)
                emit(response as Response<BaseRemoteResponse<RedeemVoucherStatusDTO>>)
            }
            is RedeemVoucherStatusV2Request -> {
                val response = transactionSettlement.fetchStatus(
                    param.headers, param.statusParams)
                emit(response as Response<BaseRemoteResponse<RedeemVoucherStatusDTO>>)
            }
        }
    }

}
