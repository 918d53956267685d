package tournament.repository

import app.result.Result
import helper.ResponseMessageHelper
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.tournament.create.TournamentCreateRemoteResponse
import id.co.obrolia.data.model.tournament.join.RalmeToDTO
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_check_valid_user.TournamentPaymentValidUserDTO
import id.co.obrolia.domain.model.entity.tournament.payment.TournamentPaymentUserValidationData
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

/**
 * Every collector below reads responseMessageHelper through this instance to parse non-2xx error
 * bodies.
 */
class TournamentRepositoryImpl(
    private val remoteDataSource: TournamentRemoteDataSource,
    private val responseMessageHelper: ResponseMessageHelper,
) : TournamentRepository {

    /**
     * Each public method returns a FlowResult around the data-source flow. No response is mapped
     * until that result is collected.
     */
    override fun editJoin(tournamentId: String?, playerId: String?): FlowResult<Boolean> = editJoinStepTwoFlow(tournamentId, playerId)
    override fun editStepOne(tournamentId: String?, formEdit: TournamentEditionFormEntity?): FlowResult<String> = editStepOneFlow(tournamentId, formEdit)
    override fun create(teamRegister: InputTournamentCreation?): FlowResult<String> = createTournamentFlow(teamRegister)
    override fun checkValidUser(transactionId: String): FlowResult<TournamentPaymentUserValidationData> = checkValidUserFlow(transactionId)

    private fun editJoinStepTwoFlow(tournamentId: String?, playerId: String?) : FlowResult<Boolean> {
        val data = remoteDataSource.editJoinStepTwo(tournamentId, playerId)
        val flowResult = data.run {
            EditJoinFlow(this, this@TournamentRepositoryImpl)
        }
        return flowResult
    }

    private fun editStepOneFlow(tournamentId: String?, formEdit: TournamentEditionFormEntity?) : FlowResult<String> {
        val data = remoteDataSource.editTournamentStepOne(tournamentId, formEdit)
        val flowResult = data.run {
            EditStepOneFlow(this, this@TournamentRepositoryImpl)
        }
        return flowResult
    }

    private fun createTournamentFlow(inputTournamentCreate: InputTournamentCreation?) : FlowResult<String> {
        val data = remoteDataSource.create(inputTournamentCreate)
        val flowResult = data.run {
            CreateFlow(this, this@TournamentRepositoryImpl)
        }
        return flowResult
    }

    private fun checkValidUserFlow(transactionId: String): FlowResult<TournamentPaymentUserValidationData> {
        val data = remoteDataSource.checkValidUser(transactionId)
        val flowResult = data.run {
            CheckValidUserFlow(this, this@TournamentRepositoryImpl)
        }
        return flowResult
    }


    /**
     * Wraps the data-source flow so each collect re-collects it through EditJoinCollector. Holding
     * the repository gives the collector access to responseMessageHelper.
     */
    private class EditJoinFlow constructor(
        private val flow: Flow<Any?>,
        private val repository: TournamentRepositoryImpl,
    ) : FlowResult<Boolean> {
        override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
            flow.collect(EditJoinCollector(collector, repository))
        }
    }

    /**
     * Maps each Response to exactly one Result, in upstream order. Non-2xx gives Error with the
     * parsed error-body message. A 2xx with no body or no status gives Failure. Status code 0
     * gives Success, and any other code gives Error with the status message.
     */
    private class EditJoinCollector constructor(
        private val collector: FlowCollector<Result<Boolean>>,
        private val repository: TournamentRepositoryImpl,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Upstream must emit Retrofit Response objects. Any other value fails this cast with
            // ClassCastException before anything reaches the collector.
            val response = value as Response<*>
            val result = if (response.isSuccessful) {
                if (response.body() != null) {
                    val baseResponse = response.body() as BaseRemoteResponse<*>?
                    if (baseResponse?.status != null) {
                        if (baseResponse.status?.code == 0) {
                            val baseResponse1 = response.body() as BaseRemoteResponse<*>?
                            val dataBaseResponse = baseResponse1?.data
                            // Success requires data to be present and to be a RalmeToDTO.
                            // Null data throws NullPointerException and another type throws
                            // ClassCastException, both out of collect rather than as a Result. The
                            // DTO is then discarded, so callers only get true.
                            Objects.requireNonNull(dataBaseResponse as RalmeToDTO?)
                            Result.Success(true)
                        } else {
                            val baseResponse1 = response.body() as BaseRemoteResponse<*>?
                            val errorMessage: String? = baseResponse1?.status?.message
                            // A non-zero status code with no message throws here instead of
                            // emitting Result.Error.
                            Result.Error(errorMessage!!)
                        }
                    } else {
                        // An HTTP success with no status block is reported like a transport
                        // failure, carrying the raw response inside the HttpException.
                        Result.Failure(HttpException(response))
                    }
                } else {
                    Result.Failure(HttpException(response))
                }
            } else {
                // Non-2xx responses are read from the error body. A missing error body or missing
                // message throws NullPointerException instead of emitting a Result.
                val errorMessage: String? =
                    repository.responseMessageHelper.parseBaseResponseError(response.errorBody()?.charStream()!!).data?.message
                Result.Error(errorMessage!!)
            }
            collector.emit(result)
        }
    }
    
    private class EditStepOneFlow constructor(
        private val flow: Flow<Any?>,
        private val repository: TournamentRepositoryImpl,
    ) : FlowResult<String> {
        override suspend fun collect(collector: FlowCollector<Result<String>>) {
            flow.collect(EditStepOneCollector(collector, repository))
        }
    }

    /**
     * Same mapping as EditJoinCollector, but success carries the tournament id string.
     */
    private class EditStepOneCollector constructor(
        private val collector: FlowCollector<Result<String>>,
        private val repository: TournamentRepositoryImpl,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {

            val response = value as Response<*>
            val result = if (response.isSuccessful) {
                if (response.body() != null) {
                    val baseResponse = response.body() as BaseRemoteResponse<*>?
                    if (baseResponse?.status != null) {
                        if (baseResponse.status?.code == 0) {
                            val baseResponse1 = response.body() as BaseRemoteResponse<*>?
                            val data = (baseResponse1?.data as TournamentCreateRemoteResponse?)?.tournamentId
                            // Step-one edit replies are read with the same
                            // TournamentCreateRemoteResponse shape as creation. Null data or a
                            // null tournamentId throws instead of emitting a Result.
                            Result.Success(data!!)
                        } else {
                            val baseResponse1 = response.body() as BaseRemoteResponse<*>?
                            val errorMessage: String? = baseResponse1?.status?.message
                            Result.Error(errorMessage!!)
                        }
                    } else {
                        Result.Failure(HttpException(response))
                    }
                } else {
                    Result.Failure(HttpException(response))
                }
            } else {
                val errorMessage: String? =
                    repository.responseMessageHelper.parseBaseResponseError(response.errorBody()?.charStream()!!).data?.message
                Result.Error(errorMessage!!)
            }
            collector.emit(result)
        }
    }


    private class CreateFlow constructor(
        private val flow: Flow<Any?>,
        private val repository: TournamentRepositoryImpl,
    ) : FlowResult<String> {
        override suspend fun collect(collector: FlowCollector<Result<String>>) {
            flow.collect(CreateCollector(collector, repository))
        }
    }

    private class CreateCollector constructor(
        private val collector: FlowCollector<Result<String>>,
        private val repository: TournamentRepositoryImpl,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val response = value as Response<*>
            val result = if (response.isSuccessful) {
                if (response.body() != null) {
                    val baseResponse = response.body() as BaseRemoteResponse<*>?
                    if (baseResponse?.status != null) {
                        if (baseResponse.status?.code == 0) {
                            val baseResponse1 = response.body() as BaseRemoteResponse<*>?
                            val data = (baseResponse1?.data as TournamentCreateRemoteResponse?)
                                ?.tournamentId
                            // Null data or a null tournamentId throws NullPointerException here
                            // rather than producing Failure.
                            Result.Success(data!!)
                        } else {
                            val baseResponse1 = response.body() as BaseRemoteResponse<*>?
                            val errorMessage: String? = baseResponse1?.status?.message
                            Result.Error(errorMessage!!)
                        }
                    } else {
                        Result.Failure(HttpException(response))
                    }
                } else {
                    Result.Failure(HttpException(response))
                }
            } else {
                val errorMessage: String? =
                    repository.responseMessageHelper.parseBaseResponseError(response.errorBody()?.charStream()!!).data?.message
                Result.Error(errorMessage!!)
            }
            collector.emit(result)
        }
    }


    private class CheckValidUserFlow constructor(
        private val flow: Flow<Any?>,
        private val repository: TournamentRepositoryImpl,
    ) : FlowResult<TournamentPaymentUserValidationData> {
        override suspend fun collect(collector: FlowCollector<Result<TournamentPaymentUserValidationData>>) {
            flow.collect(CheckValidUserCollector(collector, repository))
        }
    }

    /**
     * Same mapping as the other collectors, with success converting TournamentPaymentValidUserDTO
     * into TournamentPaymentUserValidationData.
     */
    private class CheckValidUserCollector constructor(
        private val collector: FlowCollector<Result<TournamentPaymentUserValidationData>>,
        private val repository: TournamentRepositoryImpl,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val response = value as Response<*>
            val result = if (response.isSuccessful) {
                if (response.body() != null) {
                    val baseResponse = response.body() as BaseRemoteResponse<*>?
                    if (baseResponse?.status != null) {
                        if (baseResponse.status?.code == 0) {
                            val baseResponse1 = response.body() as BaseRemoteResponse<*>?
                            if ((baseResponse1?.data as TournamentPaymentValidUserDTO?) != null) {
                                val baseResponse2 = response.body() as BaseRemoteResponse<*>?
                                val data = (baseResponse2?.data as TournamentPaymentValidUserDTO?)
                                    ?.toUserValidationData()
                                // The converted value must be non-null, otherwise this throws
                                // instead of emitting.
                                Result.Success(data!!)
                            } else {
                                Result.Failure(HttpException(response))
                            }
                        } else {
                            val baseResponse1 = response.body() as BaseRemoteResponse<*>?
                            val errorMessage: String? = baseResponse1?.status?.message
                            Result.Error(errorMessage!!)
                        }
                    } else {
                        Result.Failure(HttpException(response))
                    }
                } else {
                    Result.Failure(HttpException(response))
                }
            } else {
                val errorMessage: String? =
                    repository.responseMessageHelper.parseBaseResponseError(response.errorBody()?.charStream()!!).data?.message
                Result.Error(errorMessage!!)
            }
            collector.emit(result)
        }
    }
}
