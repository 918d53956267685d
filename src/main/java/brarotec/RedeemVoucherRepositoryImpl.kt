/*
 * Turns the HTTP responses from four remote voucher calls (inquiry, settlement, redeem and status)
 * into Result values that callers collect as flows. Each method puts a response through the same
 * ordered checks: HTTP failure, missing body, missing status, non-zero status code, missing data,
 * and finally conversion of the data to its domain type. Result.Error carries a message written by
 * the server. Result.Failure wraps an HttpException when no such message can be read. The only
 * state is the two injected dependencies, and each emitted response is mapped on its own.
 */
package brarotec

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherInquiryRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherStatusRequest
import app.result.Result
import app.session.RedeemVoucherRepository
import remote.json.JsonResponseParser
import vm.RedeemVoucherDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

/**
 * The parser is used only to read error bodies of unsuccessful responses, while the data source
 * supplies one flow of raw responses per operation.
 */
class RedeemVoucherRepositoryImpl @Inject constructor(
    private val responseMessageHelper: JsonResponseParser,
    private val remote: RedeemVoucherDataSource
) : RedeemVoucherRepository {

    /**
     * The map is lazy, so no request runs until the returned flow is collected. Each response
     * emitted upstream becomes exactly one Result.
     */
    override fun inquireRedeemVoucher(request: RedeemVoucherInquiryRequest): Flow<Result<RedeemVoucherInquiryData>> = remote
        .fetchInquiryRedeemVoucher(request)
        .map { response ->
            when {
                // This is checked first because a non-2xx response keeps its server message in
                // errorBody(), not body(). Later branches would turn it into a bare Failure.
                !response.isSuccessful -> {
                    // A plain let, not ?.let, so the block also runs when there is no error body.
                    // The reader is then null, the message is null, and the result is Failure. For
                    // example, a 400 whose body has status.message "Expired" gives
                    // Error("Expired").
                    response.errorBody()?.charStream().let {
                        // An empty body parses to null, which the parser's non-null type turns into a throw.
                        val message = it?.let { reader -> runCatching { responseMessageHelper.parseBaseResponseError(reader).status?.message }.getOrNull() }
                        // The HttpException is built from the response, so the Failure keeps the
                        // HTTP code for the caller.
                        if (message != null) Result.Error(message) else Result.Failure(HttpException(response))
                    }
                }
                response.body() == null -> Result.Failure(HttpException(response))
                // With no status object there is no server message to show, so this is treated as
                // a transport-level Failure.
                response.body()?.status == null -> Result.Failure(HttpException(response))
                // Only a code of exactly 0 passes. A null code also counts as not 0, so a status
                // of {code: 3, message: "Used"} or one with no code ends as Error.
                response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                // A success status without data is a Failure, not an Error, because the server
                // gave no reason.
                response.body()?.data == null -> Result.Failure(HttpException(response))

                else -> {
                    val status = response.body()?.data?.toRedeemVoucherInquiryData()
                    Result.Success(status!!)
                }
            }
        }

    /**
     * Runs the same check chain as the inquiry, with settlement data converted through
     * toSettlementData.
     */
    override fun settleRedeemVoucher(request: RedeemVoucherSettlementRequest): Flow<Result<RedeemVoucherSettlementData>> = remote
        .fetchSettlementRedeemVoucher(request)
        .map { response ->
            when {
                !response.isSuccessful -> {
                    response.errorBody()?.charStream().let {
                        val message = it?.let { reader -> runCatching { responseMessageHelper.parseBaseResponseError(reader).status?.message }.getOrNull() }
                        if (message != null) Result.Error(message) else Result.Failure(HttpException(response))
                    }
                }
                response.body() == null -> Result.Failure(HttpException(response))
                response.body()?.status == null -> Result.Failure(HttpException(response))
                response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                response.body()?.data == null -> Result.Failure(HttpException(response))

                else -> {
                    val status = response.body()?.data?.toSettlementData()
                    Result.Success(status!!)
                }
            }
        }

    override fun redeemVoucher(request: RedeemVoucherRequest): Flow<Result<RedeemVoucherData>> = remote
        .fetchRedeemVoucher(request)
        .map { response ->
            when {
                !response.isSuccessful -> {
                    response.errorBody()?.charStream().let {
                        val message = it?.let { reader -> runCatching { responseMessageHelper.parseBaseResponseError(reader).status?.message }.getOrNull() }
                        if (message != null) Result.Error(message) else Result.Failure(HttpException(response))
                    }
                }
                response.body() == null -> Result.Failure(HttpException(response))
                response.body()?.status == null -> Result.Failure(HttpException(response))
                response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                response.body()?.data == null -> Result.Failure(HttpException(response))
                else -> {
                    val item = response.body()?.data
                    Result.Success(item?.toDomain()!!)
                }
            }
        }

    /**
     * Runs the same check chain on the status call, with the payload mapped through getStatusData.
     */
    override fun fetchRedeemVoucherStatus(request: RedeemVoucherStatusRequest): Flow<Result<RedeemVoucherStatusData>> =
        remote.fetchStatusRedeem(request).map { response ->
            when {
                !response.isSuccessful -> {
                    response.errorBody()?.charStream().let {
                        val message = it?.let { reader -> runCatching { responseMessageHelper.parseBaseResponseError(reader).status?.message }.getOrNull() }
                        if (message != null) Result.Error(message) else Result.Failure(HttpException(response))
                    }
                }
                response.body() == null -> Result.Failure(HttpException(response))
                response.body()?.status == null -> Result.Failure(HttpException(response))
                response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                response.body()?.data == null -> Result.Failure(HttpException(response))
                else -> {
                    val item = response.body()?.data?.getStatusData()
                    Result.Success(item!!)
                }
            }
        }
}
