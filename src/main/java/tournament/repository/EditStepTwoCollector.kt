/*
 * Turns each Retrofit response from an upstream flow into one Result holding a tournament slug and
 * emits it to the wrapped collector. EditStepTwoFlow creates one per collection, and only the
 * repository's responseMessageHelper is used, to read error bodies.
 */
package tournament.repository

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.tournament.create.TournamentCreateRemoteResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

// Maps each API response to a Result and passes it on to the downstream collector.
class EditStepTwoCollector(
    private val collector: FlowCollector<Result<String>>,
    private val repository: TournamentRepositoryImpl
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        val response = value
        collector.emit(
            when {
                // This is checked first, so body() is only read for 2xx responses. If reading or
                // parsing the error body throws, or it has no status message, the HTTP reason
                // phrase is used.
                !response.isSuccessful ->
                    Result.Error(runCatching { repository.responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()).status?.message }.getOrNull() ?: response.message())
                // A 2xx with no body or no status becomes a Failure. Only status code 0 counts as
                // success, so code 3 gives Result.Error with the server's message.
                response.body() == null -> Result.Failure(HttpException(response))
                (response.body() as BaseRemoteResponse<*>?)?.status == null -> Result.Failure(HttpException(response))
                (response.body() as BaseRemoteResponse<*>?)?.status?.code == 0 -> Result.Success(((response.body() as BaseRemoteResponse<*>?)?.data as TournamentCreateRemoteResponse?)?.slug!!)
                else -> Result.Error((response.body() as BaseRemoteResponse<*>?)?.status?.message!!)
            }
        )
    }
}
