package repository.pelbevex

import app.pelbevex.ExtraBonusFetcher
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusFetchingRequest
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPFetchRequest
import remote.json.JsonResponseParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.result.Result
import retrofit2.HttpException
import app.bonus.source.BonusRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExtraBonusRepositoryImpl@Inject constructor(
    private val responseMessageHelper: JsonResponseParser,
    private val remote: BonusRemoteDataSource
) : ExtraBonusFetcher {
    override fun observeExtraBonuses(param: ExtraBonusFetchingRequest): Flow<Result<List<ExtraBonusData>>> =
        remote.submitOTP(param).map { response ->
            when {
                // HTTP failure is checked first, and its message is read from the parsed error
                // body rather than from body().
                !response.isSuccessful -> Result.Error(runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()?.charStream()!!).status?.message }.getOrNull() ?: response.message())
                response.body() == null -> Result.Failure(HttpException(response))
                // This null check must come before the code check. Otherwise a missing status
                // would reach "code != 0" as null and be reported as an Error.
                response.body()?.status == null -> Result.Failure(HttpException(response))
                // Only code 0 counts as success. Any other code becomes an Error carrying the
                // server's message.
                response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                else -> {
                    val data = response.body()?.data
                    // A successful response with no data block yields an empty list, not a
                    // failure.
                    if (data == null) Result.Success(emptyList())
                    else Result.Success(data.toDomain())
                }
            }

        }

    override fun observeExtraBonusHistory(param: ExtraBonusFetchingRequest): Flow<Result<List<ExtraBonusData>>> =
        remote.fetchNotEligibleExtraBonus(param).map { response ->
            when {
                !response.isSuccessful -> Result.Error(runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()?.charStream()!!).status?.message }.getOrNull() ?: response.message())
                response.body() == null -> Result.Failure(HttpException(response))
                response.body()?.status == null -> Result.Failure(HttpException(response))
                response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                else -> {
                    val data = response.body()?.data
                    if (data == null) Result.Success(emptyList())
                    else Result.Success(data.toDomain())
                }
            }

        }
    override fun observeExtraBonusSummary(param: ExtraBonusFetchingRequest): Flow<Result<List<ExtraBonusData>>> =

        remote.fetchEligibleExtraBonus(param).map { response ->
            when {
                !response.isSuccessful -> Result.Error(runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()?.charStream()!!).status?.message }.getOrNull() ?: response.message())
                response.body() == null -> Result.Failure(HttpException(response))
                response.body()?.status == null -> Result.Failure(HttpException(response))
                response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                else -> {
                    val data = response.body()?.data
                    if (data == null) Result.Success(emptyList())
                    else Result.Success(data.toDomain())
                }
            }

        }
    // Purchase bonus
    override fun fetchPurchaseBonusOtp(param: PurchaseBonusOTPFetchRequest): Flow<Result<String>> {
        // This try only covers building the flow, meaning an exception thrown by the fetchOTP call
        // itself. Errors raised while the flow is collected are handled by the catch operator
        // below.
        return try {
            remote.fetchOTP(request = param)
                .map { response ->
                    when {
                        !response.isSuccessful -> Result.Error(responseMessageHelper.parseBaseResponseError(response.errorBody()?.charStream()!!).status.message)
                        // A null body also makes status null, so this single check covers both
                        // cases.
                        response.body()?.status == null -> Result.Failure(HttpException(response))
                        response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                        else -> {
                            // A missing or empty check id counts as a failed response
                            val checkId = response.body()?.data?.checkId
                            if (checkId.isNullOrEmpty()) Result.Failure(HttpException(response))
                            else Result.Success(checkId)
                        }
                    }
                }
                .catch { error ->
                    emit(Result.Failure(Exception(error)))
                }
        } catch (error: Exception) {
            // Exceptions thrown while building the flow are turned into a one-item flow, so
            // callers always get a Flow.
            flow {
                emit(Result.Failure(error))
            }
        }
    }


}
