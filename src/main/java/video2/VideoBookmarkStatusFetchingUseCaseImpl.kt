/*
 * Reports whether a video is bookmarked, and asks the repository only when a non-empty session
 * token exists. The token is read synchronously when execute is called, not when the flow is
 * collected. A token change after that does not affect a flow that was already returned. Every
 * branch runs on Dispatchers.IO.
 */
package video2

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.video.bookmark.VideoBookmarkStatusFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import video.VideoRepository

class VideoBookmarkStatusFetchingUseCaseImpl @Inject constructor(
    private val repository: VideoRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
) : VideoBookmarkStatusFetchingUseCase {

    override var job: Job? = null

    override fun execute(param: VideoBookmarkStatusFetchingRequest): Flow<Result<Boolean>> {
        return getAuthenticationSessionTokenUseCase.build().let { tokenData ->
            if (tokenData is Result.Success) {
                if (tokenData.data.accessToken.isNotEmpty()) {
                    // The caller's request object is changed in place: its accessToken is
                    // overwritten before the repository call.
                    repository.getVideoBookmarkStatus(
                        param.also { it.accessToken = tokenData.data.accessToken },
                    )
                } else {
                    // Without a session token the video counts as not bookmarked
                    flow {
                        emit(Result.Success(false))
                    }
                }
            } else {
                // Any non-Success token result is also treated as not bookmarked, so the flow
                // emits Success(false) rather than an error.
                flow {
                    emit(Result.Success(false))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
