/*
 * Turns remote region and district response flows into flows of Result values. Each fetch wraps
 * the data source's flow in its own Flow class, whose collect runs the upstream flow through a
 * mapping collector, so each HTTP response becomes exactly one Result, emitted in the same order.
 * Both mappers share the repository's JsonResponseParser to read error bodies. They check the same
 * cases in the same order: HTTP failure, missing body, missing status, nonzero status code, and
 * then success.
 */
package region.repository

import app.region.RegionRepository
import app.region.remote.RegionRemoteDataSource
import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.region.RegionCollectionRemoteResponse
import id.co.obrolia.data.model.tournament.district.TournamentDistrictCollectionDTO
import id.co.obrolia.domain.model.entity.region.DistrictData
import id.co.obrolia.domain.model.entity.region.RegionData
import id.co.obrolia.domain.model.request.region.DistrictCollectionFetchingRequest
import id.co.obrolia.domain.model.request.region.RegionCollectionFetchingRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import remote.json.JsonResponseParser
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

class RegionRepositoryImpl @Inject constructor(
  internal val responseMessageHelper: JsonResponseParser,
  private val remote: RegionRemoteDataSource
) : RegionRepository {

  /**
   * The remote method is called right away, but its flow is only collected when the returned
   * RegionFlow is collected.
   */
  override fun fetchRegionCollection(param: RegionCollectionFetchingRequest): Flow<Result<List<RegionData>>> {
    return RegionFlow(
      flow = remote.fetchRegionCollection(param),
      repository = this
    )
  }

  override fun fetchDistrictCollection(param: DistrictCollectionFetchingRequest): Flow<Result<List<DistrictData>>> {
    return DistrictFlow(
      flow = remote.fetchDistrictCollection(param),
      repository = this
    )
  }

}

class DistrictFlow(
  private val flow: Flow<Response<BaseRemoteResponse<TournamentDistrictCollectionDTO>>>,
  private val repository: RegionRepositoryImpl
) : Flow<Result<List<DistrictData>>> {

  override suspend fun collect(collector: FlowCollector<Result<List<DistrictData>>>) {
    // Each response from the upstream flow is mapped and passed on before the next one arrives, so
    // an exception thrown downstream ends the upstream collection.
    return flow.collect(DistrictMapCollector(collector = collector, repository = repository))
  }

  /**
   * Maps district responses by the rules in the emit documentation, and sends the resulting list
   * of districts from data.getDistricts().
   */
  class DistrictMapCollector(
    private val collector: FlowCollector<Result<List<DistrictData>>>,
    private val repository: RegionRepositoryImpl
  ) : FlowCollector<Response<BaseRemoteResponse<TournamentDistrictCollectionDTO>>> {

    /**
     * A non-2xx response becomes Error carrying the message parsed from the error body, or the
     * HTTP reason phrase when that body is empty, unparsable or has no status message. A 2xx
     * response with no body or no status becomes Failure wrapping an HttpException. A nonzero
     * status code becomes Error with the status message. Otherwise it becomes Success.
     */
    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentDistrictCollectionDTO>>) {
      return collector.emit(
        if (!value.isSuccessful)
          Result.Error(message = runCatching { repository.responseMessageHelper.parseBaseResponseError(
            json = value.errorBody()!!.charStream()
          ).status?.message }.getOrNull() ?: value.message())
        else when {

          // A missing body here is a Failure rather than an Error, because no server message
          // exists to show.
          value.body() == null -> Result.Failure(exception = HttpException(value))

          // Without a status there is no code to check, so this case is handled the same way as a
          // missing body.
          value.body()?.status == null -> Result.Failure(exception = HttpException(value))

          // a status code of 0 marks a successful response
          value.body()?.status?.code != 0 ->
            Result.Error(message = value.body()?.status?.message!!)

          else -> Result.Success(
            data = value.body()?.data?.getDistricts() ?: emptyList()
          )

        }
      )
    }

  }

}

class RegionFlow(
  private val flow: Flow<Response<BaseRemoteResponse<RegionCollectionRemoteResponse>>>,
  private val repository: RegionRepositoryImpl
) : Flow<Result<List<RegionData>>> {

  override suspend fun collect(collector: FlowCollector<Result<List<RegionData>>>) {
    return flow.collect(RegionMapCollector(collector = collector, repository = repository))
  }

  /**
   * Applies the same rules as DistrictMapCollector and differs only in the success mapping, which
   * uses data.regions.toRegionDataList().
   */
  class RegionMapCollector(
    private val collector: FlowCollector<Result<List<RegionData>>>,
    private val repository: RegionRepositoryImpl
  ) : FlowCollector<Response<BaseRemoteResponse<RegionCollectionRemoteResponse>>> {

    /**
     * For example, a 404 whose error body parses with the status message "not found" gives
     * Error("not found"). If that body fails to parse, runCatching swallows the exception and the
     * Error carries the HTTP reason phrase instead.
     */
    override suspend fun emit(value: Response<BaseRemoteResponse<RegionCollectionRemoteResponse>>) {
      return collector.emit(
        if (!value.isSuccessful)
          Result.Error(message = runCatching { repository.responseMessageHelper.parseBaseResponseError(
            json = value.errorBody()!!.charStream()
          ).status?.message }.getOrNull() ?: value.message())
        else when {

          // Both a null body and a null status produce the same Failure. The HttpException wraps
          // the whole response, so its code stays available.
          value.body() == null -> Result.Failure(exception = HttpException(value))

          // When the success branch has null data or null regions, it falls back to an empty list
          // instead of failing.
          value.body()?.status == null -> Result.Failure(exception = HttpException(value))

          // a status code of 0 marks a successful response
          value.body()?.status?.code != 0 ->
            Result.Error(message = value.body()?.status?.message!!)

          else -> Result.Success(
            data = value.body()?.data?.regions?.toRegionDataList() ?: emptyList()
          )

        }
      )
    }

  }

}
