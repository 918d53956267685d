/*
 * Turns each upstream Retrofit response into a Result holding a credential string taken from a
 * TournamentTeamMemberCredentialDTO payload, and emits it downstream. The repository is used only
 * for its responseMessageHelper, to read error bodies.
 */
package tournament.repository

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.tournament.team.member.credential.TournamentTeamMemberCredentialDTO
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

// Maps each API response to a Result and passes it on to the downstream collector.
class FetchCredentialJoinedStatusCollector(
    private val collector: FlowCollector<Result<String>>,
    private val repository: TournamentRepositoryImpl
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        val response = value
        collector.emit(
            when {
                // This is tested first, so body() is read only on 2xx. An error body that is
                // missing, cannot be parsed or has no status message falls back to the HTTP reason
                // phrase.
                !response.isSuccessful ->
                    Result.Error(runCatching { repository.responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()).status?.message }.getOrNull() ?: response.message())
                response.body() == null -> Result.Failure(HttpException(response))
                (response.body() as BaseRemoteResponse<*>?)?.status == null -> Result.Failure(HttpException(response))
                (response.body() as BaseRemoteResponse<*>?)?.status?.code == 0 ->
                    ((response.body() as BaseRemoteResponse<*>?)?.data as TournamentTeamMemberCredentialDTO?)?.let {
                        // This is reached only when the status code is 0. A null data field skips
                        // it and becomes a Failure wrapping HttpException rather than an Error.
                        Result.Success(it.getCredential())
                    } ?: Result.Failure(HttpException(response))

                else -> Result.Error((response.body() as BaseRemoteResponse<*>?)?.status?.message!!)
            }
        )
    }
}
