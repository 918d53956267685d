/*
 * Checks a batch of picked media against posting limits and returns one error kind together with
 * the media that may still be attached. build adds the picked items to the slots already used and
 * checks the total against a cap of four. It then runs separate filters for over-long videos, bad
 * extensions, oversized images and oversized videos, and picks the first case that matches in a
 * fixed order. The image size, video size and video duration limits are read from
 * GameFeedConfigPref on every check. Video durations are read from each file through the Context.
 */
package com.peldavik.forum.domain.usecase.post

import android.content.Context
import android.net.Uri
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref
import com.peldavik.forum.app.misc.FileUtils
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.error.ErrorAttachmentMedia
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import app.ui.getMediaDuration
import app.format.megabytesToBytes
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ValidateMediaAttachmentUseCase @Inject constructor(
    private val gameFeedConfigPref: GameFeedConfigPref,
    private val context: Context,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor,
) : ObservableUseCase<Pair<ErrorAttachmentMedia, List<Media>>, Pair<List<Media>, Int>>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor,
) {

    /**
     * param.first is the newly picked media and param.second the slots already used; for example 2
     * used plus 3 picked gives 5, which exceeds the cap of four.
     */
    override fun build(param: Pair<List<Media>, Int>): Observable<Pair<ErrorAttachmentMedia, List<Media>>> {
        val maxLimitIsExceeded = param.second + param.first.size > 4
        return Observable.just(param.first)
            .map {
                // A single GIF is returned unchanged with no error, skipping the cap and every
                // filter below.
                if (it.size == 1 && it[0].isGif) return@map ErrorAttachmentMedia.None to it

                val maxDurationMedia = filterMaxDurationMedia(it)
                val missFormattedMedia = filterMissFormattedMedia(it)
                val maxSizeMediaImage = filterMaxSizeMediaImage(it)
                val maxSizeMediaVideo = filterMaxSizeMediaVideo(it)

                // Branches are tried top to bottom, so the cap error wins over all others and
                // combined cases must come before their single-type cases; e.g. an oversized png
                // plus a correctly named video past the duration limit gives AttachmentErrorLimit,
                // not ImageErrorLimit.
                when {
                    maxLimitIsExceeded -> ErrorAttachmentMedia.MaxLimitPostMedia
                    maxSizeMediaImage.isImageList() && maxDurationMedia.isVideoList() && missFormattedMedia.isEmpty() -> {
                        ErrorAttachmentMedia.AttachmentErrorLimit(gameFeedConfigPref.getImageLimitSize())
                    }
                    maxSizeMediaImage.isImageList() && missFormattedMedia.isEmpty() -> {
                        ErrorAttachmentMedia.ImageErrorLimit
                    }
                    // Reached for any bad extension when no item among the misformatted ones is
                    // typed video; size and duration findings are then not reported separately.
                    missFormattedMedia.isImageList() -> {
                        ErrorAttachmentMedia.ImageErrorLimitAndFileType
                    }
                    maxDurationMedia.isVideoList() && missFormattedMedia.isEmpty() -> ErrorAttachmentMedia.VideoErrorLimit(
                        gameFeedConfigPref.getVideoLimitDuration()
                    )
                    maxSizeMediaVideo.isVideoList() && missFormattedMedia.isEmpty() -> {
                        ErrorAttachmentMedia.VideoErrorLimitFileSize
                    }
                    missFormattedMedia.isVideoList() -> {
                        ErrorAttachmentMedia.VideoErrorLimitAndFileType(gameFeedConfigPref.getVideoLimitDuration())
                    }
                    missFormattedMedia.isImageOrVideoList() -> {
                        ErrorAttachmentMedia.AttachmentErrorLimitAndFileType(gameFeedConfigPref.getImageLimitSize())
                    }
                    else -> ErrorAttachmentMedia.None
                } to if (maxLimitIsExceeded) {
                    eliminationNotAllowedMedia(it).take(4 - param.second)
                } else {
                    eliminationNotAllowedMedia(it)
                }
            }
    }

    // Drops media without a file, images over the size limit or with an invalid extension,
    // and videos with no duration, over the duration limit or with an invalid extension
    private fun eliminationNotAllowedMedia(mediaList: List<Media>): List<Media> {
        return mediaList.filter { it.file != null }
            .filter {
                // Every item not flagged as an image is checked as a video.
                if (it.isImage) {
                    !FileUtils.isMaxSizeFile(
                        it.file!!,
                        gameFeedConfigPref.getImageLimitSize().megabytesToBytes
                    ) && !FileUtils.isNotValidExtensionFile(
                        it.file,
                        "jpeg", "jpg", "png"
                    )
                } else {
                    val duration = context.getMediaDuration(Uri.fromFile(it.file!!))

                    // A duration of exactly 0 rejects the video, while a null duration is treated
                    // as 0 only in the limit comparison, so it passes that check.
                    if (duration == 0) return@filter false
                    if ((duration ?: 0) > gameFeedConfigPref.getVideoLimitDuration()) return@filter false

                    !FileUtils.isNotValidExtensionFile(it.file!!, "mp4", "webm", "qt", "mov")
                }
            }
    }

    /**
     * Requires a non-null file on every item; anything not flagged as an image is checked against
     * the video extensions.
     */
    private fun filterMissFormattedMedia(mediaList: List<Media>): List<Media> {
        return mediaList.filter {
            if (it.isImage) {
                FileUtils.isNotValidExtensionFile(it.file!!, "jpeg", "jpg", "png")
            } else {
                FileUtils.isNotValidExtensionFile(it.file!!, "mp4", "webm", "qt", "mov")
            }
        }
    }

    /**
     * Only videos whose duration reads as exactly 0 are measured against the video size limit;
     * videos with any other duration, including null, never land here.
     */
    private fun filterMaxSizeMediaVideo(mediaList: List<Media>): List<Media> {
        return mediaList.filter { it.isVideo && context.getMediaDuration(Uri.fromFile(it.file!!)) == 0 }
            .filter { FileUtils.isMaxSizeFile(it.file!!, gameFeedConfigPref.getVideoLimitSize().megabytesToBytes) }
    }

    private fun filterMaxSizeMediaImage(mediaList: List<Media>): List<Media> {
        return mediaList.filter { it.isImage }
            .filter {
                FileUtils.isMaxSizeFile(it.file!!, gameFeedConfigPref.getImageLimitSize().megabytesToBytes)
            }
    }

    private fun filterMaxDurationMedia(mediaList: List<Media>): List<Media> {
        return mediaList.filter { it.isVideo }
            .filter {
                val duration = context.getMediaDuration(Uri.fromFile(it.file!!))
                // Zero and null durations are both excluded, so only a known duration above the
                // limit counts.
                duration != 0 && (duration ?: 0) > gameFeedConfigPref.getVideoLimitDuration()
            }
    }

    private fun List<Media>.isImageAndVideoList(): Boolean {
        return filter {
            it.type!!.equals(it.imageType, true) && it.type!!.equals(it.videoType, true)
        }.isNotEmpty()
    }

    /**
     * True when any item's type matches its own imageType or videoType, ignoring case.
     */
    private fun List<Media>.isImageOrVideoList(): Boolean {
        return filter {
            it.type!!.equals(it.imageType, true) || it.type!!.equals(it.videoType, true)
        }.isNotEmpty()
    }

    /**
     * An empty list is false; otherwise true unless some item's type is "video", so types other
     * than image and video still count, e.g. an image plus a gif gives true.
     */
    private fun List<Media>.isImageList(): Boolean {
        if (isEmpty()) return false
        return !any { it.type!!.equals("video", true) }
    }

    private fun List<Media>.isVideoList(): Boolean {
        // Mirrors isImageList: empty is false, and any item typed "image" makes it false.
        if (isEmpty()) return false
        return !any { it.type!!.equals("image", true) }
    }
}
