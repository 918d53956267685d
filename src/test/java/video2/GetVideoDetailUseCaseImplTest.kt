package video2

import app.result.Result
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.entity.video.info.VideoInfoData
import id.co.obrolia.domain.model.request.video.VideoFetchingRequest
import id.co.obrolia.domain.model.request.video.bookmark.VideoBookmarkStatusFetchingRequest
import id.co.obrolia.domain.model.request.video.info.VideoInfoFetchinRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GetVideoDetailUseCaseImplTest {

    private fun detail(info: Result<VideoInfoData>, bookmarked: Result<Boolean>): Result<VideoData> = runBlocking {
        val video = object : VideoFetching {
            override var job: Job? = null
            override fun execute(param: VideoFetchingRequest): Flow<Result<VideoData>> =
                flowOf(Result.Success(VideoData(slug = param.slug, title = "Finals recap", id = "v-1")))
        }
        val infos = object : VideoInfoFetching {
            override var job: Job? = null
            override fun execute(param: VideoInfoFetchinRequest): Flow<Result<VideoInfoData>> = flowOf(info)
        }
        val bookmarks = object : VideoBookmarkStatusFetchingUseCase {
            override var job: Job? = null
            override fun execute(param: VideoBookmarkStatusFetchingRequest): Flow<Result<Boolean>> = flowOf(bookmarked)
        }
        GetVideoDetailUseCaseImpl(video, infos, bookmarks, Dispatchers.Unconfined)
            .execute(VideoFetchingRequest(slug = "finals-recap"))
            .single()
    }

    @Test
    fun theVideoComesWithItsInfoAndBookmark() {
        val result = detail(Result.Success(VideoInfoData(viewCount = 1200, likeCount = 80)), Result.Success(true))

        val video = (result as Result.Success).data
        assertEquals("finals-recap", video.slug)
        assertEquals(1200L, video.info!!.viewCount)
        assertTrue(video.isBookmarked)
    }

    @Test
    fun failedLookupsStillGiveTheVideo() {
        val result = detail(Result.Error("no info"), Result.Failure(IllegalStateException("offline")))

        val video = (result as Result.Success).data
        assertNull(video.info)
        assertFalse(video.isBookmarked)
    }
}
