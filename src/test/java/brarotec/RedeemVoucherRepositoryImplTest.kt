package brarotec

import app.result.Result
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import remote.json.GsonResponseParser
import retrofit2.Response
import vm.RedeemVoucherDataSource

/** Redeeming a voucher: a refused call gives the server's words, a gateway error without them a Failure. */
class RedeemVoucherRepositoryImplTest {

    private class Answering(private val code: Int, private val body: String) : RedeemVoucherDataSource {
        private fun <T> error(): Flow<Response<T>> = flowOf(Response.error(code, body.toResponseBody("application/json".toMediaType())))
        override fun fetchInquiryRedeemVoucher(param: RedeemVoucherInquiryRequest): Flow<Response<BaseRemoteResponse<RedeemVoucherInquiryDTO>>> = error()
        override fun fetchSettlementRedeemVoucher(param: RedeemVoucherSettlementRequest): Flow<Response<BaseRemoteResponse<RedeemVoucherSettlementDTO>>> = error()
        override fun fetchRedeemVoucher(param: RedeemVoucherRequest): Flow<Response<BaseRemoteResponse<DataRedeem>>> = error()
        override fun fetchStatusRedeem(param: RedeemVoucherStatusRequest): Flow<Response<BaseRemoteResponse<RedeemVoucherStatusDTO>>> = error()
    }

    private fun inquire(code: Int, body: String) = runBlocking {
        RedeemVoucherRepositoryImpl(GsonResponseParser(), Answering(code, body))
            .inquireRedeemVoucher(RedeemVoucherInquiryRequest("token", "en", "redeem-1", 7, 8, 9)).first()
    }

    @Test
    fun anInquiryRefusedWithoutAStatusMessageIsAFailure() {
        assertEquals("Voucher expired", (inquire(400, "{\"status\":{\"code\":12,\"message\":\"Voucher expired\"}}") as Result.Error).message)
        assertTrue(inquire(502, "{\"error\":\"Bad Gateway\"}") is Result.Failure)
        assertTrue(inquire(502, "") is Result.Failure)
    }
}
