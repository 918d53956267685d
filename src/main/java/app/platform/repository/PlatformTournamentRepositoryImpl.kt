/*
 * Turns the remote tournament collection stream into domain Results, mapping each emitted Retrofit
 * response to exactly one Result with no extra requests. The repository keeps no state of its own.
 * The JSON parser is used only to pull a message out of an error body.
 */
package app.platform.repository

import app.datasource.platform.PlatformRemoteDataSource
import id.co.obrolia.domain.model.entity.platform.PlatformData
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import platform2.PlatformTournamentRepository
import app.result.Result
import retrofit2.HttpException

class PlatformTournamentRepositoryImpl @Inject constructor(
    private val responseMessageHelper: JsonResponseParser,
    private val remote: PlatformRemoteDataSource
) : PlatformTournamentRepository {
    // Missing body or status becomes a Failure; a non-zero status code or an HTTP error becomes an Error with the server message, or a Failure when the error body has none.
    override fun fetchTournamentCollection(param: PlatformTournamentCollectionFetchingRequest): Flow<Result<List<PlatformData>>> =
        remote.fetchPlatformTournamentCollection(param).map {
            // Retrofit's isSuccessful covers 2xx codes only, so a 2xx reply is still checked
            // against its own body status below.
            if (it.isSuccessful) {
                it.body()?.let { response ->
                    response.status?.let { status ->
                        when {
                            // Only code 0 counts as success, and a missing data block yields an
                            // empty list rather than a Failure.
                            status.code == 0 -> Result.Success(
                                response.data?.toPlatformDataList().orEmpty()
                            )

                            else -> Result.Error(status.message!!)
                        }
                    } ?: Result.Failure(HttpException(it))
                } ?: Result.Failure(HttpException(it))
            } else it.errorBody()?.charStream()?.let { body ->
                runCatching { responseMessageHelper.parseBaseResponseError(body).status?.message }.getOrNull()
            }?.let { message -> Result.Error(message) } ?: Result.Failure(HttpException(it))
        }
}
