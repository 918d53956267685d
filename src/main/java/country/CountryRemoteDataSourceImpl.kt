/*
 * Implements the country data source by passing the request headers to the tournament remote
 * service and emitting the single response it returns.
 */
package country

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.country.CountryCollectionRemoteResponse
import id.co.obrolia.data.service.remote.tournament.TournamentV1RemoteService
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject

class CountryRemoteDataSourceImpl @Inject constructor(
    private val remoteService: TournamentV1RemoteService,
) : CountryRemoteDataSource {

    /**
     * The cold flow makes the request only when it is collected, and each collection makes one new
     * call and emits one value.
     */
    override fun fetchTournamentCountryCollection(param: AuthorizationRequest): Flow<Response<BaseRemoteResponse<CountryCollectionRemoteResponse>>> = flow {
        val header = param.headers
        emit(remoteService.fetchCountryCollection(header))
    }

}
