/*
 * Converts each team-fetch Response into exactly one Result and emits it downstream. It tests HTTP
 * success, body, envelope status, status code and payload in that order, so each branch can rely
 * on the checks before it. On success the result is the DTO's teamData, not the DTO itself.
 */
package tournament.repository

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.tournament.team.joined.TournamentTeamJoinedDTO
import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

/**
 * HTTP failure or a nonzero status code gives Result.Error. A missing body, status or data block
 * gives Result.Failure.
 */
class TeamFetchFlowCollector<T>(
    private val collector: FlowCollector<Result<TournamentTeamData>>,
    private val repository: TournamentRepositoryImpl,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST") // unchecked because it happen properly by response body type.
    override suspend fun emit(value: T) {
        (value as Response<*>).run {
            when {
                !isSuccessful -> {
                    // A null errorBody, or a failure to read or parse it, falls back through
                    // runCatching to the HTTP reason phrase; for example, a 404 with no parsable
                    // body gives its message().
                    Result.Error(
                        message = runCatching { repository.responseMessageHelper
                            .parseBaseResponseError(errorBody()!!.charStream()).status?.message }.getOrNull() ?: message()
                    )
                }
                body() == null -> {
                    Result.Failure(exception = HttpException(this))
                }
                else -> {
                    with(body() as BaseRemoteResponse<*>?) {
                        when {
                            this?.status == null -> {
                                Result.Failure(exception = HttpException(this@run))
                            }
                            // When status is present, a null code also counts as nonzero, so only
                            // code 0 goes on to the payload check.
                            this?.status?.code != 0 -> {
                                Result.Error(
                                    message = (body() as BaseRemoteResponse<*>?)?.status?.message!!
                                )
                            }
                            else -> {
                                if ((body() as BaseRemoteResponse<*>?)?.data as TournamentTeamJoinedDTO? == null) {
                                    Result.Failure(exception = HttpException(this@run))
                                } else {
                                    Result.Success(
                                        data = ((body() as BaseRemoteResponse<*>?)?.data as TournamentTeamJoinedDTO?)?.teamData!!
                                    )
                                }
                            }
                        }
                    }
                }
            }.let { collector.emit(it) }
        }
    }
}
