/*
 * Contract for fetching the tournament country collection, handing back the raw Retrofit response
 * inside a Flow so callers can check the status themselves.
 */
package country

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.country.CountryCollectionRemoteResponse
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface CountryRemoteDataSource {
    fun fetchTournamentCountryCollection(param: AuthorizationRequest): Flow<Response<BaseRemoteResponse<CountryCollectionRemoteResponse>>>
}
