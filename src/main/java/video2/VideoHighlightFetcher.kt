/*
 * Fetches video highlights for the current session; it takes no caller input and builds a fresh
 * request carrying only the access token.
 */
package video2

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.video.VideoHighlightFetchingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import video.VideoRepository
import javax.inject.Inject

class VideoHighlightFetcher @Inject constructor(
    private val repository: VideoRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher
): VideoStreamUseCase {

    override var job: Job? = null

    /**
     * The token is read when build is called; a non-success result yields a request with a null
     * token.
     */
    override fun build() = getAuthenticationSessionTokenUseCase.build().let { tokenResult ->
        repository.getVideoHighlight(
                    VideoHighlightFetchingRequest(accessToken = (tokenResult as? Result.Success)?.data?.accessToken)
        ).flowOn(Dispatchers.IO)
    }
}
