/*
 * Bookmarks a video by stamping the caller's request with the session token and app language and
 * passing it to the repository's add-bookmark call; upstream work runs on the IO dispatcher.
 */
package video2

import app.config.LanguageCodeUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.video.bookmark.VideoBookmarkSubmittingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import video.VideoRepository
import javax.inject.Inject

class VideoBookmarkSubmitterImpl @Inject constructor(
    private val repository: VideoRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
): VideoBookmarkSubmitting {

    override var job: Job? = null

    override fun execute(param: VideoBookmarkSubmittingRequest) =
        repository.addVideoBookmark(
                param.apply {
                    // Any non-success token result leaves accessToken null instead of failing.
                    accessToken = (getAuthenticationSessionTokenUseCase.build() as? Result.Success)?.data?.accessToken
                    // A failed or null language lookup falls back to "en".
                    language = (getAppLanguageDiscoverUseCase.build() as? Result.Success)?.data ?: "en"
                }
        ).flowOn(Dispatchers.IO)
}
