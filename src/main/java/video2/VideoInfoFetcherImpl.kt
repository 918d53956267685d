/*
 * Fetches video info by stamping the caller's info request with session token and app language,
 * then returning the repository's info flow with upstream work on the IO dispatcher.
 */
package video2

import app.config.LanguageCodeUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.video.info.VideoInfoFetchinRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import video.VideoRepository
import javax.inject.Inject

class VideoInfoFetcherImpl @Inject constructor(
    private val repository: VideoRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
): VideoInfoFetching {

    override var job: Job? = null

    override fun execute(param: VideoInfoFetchinRequest) = repository.getVideoInfo(
            param.apply {
                accessToken = (getAuthenticationSessionTokenUseCase.build() as? Result.Success)?.data?.accessToken
                // Both lookups rerun on each execute call and nothing is cached here, so the
                // request reflects whatever they return at that moment.
                language = (getAppLanguageDiscoverUseCase.build() as? Result.Success)?.data ?: "en"
            }
    ).flowOn(Dispatchers.IO)
}
