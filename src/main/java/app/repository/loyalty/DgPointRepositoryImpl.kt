package app.repository.loyalty

import id.co.obrolia.domain.model.request.loyalty.DgPointBalanceFetchingRequest

import app.loyalty.DgPointDataSource
import points.PointBalanceFetcher
import app.result.Result
import remote.json.JsonResponseParser

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import retrofit2.HttpException

class DgPointRepositoryImpl @Inject constructor(
    private val responseMessageHelper: JsonResponseParser,
    private val remote: DgPointDataSource
) : PointBalanceFetcher {

    /**
     * Maps each response from the data source to exactly one Result.
     */
    override fun fetchPointBalance(param: DgPointBalanceFetchingRequest): Flow<Result<Double>> {
        return remote.fetchBalance(param).map { response ->
            if (!response.isSuccessful) {
                // On a non-2xx status, the error body is parsed and its status message becomes the
                // Error result.
                val errorResponse = responseMessageHelper.parseLoyaltyResponse(
                    response.errorBody()?.charStream()!!
                )
                Result.Error(errorResponse.statusMessage)
            } else {
                if (response.body() == null) {
                    // A 2xx response with no body is reported as Failure with HttpException, not
                    // Error.
                    Result.Failure(HttpException(response))
                } else {
                    // Status code "00" marks a successful loyalty response
                    if (response.body()?.statusCode.equals("00")) {
                        // A "00" response with no value yields a balance of 0.0.
                        Result.Success((response.body()?.value as Double?) ?: 0.0)
                    } else {
                        // Any other status code surfaces the server's message as Error.
                        Result.Error(response.body()?.statusMessage!!)
                    }
                }
            }
        }
    }
}
