/*
 * Fetches a video collection after filling the request with the app language and the session
 * token, then runs the repository flow on Dispatchers.IO. Both values are read once, when execute
 * is called. They are written onto the caller's own request object, so any later reuse of that
 * object carries them along.
 */
package video2

import app.config.LanguageCodeUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.request.video.VideoCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import video.VideoRepository

class VideoCollectionFetchingUseCaseImpl @Inject constructor(
    private val repository: VideoRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
) : VideoCollectionFetchingUseCase {
    override var job: Job? = null

    override fun execute(param: VideoCollectionFetchingRequest): Flow<Result<List<VideoData>>> {
        return repository.getVideoCollection(
            param.also {
                // Falls back to English when the app language is unavailable
                val languageCode = getAppLanguageDiscoverUseCase.build()
                it.language = if (languageCode is Result.Success) languageCode.data else "en"
                // Any non-Success token result leaves accessToken null, so the request is sent
                // without a token instead of failing.
                val accessToken =
                    getAuthenticationSessionTokenUseCase.build()
                        .let { if (it is Result.Success) it.data.accessToken else null }
                it.accessToken = accessToken
            },
        ).flowOn(Dispatchers.IO)
    }
}
