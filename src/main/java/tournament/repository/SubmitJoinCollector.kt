package tournament.repository

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.tournament.join.TournamentJoinDTO
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response
import java.util.Objects

class SubmitJoinCollector<T>(
    private val collector: FlowCollector<Result<Boolean>>,
    private val repository: TournamentRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast. Any upstream element that is not a Retrofit Response fails here with
        // ClassCastException instead of producing a Result.
        val response = value as Response<BaseRemoteResponse<TournamentJoinDTO>>
        // For a non-2xx response the error body is parsed by the repository helper. An empty or
        // unparsable body, or a missing status message there, gives the HTTP reason phrase.
        val result = if (!response.isSuccessful) {
            val errorBody = runCatching { repository.responseMessageHelper
                .parseBaseResponseError(response.errorBody()!!.charStream()) }.getOrNull()
            Result.Error(errorBody?.status?.message ?: response.message())
        } else if (response.body() == null) {
            Result.Failure(HttpException(response))
        } else {
            val body = response.body()
            if (body?.status == null) {
                Result.Failure(HttpException(response))
            } else if (body.status!!.code != 0) {
                Result.Error(body.status!!.message!!)
            } else if (body.data == null) {
                Result.Failure(HttpException(response))
            } else {
                // Null data is handled above, so a Success emitted here always holds true.
                Result.Success(Objects.requireNonNull(body.data) != null)
            }
        }
        // Exactly one Result is emitted for each upstream value.
        collector.emit(result)
    }
}
