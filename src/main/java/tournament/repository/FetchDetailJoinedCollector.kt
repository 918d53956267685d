package tournament.repository

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.tournament.joined.TournamentDetailJoinedDTO
import id.co.obrolia.domain.model.entity.tournament.joined.TournamentDetailJoinedData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

// Maps each API response to a Result and passes it on to the downstream collector.
class FetchDetailJoinedCollector(
    private val collector: FlowCollector<Result<TournamentDetailJoinedData>>,
    private val repository: TournamentRepositoryImpl
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        val response = value
        collector.emit(
            when {
                // This is checked before the body is touched. A missing or unparsable error body,
                // or one with no status message, falls back to the HTTP reason phrase.
                !response.isSuccessful ->
                    Result.Error(runCatching { repository.responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()).status?.message }.getOrNull() ?: response.message())
                // A 2xx with no body or no status is a Failure carrying HttpException, unlike
                // Error, which holds the server's message for non-zero status codes.
                response.body() == null -> Result.Failure(HttpException(response))
                (response.body() as BaseRemoteResponse<*>?)?.status == null -> Result.Failure(HttpException(response))
                (response.body() as BaseRemoteResponse<*>?)?.status?.code == 0 ->
                    ((response.body() as BaseRemoteResponse<*>?)?.data as TournamentDetailJoinedDTO?)
                        ?.let {
                            // This is reached only with status code 0 and non-null data; null data
                            // goes to the Failure below instead.
                            Result.Success(
                                it.toDomain()!!
                            )
                        }
                        ?: Result.Failure(HttpException(response))

                else -> Result.Error((response.body() as BaseRemoteResponse<*>?)?.status?.message!!)
            }
        )
    }
}
