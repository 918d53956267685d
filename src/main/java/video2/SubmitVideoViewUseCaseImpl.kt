/*
 * Submits a video view through the repository and, once the submit succeeds, fetches that video's
 * info to return inside VideoViewData. The request is mutated first: its access token comes from
 * the authentication use case (null on failure) and its language from the language use case ("en"
 * on failure). Every value the returned flow emits is a Result.Success, and a failed submit or
 * info fetch produces an empty VideoViewData. The upstream chain runs on Dispatchers.IO.
 */
package video2

import authentication.usecase.AuthenticationTokenFetcher
import app.config.LanguageCodeUseCase
import id.co.obrolia.domain.model.entity.video.view.VideoViewData
import id.co.obrolia.domain.model.request.video.VideoViewSubmittingRequest
import id.co.obrolia.domain.model.request.video.info.VideoInfoFetchinRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.result.Result
import video.VideoRepository

class SubmitVideoViewUseCaseImpl @Inject constructor(
    private val repository: VideoRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val getVideoInfoUseCase: VideoInfoFetching,
) : VideoViewSubmitting {
    override var job: Job? = null

    override fun execute(param: VideoViewSubmittingRequest): Flow<Result<VideoViewData>> {
        // Token and language are read once when execute is called, not each time the returned flow
        // is collected.
        return getAuthenticationSessionTokenUseCase.build().let { token ->
            param.accessToken = if (token is Result.Success) token.data.accessToken else null
            getAppLanguageDiscoverUseCase.build().let { language ->
                param.language = if (language is Result.Success) language.data else "en"
                // flatMapLatest cancels an unfinished info fetch if the repository emits another
                // result.
                repository.submitVideoView(param).flatMapLatest { result ->
                    if (result is Result.Success) {
                        // The info request carries only the video id, not the token or language
                        // set above.
                        getVideoInfoUseCase.execute(
                            VideoInfoFetchinRequest(
                                id = param.id
                            )
                        ).flatMapLatest { info ->
                            if (info is Result.Success) {
                                flow {
                                    emit(Result.Success(VideoViewData(info = info.data)))
                                }
                            } else {
                                // A failed info fetch still reports success, just without info,
                                // like a failed submit below.
                                flow {
                                    emit(Result.Success(VideoViewData()))
                                }
                            }
                        }
                    } else {
                        flow {
                            emit(Result.Success(VideoViewData()))
                        }
                    }
                }.flowOn(Dispatchers.IO)
            }
        }
    }
}
