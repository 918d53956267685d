/*
 * Fetches video playlists by adding the session token to the caller's request and returning the
 * repository's playlist flow, run upstream on the IO dispatcher.
 */
package video2

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.video.VideoPlaylistCollectionFetchingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import video.VideoRepository
import javax.inject.Inject

class VideoPlaylistsFetcherImpl @Inject constructor(
    private val repository: VideoRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher
): VideoPlaylistsFetching {

    override var job: Job? = null

    override fun execute(param: VideoPlaylistCollectionFetchingRequest) =
        repository.getVideoPlaylists(
                param.apply {
                    // Only the token is set here; unlike the other fetchers, no language is added
                    // to this request.
                    accessToken = (getAuthenticationSessionTokenUseCase.build() as? Result.Success)?.data?.accessToken
                }
        ).flowOn(Dispatchers.IO)
}
