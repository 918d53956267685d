/*
 * Fetches a video by setting the session token and app language on the caller's request and
 * returning the repository's video flow.
 */
package video2

import app.config.LanguageCodeUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.video.VideoFetchingRequest
import kotlinx.coroutines.Job
import video.VideoRepository
import javax.inject.Inject

class VideoFetcherImpl @Inject constructor(
    private val repository: VideoRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
): VideoFetching {

    override var job: Job? = null

    override fun execute(param: VideoFetchingRequest) =
        repository.getVideo(param.apply {
            accessToken = (getAuthenticationSessionTokenUseCase.build() as? Result.Success)?.data?.accessToken
            language = (getAppLanguageDiscoverUseCase.build() as? Result.Success)?.data ?: "en"
        })
}
