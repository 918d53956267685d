/*
 * Creates a post from a game id, content and media. It builds a Post entity with default values
 * and sends it to the repository, which returns the stored Post.
 */
package com.peldavik.forum.domain.usecase.post

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.game.Game
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.repository.PostRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreatePostUseCase @Inject constructor(
    private val repository: PostRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Post, CreatePostUseCase.CreatePost>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {
    /**
     * param.media is copied with toMutableList, so the repository's changes to the post's media
     * list do not reach the caller's list.
     */
    override fun build(param: CreatePost): Observable<Post> {
        // The new post starts with an empty id, game name and link, no creation date, and with
        // isPinned and isBookmarked false. Only gameId, content and media come from the param.
        val post = Post(
            "",
            Game(param.gameId, ""),
            content = param.content,
            media = param.media.toMutableList(),
            isBookmarked = false,
            isPinned = false,
            linkPost = ""
        )
        // Whatever Post the repository returns is emitted, not the local object built above.
        return repository.createPost(post).toObservable()
    }

    interface OnCreatePostListener {
        fun onUpdateMedia(media: Media)
    }

    /**
     * gameId is an Int that becomes the Game's id. The Game's name is always left empty by build.
     */
    data class CreatePost(
        val gameId: Int,
        val content: String,
        val media: List<Media>
    )
}
