/*
 * Turns raw Retrofit responses from the game remote data source into Result values: Success with
 * domain data, Error with a server or HTTP message, or Failure with an exception. Boost lookups
 * arrive as RxJava Observables and go through two private mappers, while the tournament collection
 * arrives as a Flow and is mapped inline. Every path checks in the same order: the HTTP status,
 * then a present body and status envelope, then the envelope code, where only 0 succeeds, and last
 * the payload.
 */
package app.repository.game

import app.result.Result
import app.remote.games.GameRemoteDataSource
import id.co.obrolia.data.model.remote.game.boost.GameBoostAvailableCollectionResponse
import id.co.obrolia.data.model.remote.game.boost.GameBoostAvailableItemResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.request.game.boost.GameBoostAvailableFetchingRequest
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest
import game.repository.GameRepository2 as GameRepository
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class GameRepositoryImpl @Inject constructor(
    private val remote: GameRemoteDataSource,
    private val messageHelper: JsonResponseParser
) : GameRepository {

    /**
     * Each emitted response is mapped one to one, and anything the mapper throws reaches the
     * Observable as an error.
     */
    override fun fetchBoostAvailable(): Observable<Result<List<GameBoostAvailableData>>> {
        return remote.fetchBoostAvailable()
            .map(::mapFetchBoostAvailableResponse)
    }

    override fun fetchBoostAvailableFor(
        param: GameBoostAvailableFetchingRequest
    ): Observable<Result<GameBoostAvailableData>> {
        return remote.fetchBoostAvailableByRequest(param)
            .map(::mapBoostAvailableDataResponse)
    }

    override fun fetchTournamentCollection(
        param: PlatformTournamentCollectionFetchingRequest
    ): Flow<Result<List<GameData>>> {
        return remote.fetchTournamentCollection(param)
            .map { response ->
                when {
                    // Any non-2xx code lands here. runCatching turns a missing error body or
                    // unparseable JSON into null, so the HTTP reason phrase is used instead. For
                    // example, a 500 with no body yields Error(response.message()).
                    !response.isSuccessful -> {
                        val message = runCatching { messageHelper.parseBaseResponseError(
                            json = response.errorBody()?.charStream()!!
                        ).status?.message }.getOrNull()

                        Result.Error(message ?: response.message())
                    }

                    // A 2xx reply with no body or no status envelope becomes a Failure carrying an
                    // HttpException built from the response.
                    response.body() == null || response.body()?.status == null -> {
                        val ex = HttpException(response)

                        Result.Failure(ex)
                    }

                    // A status code of 0 marks a successful response
                    response.body()?.status?.code != 0 -> {
                        // For example, an envelope code of 3 with the message "expired" yields
                        // Error("expired").
                        Result.Error(response.body()?.status?.message!!)
                    }

                    else -> {
                        // A missing payload maps to an empty list, so code 0 with no data still
                        // succeeds.
                        Result.Success(response.body()?.data?.toGameDataList() ?: emptyList())
                    }
                }
            }
    }

    /**
     * Only exactly 200 takes the success path here, unlike the tournament mapping. Any other code,
     * including other 2xx codes, goes to the error-body branch.
     */
    private fun mapBoostAvailableDataResponse(
        response: Response<BaseResponse<GameBoostAvailableItemResponse>>
    ): Result<GameBoostAvailableData> {
        return when {
            response.code() == 200 -> {
                when {
                    response.body() == null || response.body()?.status == null -> {
                        Result.Failure(HttpException(response))
                    }

                    response.body()?.status?.code != 0 -> {
                        Result.Error(
                            response.body()?.status?.message!!
                        )
                    }

                    // Because the result holds one item rather than a list, a null payload after
                    // code 0 becomes a Failure instead of an empty success.
                    response.body()?.data == null -> {
                        Result.Failure(NullPointerException())
                    }

                    else -> {
                        Result.Success(response.body()?.data?.toDomain()!!)
                    }
                }
            }

            else -> {
                // No runCatching here, so a missing or unparseable error body throws out of the
                // mapper instead of producing a Result.
                Result.Error(
                    messageHelper.parseBaseResponseError(
                        json = response.errorBody()?.charStream()!!
                    ).status?.message ?: response.message()
                )
            }
        }
    }

    /**
     * Maps the boost list response using the same order of checks as the single-item mapper,
     * except that a missing payload gives an empty list.
     */
    private fun mapFetchBoostAvailableResponse(
        response: Response<BaseResponse<GameBoostAvailableCollectionResponse>>
    ) : Result<List<GameBoostAvailableData>> {
        return when {
            response.code() == 200 -> {
                when {
                    response.body() == null || response.body()?.status == null -> {
                        Result.Failure(HttpException(response))
                    }

                    response.body()?.status?.code != 0 -> {
                        Result.Error(
                            response.body()?.status?.message!!
                        )
                    }

                    else -> {
                        val result = response.body()?.data?.data

                        when {
                            result == null -> {
                                Result.Success(emptyList())
                            }

                            else -> {
                                Result.Success(
                                    data = response.body()?.data?.toDomain() ?: emptyList()
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                Result.Error(
                    messageHelper.parseBaseResponseError(
                        response.errorBody()?.charStream()!!
                    ).status?.message ?: response.message()
                )
            }
        }
    }

}
