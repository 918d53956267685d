/*
 * Combines a remote source that fetches payments with a local source that saves and reads session
 * configs. fetchPayments maps each response in the remote Flow to a Result and converts the body
 * using the request's configs. The save methods write locally and then report Success(true). The
 * read methods wrap local results in Success.
 */
package payment2

import app.payment.repository.PaymentRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.request.payment.PaymentCollectionFetchingRequest
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionFetchingRequest
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionSessionSavingRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import payment.PaymentCollectionDataSource
import remote.json.JsonResponseParser
import retrofit2.HttpException
import app.payment.data.LocalDataSource

class PaymentRepositoryImpl @Inject constructor(
    private val local: LocalDataSource,
    private val remote: PaymentCollectionDataSource,
    val responseMessageHelper: JsonResponseParser
) : PaymentRepository {
    // A missing body or status is a failure; a non-zero status code carries the server's error message.
    override fun fetchPayments(param: PaymentCollectionFetchingRequest): Flow<Result<List<PaymentData>>> =
        remote.fetchCollection(param = param).map { response ->
            when {
                // An unsuccessful HTTP status comes first. The server's status message is parsed
                // from the error body. If the body is absent or cannot be parsed, runCatching
                // absorbs the exception and the HTTP reason phrase from response.message() is used
                // instead.
                !response.isSuccessful -> Result.Error(
                    message = runCatching { responseMessageHelper.parseBaseResponseError(
                        response.errorBody()?.charStream()!!
                    ).status?.message }.getOrNull() ?: response.message()
                )
                // A null body and then a null status both become a Failure wrapping an
                // HttpException built from the response, so later branches only see a non-null
                // status.
                response.body() == null -> Result.Failure(exception = HttpException(response))
                // Beyond this check, only code 0 gives Success, and a null data field becomes an
                // empty list rather than a failure.
                response.body()?.status == null -> Result.Failure(exception = HttpException(response))
                (response.body()?.status?.code != 0) -> Result.Error(
                    message = response.body()?.status?.message!!
                )
                else -> Result.Success(
                    data = response.body()?.data?.toPaymentDataList(paymentConfigData = param.configs) ?: emptyList()
                )
            }
        }

    /**
     * The local write has no try block, so any exception it throws propagates to the caller
     * instead of becoming a Result.
     */
    override fun saveNonTelcoSession(param: PaymentConfigCollectionSessionSavingRequest): Result<Boolean> {
        local.saveNonTelcoSession(param = param)
        return Result.Success(data = true)
    }

    override fun saveTelcoSession(param: PaymentConfigCollectionSessionSavingRequest): Result<Boolean> {
        local.saveTelcoSession(param = param)
        return Result.Success(data = true)
    }

    override fun saveOtherSession(param: PaymentConfigCollectionSessionSavingRequest): Result<Boolean> {
        local.saveOtherSession(param = param)
        return Result.Success(data = true)
    }

    /**
     * Local reads are wrapped in Success with no failure branch.
     */
    override fun getNonTelcoConfigs() =
        Result.Success(data = local.getNonTelcoConfigs())

    override fun getTelcoConfigs() =
        Result.Success(data = local.getTelcoConfigs())

    // The local telco read answers from the other list, the one saveOtherSession writes.
    override fun getOtherConfigs() =
        Result.Success(data = local.getTelcoConfigs())

    override fun fetchPaymentConfigs(param: PaymentConfigCollectionFetchingRequest) =
        Result.Success(data = local.fetchPaymentConfigs(param = param))
}
