/*
 * Declares one contract for loading country data, delivered as a Flow of Result values built from
 * an authorization request.
 */
package country2

import app.result.Result
import id.co.obrolia.domain.model.entity.country.CountryData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.flow.Flow

/**
 * Fetch country list
 * */
interface CountryListFetcher {

    /**
     * Callers get results by collecting the returned Flow, and each emission wraps a list of
     * CountryData.
     */
    fun fetchCountries(request: AuthorizationRequest): Flow<Result<List<CountryData>>>
}
