/*
 * Fetches one playlist's details by writing the current session token onto the caller's request
 * and returning the repository flow without changing its dispatcher.
 */
package video2

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.video.PlaylistData
import id.co.obrolia.domain.model.request.video.VideoPlaylistFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import video.VideoRepository

class VideoPlaylistFetchingUseCaseImpl @Inject constructor(
    private val repository: VideoRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
) : VideoPlaylistFetchingUseCase {
    override var job: Job? = null

    override fun execute(param: VideoPlaylistFetchingRequest): Flow<Result<PlaylistData>> {
        return repository.getVideoPlaylist(
            param.also {
                // The token is read eagerly when execute runs. A non-Success result yields null,
                // which overwrites any token the request already held.
                val accessToken =
                    getAuthenticationSessionTokenUseCase.build()
                        .let { if (it is Result.Success) it.data.accessToken else null }
                it.accessToken = accessToken
            },
        )
    }
}
