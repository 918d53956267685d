/*
 * Fetches the videos of a playlist after stamping the current session token onto the caller's
 * request. No flowOn is applied here, so the repository flow runs in the collector's context
 * unless the repository switches it.
 */
package video2

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.request.video.playlist.PlaylistVideoCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import video.VideoRepository

class VideoPlaylistCollectionFetchingUseCaseImpl @Inject constructor(
    private val repository: VideoRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
) : VideoPlaylistCollectionFetchingUseCase {
    override var job: Job? = null

    override fun execute(param: PlaylistVideoCollectionFetchingRequest): Flow<Result<List<VideoData>>> {
        return repository.getPlaylistVideos(
            param.also {
                val accessToken =
                    getAuthenticationSessionTokenUseCase.build()
                        .let { if (it is Result.Success) it.data.accessToken else null }
                // A null token, which comes from any non-Success result, is still assigned and
                // replaces any token already on the request.
                it.accessToken = accessToken
            },
        )
    }
}
