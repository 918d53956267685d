package app.diamond.history2

import app.config.LanguageCodeUseCase
import app.lorletec.DgDiamondRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.entity.dg_diamond.history.DgDiamondHistoryData
import id.co.obrolia.domain.model.request.dg_diamond.history.DgDiamondHistoryCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DgDiamondHistoryCollectionUseCaseImpl @Inject constructor(
    private val repository : DgDiamondRepository,
    private val getAuthenticationSessionTokenUseCase : AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase : LanguageCodeUseCase,
    private val dispatcher : CoroutineDispatcher,
) : DgDiamondHistoryUseCase {

    override var job: Job? = null

    /**
     * The token and language lookups run when build is called, not when the flow is collected.
     * Only the repository fetch is moved onto dispatcher.
     */
    override fun execute(param : DgDiamondHistoryCollectionFetchingRequest): Flow<Result<List<DgDiamondHistoryData>>> =
        try {
            when (val tokenResult = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Failure -> flow {
                    emit(Result.Failure(tokenResult.exception))
                }
                is Result.Error -> flow {
                    emit(Result.Error(tokenResult.message))
                }
                is Result.Success -> {
                    val token = tokenResult.data
                    // A successful lookup with no access token still counts as an authentication
                    // failure.
                    if(!token.hasAccessToken()){
                        flow {
                            emit(Result.Failure(AuthenticationException("")))
                        }
                    }else {
                        // This writes into the caller's request object itself.
                        param.accessToken = token.accessToken

                        // Falls back to English when the app language can't be resolved
                        param.language = when(val languageResult = getAppLanguageDiscoverUseCase.build()){
                            is Result.Success -> languageResult.data
                            else -> "en"
                        }

                        repository.fetchDgDiamondHistory(param)
                            .flowOn(dispatcher)
                    }
                }
            }
        } catch (e : Exception) {
            // Exceptions from the token or language lookup are rethrown inside a flow, so they
            // reach the collector rather than the caller of build.
            flow<Nothing> {
                throw e
            }.flowOn(dispatcher)
        }
}
