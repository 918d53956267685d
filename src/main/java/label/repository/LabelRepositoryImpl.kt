/*
 * Fetches label text from the remote source and maps each HTTP response to a Result. HTTP errors
 * and nonzero status codes become Error, and missing bodies or contents become Failure. Otherwise
 * the contents of the item whose key matches the request become Success.
 */
package label.repository

import app.result.Result
import id.co.obrolia.domain.model.request.label.LabelRequest
import label.LabelRepository
import label.remote.LabelRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import retrofit2.HttpException

class LabelRepositoryImpl @Inject constructor(
    private val remote: LabelRemoteDataSource,
    private val remoteMessageHelper: JsonResponseParser
) : LabelRepository {
    override fun fetchLabels(param: LabelRequest): Flow<Result<String>> =
        remote.fetchLabels(param).map { response ->
            val result = when {
                !response.isSuccessful -> {
                    val reader = response.errorBody()?.charStream()!!
                    // If parsing throws, the result is null, and the text falls back to the HTTP
                    // reason phrase.
                    val baseResponse = runCatching { remoteMessageHelper.parseBaseResponseError(reader) }.getOrNull()
                    Result.Error(baseResponse?.status?.message ?: response.message())
                }
                // A 2xx reply without a body or status block becomes Failure, not Error.
                response.body() == null || response.body()?.status == null -> {
                    Result.Failure(HttpException(response))
                }
                // Only status code 0 counts as success. For example, code 1 yields Error carrying
                // the server's message.
                response.body()?.status?.code != 0 -> {
                    Result.Error(response.body()?.status?.message!!)
                }
                else -> {
                    // Contents of the item whose key matches the requested label
                    val collectionDatas = response.body()?.data
                        ?.data
                        ?.find { data -> data.key == param.key }
                    val contents = collectionDatas?.contents
                    // If no item matches the key, or that item has null contents, the result is
                    // Failure.
                    if (contents != null) Result.Success(contents) else Result.Failure(HttpException(response))
                }
            }
            result
        }
}
