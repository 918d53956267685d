/*
 * Updates a post after making sure each media item has a link. Items without one are uploaded
 * through UploadMediaUseCase and take the returned link, while linked items pass through. The
 * collected media then replace the post's list, and the post goes to the repository. Each media
 * state change is reported to the request's listener.
 */
package com.peldavik.forum.domain.usecase.post

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.data.payload.api.post.UpdatePostRequest
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.repository.PostRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import java.util.Objects
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdatePostUseCase @Inject constructor(
  private val uploadMediaUseCase: UploadMediaUseCase,
  private val repository: PostRepository,
  compositeDisposable: CompositeDisposable,
  threadExecutor: ThreadExecutor,
  postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Post, UpdatePostRequest>(compositeDisposable, threadExecutor, postThreadExecutor) {

  override fun build(param: UpdatePostRequest): Observable<Post> {
    // A null post throws with this message when the Observable is built.
    val post: Post = Objects.requireNonNull<Post>(param.post, "Failed update post, Post data is empty")

    return Observable.fromIterable(post.media)
      .flatMap { media ->
        if (media.linkMedia.isNullOrBlank()) {
          uploadMediaUseCase.build(
            UploadMediaUseCase.UploadMedia(
              media.file!!,
              post.gameInfo.slug.orEmpty(),
              object : UploadMediaUseCase.OnProgressListener {
                override fun onProgress(progress: Long) {
                  media.isUploading = true
                  media.countProgress = progress.toFloat()
                  param.listener.onUpdateMedia(media)
                }
              }
            )
          )
            .doOnError {
              media.isUploading = false
              media.countProgress = 0f
              param.listener.onUpdateMedia(media)
            }
            .map {
              // The string emitted by the upload becomes this media's link.
              media.linkMedia = it
              param.listener.onUpdateMedia(media)

              return@map media
            }
        } else {
          // Already-linked media is marked uploading with progress 100; GIF items are not reported
          // to the listener.
          media.isUploading = true
          media.countProgress = 100F
          if (!media.isGif) {
            param.listener.onUpdateMedia(media)
          }

          return@flatMap Observable.just(media)
        }
      }
      .toList()
      .map {
        // The post's own list is cleared and refilled, so the same post object is what gets sent
        // on.
        post.media.clear()
        post.media.addAll(it)

        return@map post
      }
      .toObservable()
      .flatMap { post ->
        repository.updatePost(
          post.apply {
            // Whitespace-only content is sent as an empty string.
            if (this.content.isBlank()) {
              this.content = ""
            }
          }
        ).toObservable()
      }
  }

  /**
   * Receives a media item each time its upload flag, progress or link changes.
   */
  interface OnUpdatePostListener {

    fun onUpdateMedia(media: Media)
  }
}
