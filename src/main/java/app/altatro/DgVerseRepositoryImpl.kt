package app.altatro

import app.altatro.remote.DgVerseRemoteDataSource
import app.result.Result
import id.co.obrolia.domain.model.entity.dg_verse.DgVerseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import retrofit2.HttpException

/**
 * An HTTP failure carries the server's message as Error; a missing body, status or data is a
 * Failure; a non-zero status code is an Error with its message.
 */
class DgVerseRepositoryImpl(
    private val responseMessageHelper: JsonResponseParser,
    private val remote: DgVerseRemoteDataSource
) : DgVerseRepository {
    override fun getDgVerse(): Flow<Result<DgVerseData>> =
        remote.fetchDgVerse().map { response ->
            when {
                !response.isSuccessful -> Result.Error(
                    message = runCatching { responseMessageHelper.parseBaseResponseError(
                        response.errorBody()?.charStream()!!
                    ).status?.message }.getOrNull() ?: response.message()
                )
                response.body() == null -> Result.Failure(exception = HttpException(response))
                response.body()?.status == null -> Result.Failure(exception = HttpException(response))
                response.body()?.status?.code != 0 -> Result.Error(
                    message = response.body()?.status?.message!!
                )
                response.body()?.data == null -> Result.Failure(exception = HttpException(response))
                else -> Result.Success(data = response.body()!!.data!!.toDgVerseData())
            }
        }
}
