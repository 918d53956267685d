/*
 * Turns raw HTTP responses from the remote data source into Result values for four content
 * requests. Three methods share one branch order: a non-2xx response becomes Error with a message
 * read from the error body, a body status code other than 0 becomes Error with the status message,
 * code 0 becomes Success with converted data, and a 2xx response without a body status becomes
 * Failure wrapping HttpException. fetchHomeMenu instead wraps every branch in Success and uses
 * local menus when the remote answer is unusable.
 */
package content.repository

import app.content.remote.ContentRemoteDataSource
import app.home3.HomeMenuRepository
import app.result.Result
import content.ContentRepository
import id.co.obrolia.domain.model.entity.content.booster.ContentBoosterFooterData
import id.co.obrolia.domain.model.entity.content.bqsv.BqsvInformationData
import id.co.obrolia.domain.model.entity.content.bqsv.toBqsvInformationData
import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import id.co.obrolia.domain.model.request.content.ProviderRegexFetchingRequest
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import retrofit2.HttpException

/**
 * One shared instance holds the remote source, the local menu store that only fetchHomeMenu reads,
 * and the parser used only for error bodies.
 */
@Singleton
class ContentRepositoryImpl @Inject constructor(
    private val remote: ContentRemoteDataSource,
    private val localData: HomeMenuRepository,
    private val errorResponseMessageHelper: JsonResponseParser
) : ContentRepository {

    override fun fetchBqsvInformation(param: ContentFetchingRequest): Flow<Result<List<BqsvInformationData>>> {
        return remote.fetchBqsvInformation(param).map { response ->
            return@map when {
                response.isSuccessful.not() -> {
                    // runCatching absorbs a null error body and parse failures, and a null status
                    // or message also falls back. For example, a 404 with an unparseable body
                    // gives Error(response.message()).
                    Result.Error(runCatching { errorResponseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()).status?.message }.getOrNull() ?: response.message())
                }
                // Only 2xx responses get here, and a null body or null status skips to the Failure
                // branch.
                response.body()?.status != null -> {
                    // A null code also counts as non-zero because null != 0, so code 5 or a
                    // missing code both give Error.
                    if (response.body()?.status?.code != 0) {
                        return@map Result.Error(response.body()?.status?.message!!)
                    }

                    // A missing data object or inner list gives Success with an empty list rather
                    // than an error.
                    val contents = response.body()?.data?.data?.map { it.toBqsvInformationData() } ?: emptyList()
                    return@map Result.Success(contents)
                }
                else -> Result.Failure(HttpException(response))
            }
        }
    }

    override fun fetchBoosterFooter(param: ContentFetchingRequest): Observable<Result<ContentBoosterFooterData?>> {
        // The explicit type argument lets the branches return Success with a null footer and still
        // match the declared nullable result.
        return remote.fetchContent(param).map<Result<ContentBoosterFooterData?>> { response ->
            return@map when {
                // Any unsuccessful HTTP code takes the error-body branch.
                response.isSuccessful.not() -> {
                    Result.Error(runCatching { errorResponseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()).status?.message }.getOrNull() ?: response.message())
                }
                response.body()?.status != null -> {
                    if (response.body()?.status?.code != 0) {
                        return@map Result.Error(response.body()?.status?.message!!)
                    }

                    // A null data object yields Success(null), not an error.
                    return@map Result.Success(response.body()?.data?.toBoosterFooterData())
                }
                else -> Result.Failure(HttpException(response))
            }
        }.toObservable()
    }

    override fun fetchProviderRegex(param: ProviderRegexFetchingRequest): Flow<Result<String>> {
        return remote.fetchProviderRegex(param).map { response ->
            return@map when {
                response.isSuccessful.not() -> {
                    Result.Error(runCatching { errorResponseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()).status?.message }.getOrNull() ?: response.message())
                }
                response.body()?.status != null -> {
                    if (response.body()?.status?.code != 0) {
                        return@map Result.Error(response.body()?.status?.message!!)
                    }

                    // Success carries whatever getFirstContents returns from the body's data.
                    return@map Result.Success(response.body()?.data!!.getFirstContents())
                }
                else -> Result.Failure(HttpException(response))
            }
        }
    }

    // Any failed or unusable remote answer falls back to the locally stored menus.
    override fun fetchHomeMenu(param: ContentFetchingRequest): Flow<Result<List<HomeMenuData>>> {
        return remote.fetchMenuHome(param).map { response ->
            return@map when {
                response.isSuccessful.not() -> {
                    Result.Success(localData.loadHomeMenus())
                }
                response.body() == null -> {
                    Result.Success(localData.loadHomeMenus())
                }
                // The body is known non-null here, and a null status makes the code null, which
                // also differs from 0 and falls back.
                response.body()!!.status?.code != 0 -> Result.Success(localData.loadHomeMenus())

                else -> Result.Success(response.body()?.data?.toHomeMenu()!!)
            }
        }
    }
}
