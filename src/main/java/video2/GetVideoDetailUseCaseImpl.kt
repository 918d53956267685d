/*
 * Builds a video detail result by chaining three fetches: the video, then its info, then its
 * bookmark status, each started from the previous stage's emission. Info and bookmark results are
 * written into the same VideoData object, and the original Success wrapper is passed on. A failed
 * info or bookmark fetch still emits the video unchanged. Because every stage uses flatMapLatest,
 * a new upstream emission cancels the pending work for the previous one. The chain runs on the
 * injected dispatcher through flowOn.
 */
package video2

import app.result.Result
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.request.video.VideoFetchingRequest
import id.co.obrolia.domain.model.request.video.bookmark.VideoBookmarkStatusFetchingRequest
import id.co.obrolia.domain.model.request.video.info.VideoInfoFetchinRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetVideoDetailUseCaseImpl @Inject constructor(
    private val getVideoUseCase: VideoFetching,
    private val getVideoInfoUseCase: VideoInfoFetching,
    private val getVideoBookmarkStatusUseCase: VideoBookmarkStatusFetchingUseCase,
    private val dispatcher: CoroutineDispatcher
) : VideoFetchingUseCase {
    override var job: Job? = null

    override fun execute(param: VideoFetchingRequest): Flow<Result<VideoData>> {
        // Execute initial getVideoDetail request
        return getVideoUseCase.execute(param).flatMapLatest {
            if (it is Result.Success) {
                val data = it.data

                // Add the Info Data if it's success
                getVideoInfoUseCase.execute(
                    VideoInfoFetchinRequest(
                        id = data.id!!
                    )
                ).flatMapLatest { infoResult ->
                    if (infoResult is Result.Success) {
                        flow<Result.Success<VideoData>> {
                            // Setting info on the shared data object lets the emitted wrapper
                            // carry it without building a new Result.
                            data.info = infoResult.data
                            emit(it)
                        }
                    } else {
                        flow<Result.Success<VideoData>> {
                            emit(it)
                        }
                    }
                }.flatMapLatest { videoResult ->
                    // Add bookmarked status
                    getVideoBookmarkStatusUseCase.execute(
                        VideoBookmarkStatusFetchingRequest(
                            id = videoResult.data.id!!
                        )
                    ).flatMapLatest { bookmarkStatusResult ->
                        if (bookmarkStatusResult is Result.Success) {
                            // Only a true status is written. A false status leaves isBookmarked at
                            // whatever value the video fetch gave it.
                            if (bookmarkStatusResult.data) {
                                flow {
                                    videoResult.data.isBookmarked = bookmarkStatusResult.data
                                    emit(videoResult)
                                }
                            } else {
                                flow {
                                    emit(videoResult)
                                }
                            }
                        } else {
                            flow {
                                emit(videoResult)
                            }
                        }
                    }
                }
            } else {
                // A non-success video result skips both the info and bookmark calls and is emitted
                // as it is.
                flow {
                    emit(it)
                }
            }
        }.flowOn(dispatcher)
    }
}
