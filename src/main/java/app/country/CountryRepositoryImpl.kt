/*
 * Turns each HTTP response from the remote country source into a Result. Unreadable error bodies
 * fall back to the HTTP reason phrase. Malformed bodies become Failure, and a status code other
 * than 0 becomes Error, so callers never handle raw responses.
 */
package app.country

import app.result.Result
import country.CountryRemoteDataSource
import country2.CountryListFetcher
import id.co.obrolia.domain.model.entity.country.CountryData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import retrofit2.HttpException

class CountryRepositoryImpl @Inject constructor(
    private val responseMessageHelper: JsonResponseParser,
    private val remote: CountryRemoteDataSource
) : CountryListFetcher {

    override fun fetchCountries(param: AuthorizationRequest): Flow<Result<List<CountryData>>> {
        return remote.fetchTournamentCountryCollection(param).map { response ->
            val result = when {
                // A non-2xx response needs an error body. If it is empty, unparsable or has no
                // status.message, the HTTP reason phrase becomes the Error message.
                response.isSuccessful.not() -> {
                    // If the error body is missing, the null assertion throws, and runCatching
                    // turns that into null, so the reason phrase is used.
                    val errorResponse = runCatching { responseMessageHelper.parseBaseResponseError(
                        response.errorBody()?.charStream()!!
                    ) }.getOrNull()

                    Result.Error(errorResponse?.status?.message ?: response.message())
                }

                // A 2xx response with no body, or with a body that has no status, is a Failure
                // wrapping an HttpException rather than an Error message.
                response.body() == null -> {
                    Result.Failure(HttpException(response))
                }

                response.body()?.status == null -> {
                    Result.Failure(HttpException(response))
                }

                // status code 0 marks a successful response
                response.body()?.status?.code == 0 -> {
                    val data = response.body()?.data?.toCountryDataList()

                    // A null data field still gives Success, with an empty list.
                    Result.Success(data = data.orEmpty())
                }

                else -> {
                    // Any other code, for example 1, gives Error with the server's status message.
                    Result.Error(message = response.body()?.status?.message!!)
                }
            }

            result
        }
    }
}
