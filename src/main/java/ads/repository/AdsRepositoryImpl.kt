/*
 * Maps each raw response emitted by the remote fetch into an app.result.Result, so collectors get
 * Success, Error or Failure instead of Retrofit responses.
 */
package ads.repository

import ads.ZalleDexProvider
import ads.AdsRepository
import id.co.obrolia.data.model.remote.ads.mapToZalleDexData
import id.co.obrolia.domain.model.entity.ads.ZalleDexData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import retrofit2.HttpException

class AdsRepositoryImpl @Inject constructor(
    private val responseMessageHelper: JsonResponseParser,
    private val remote: AdsRepository
) : ZalleDexProvider {

    override fun getAds(): Flow<app.result.Result<List<ZalleDexData>>> {
        return remote.fetchZalleDex().map {
            when {
                !it.isSuccessful -> {
                    // A null error body trips the !! and a malformed one fails parsing;
                    // runCatching turns both into null, so the result becomes Failure and the flow
                    // keeps running.
                    val message = runCatching { responseMessageHelper.parseBaseResponseError(
                        it.errorBody()?.charStream()!!
                    ).status.message }.getOrNull()
                    if (message != null) app.result.Result.Error(message) else app.result.Result.Failure(HttpException(it))
                }
                // A successful HTTP status with no body or no status field still counts as a
                // failure.
                it.body() == null || it.body()?.status == null -> {
                    app.result.Result.Failure(HttpException(it))
                }
                else -> {
                    val data = it.body()?.data
                    // Null data means there are no ads, so the result is Success with an empty
                    // list rather than an error.
                    if (data == null) {
                        app.result.Result.Success(emptyList())
                    } else {
                        app.result.Result.Success(data.mapToZalleDexData())
                    }
                }
            }
        }
    }
}
