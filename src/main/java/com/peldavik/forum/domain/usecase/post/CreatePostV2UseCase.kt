/*
 * Creates a post only after every media item has a link. Items without a link are uploaded through
 * UploadMediaUseCase, with progress, failure and the final link reported to the request's
 * listener. Items that already have a link are marked complete at once. The results are put back
 * into post.media in their original order, blank content becomes an empty string, and the post
 * goes to the repository.
 */
package com.peldavik.forum.domain.usecase.post

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.data.payload.api.post.CreatePostRequest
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
import app.format.StringUtils2

@Singleton
class CreatePostV2UseCase @Inject constructor(
    private val uploadMediaUseCase: UploadMediaUseCase,
    private val repository: PostRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Post, CreatePostRequest>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {
    override fun build(param: CreatePostRequest): Observable<Post> {
        // A null post throws at build time with this message, before any upload starts.
        val post: Post = Objects.requireNonNull<Post>(param.post, "Failed update post, Post data is empty")
        return Observable.fromIterable(post.media)
            .concatMapEager {
                // An empty linkMedia decides whether the item must be uploaded first.
                if (StringUtils2.isEmpty(it.linkMedia)) {
                    // it.file!! throws when an item has neither link nor file. A null game slug is
                    // sent as an empty string.
                    val uploadMedia = UploadMediaUseCase.UploadMedia(media = it.file!!,
                        post.gameInfo.slug.orEmpty(),
                        object : UploadMediaUseCase.OnProgressListener {
                            override fun onProgress(progress: Long) {
                                it.isUploading = true
                                it.countProgress = progress.toFloat()
                                param.listener.onUpdateMedia(it)
                            }
                        })
                    // On upload failure the item's progress is reset and the listener told. The
                    // error then still ends the chain, so no post is created.
                    uploadMediaUseCase.build(uploadMedia)
                        .doOnError { _ ->
                            it.isUploading = false
                            it.countProgress = 0f
                            param.listener.onUpdateMedia(it)
                        }
                        .map { string ->
                            it.linkMedia = string
                            param.listener.onUpdateMedia(it)
                            it
                        }
                } else {
                    it.isUploading = true
                    it.countProgress = 100f
                    // Linked GIF items are marked done without a listener callback.
                    if (!it.isGif) {
                        param.listener.onUpdateMedia(it)
                    }
                    Observable.just(it)
                }
            }
            .toList()
            .map {
                // concatMapEager emits results in the original order. Clearing first keeps items
                // from being added twice.
                post.media.clear()
                post.media.addAll(it)
                post
            }
            .toObservable()
            .flatMap { post ->
                if (post.content.isBlank()) {
                    // Content that is only whitespace is sent as an empty string.
                    post.content = ""
                }
                repository.createPost(post).toObservable()
            }
    }

    interface OnCreatePostListener {
        fun onUpdateMedia(media: Media)
    }
}
