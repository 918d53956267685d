package countryusecase

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import country.ProfileSessionDispatcher
import country2.CountryListFetcher
import id.co.obrolia.domain.model.entity.country.CountryData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches the country list with the session's access token (none when no token is stored), on
 * the given dispatcher.
 */
class GetCountryCollectionUseCaseImpl(
    private val repository: CountryListFetcher,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher,
) : ProfileSessionDispatcher {

    override var job: Job? = null

    override fun build(): Flow<Result<List<CountryData>>> {
        val authenticationToken = getAuthenticationSessionTokenUseCase.build()
        val request = AuthorizationRequest(
            if (authenticationToken is Result.Success) authenticationToken.data.accessToken else null
        )
        return repository.fetchCountries(request).flowOn(dispatcher)
    }
}
