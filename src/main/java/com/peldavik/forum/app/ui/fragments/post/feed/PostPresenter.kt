/*
 * Drives a post feed screen by running injected use cases for feed posts, the user's own posts,
 * bookmarked posts, emojis, report categories, reactions and deletion, and passing their results
 * to a nullable view. All list loads share GetPostsObserver, which ties the loading indicator to
 * reset loads. Reaction changes and deletions share PostObserver, which tells them apart by an
 * Outcome tag. The view reference is the only state the observers share; onDestroy clears it and
 * disposes every use case.
 */
package com.peldavik.forum.app.ui.fragments.post.feed

import app.outcome.Outcome
import app.report.ReportCategory
import app.usecase.UseCaseParam
import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.ui.base.BasePresenter
import com.peldavik.forum.data.payload.api.reaction.UpdatePostReactionRequest
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.usecase.bookmark.GetBookmarkPostsUseCase
import com.peldavik.forum.domain.usecase.post.DeletePostUseCase
import com.peldavik.forum.domain.usecase.post.GetMyPostsUseCase
import com.peldavik.forum.domain.usecase.post.GetPostsUseCase
import com.peldavik.forum.domain.usecase.reaction.CreateOrDeletePostReactionUseCase
import com.peldavik.forum.domain.usecase.reaction.GetEmojisUseCase
import com.peldavik.forum.domain.usecase.report.post.GetReportsGameFeedUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class PostPresenter(private var view: PostView.View? = null) : BasePresenter(), PostView.Presenter {

    @Inject
    lateinit var createOrDeletePostReactionUseCase: CreateOrDeletePostReactionUseCase

    @Inject
    lateinit var deletePostUseCase: DeletePostUseCase

    @Inject
    lateinit var getBookmarkPostsUseCase: GetBookmarkPostsUseCase

    @Inject
    lateinit var getEmojisUseCase: GetEmojisUseCase

    @Inject
    lateinit var getMyPostsUseCase: GetMyPostsUseCase

    @Inject
    lateinit var getPostsUseCase: GetPostsUseCase

    @Inject
    lateinit var getReportsGameFeedUseCase: GetReportsGameFeedUseCase

    private var isLoading: Boolean = false
    private var postPage: Int = 1
    private var bookmarkPage: Int = 1

    init {
        // Injection must finish here, before any public method runs, since each of them calls a
        // lateinit use case.
        ForumAppComponent.component.inject(this)
    }

    /**
     * Reports the result of one list load. Only a reset load (isReset true) toggles onLoading, so
     * loading a further page with isReset false updates the list without showing the spinner.
     */
    inner class GetPostsObserver(private val isReset: Boolean) : DisposableObserver<List<Post>>() {

        override fun onStart() {
            if (isReset) view?.onLoading(true)
        }

        override fun onNext(t: List<Post>) {
            // The view gets isReset as well, so it can tell a fresh list from a further page.
            view?.onSuccessGetPost(t, isReset)
        }

        override fun onComplete() {
            if (isReset) view?.onLoading(false)
        }

        override fun onError(e: Throwable) {
            // Hiding the spinner on error, as well as on completion, keeps it from staying visible
            // when a reset load fails.
            if (isReset) view?.onLoading(false)
            view?.onError(defaultError(e))
        }
    }

    // A null emojiId removes the current reaction from the post
    private fun updateReaction(post: Post, emojiId: String? = null) {
        val param = UpdatePostReactionRequest(
            postId = post.id,
            emojiId = emojiId
        )
        createOrDeletePostReactionUseCase.execute(
            PostObserver(Outcome.Completed, post),
            param
        )
    }

    override fun getEmojis(isReset: Boolean) {
        getEmojisUseCase.execute(object : DisposableObserver<List<Emojis>>() {
            override fun onNext(t: List<Emojis>) {
                view?.onSuccessGetEmojis(t)
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {}
        }, Unit)
    }

    /**
     * The search text goes in the payload under the "search" key, and the reset flag goes along as
     * isResetPage.
     */
    override fun getMyBookmarkPost(search: String, isReset: Boolean) {
        val param = UseCaseParam(
            isResetPage = isReset,
            payload = mapOf("search" to search)
        )
        getBookmarkPostsUseCase.execute(
            GetPostsObserver(isReset),
            param
        )
    }

    override fun getMyListPost(isReset: Boolean) {
        val param = UseCaseParam(
            isResetPage = isReset,
            payload = mapOf<String, String>()
        )
        getMyPostsUseCase.execute(GetPostsObserver(isReset), param)
    }

    override fun getPosts(params: Map<String, String>, isReset: Boolean) {
        val param = UseCaseParam(
            isResetPage = isReset,
            payload = params
        )
        // The caller's map is passed as the payload unchanged.
        getPostsUseCase.execute(GetPostsObserver(isReset), param)
    }

    override fun getReportForumCategory() {
        getReportsGameFeedUseCase.execute(object : DisposableObserver<List<ReportCategory>>() {

            override fun onNext(t: List<ReportCategory>) {
                view?.onSuccessGetReportForumCategory(t)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                view?.onError(defaultError(e))
            }
        }, Unit)
    }

    override fun onDestroy() {
        // Clearing view first means any callback that still arrives does nothing, because every
        // callback reaches the view through a null-safe call.
        view = null
        getReportsGameFeedUseCase.dispose()
        getEmojisUseCase.dispose()
        createOrDeletePostReactionUseCase.dispose()
        getMyPostsUseCase.dispose()
        getPostsUseCase.dispose()
        getBookmarkPostsUseCase.dispose()
        deletePostUseCase.dispose()
    }

    override fun deleteReaction(post: Post) {
        // Calling updateReaction without an emoji sends a null emojiId, which is the removal case.
        updateReaction(post)
    }

    override fun onDeletePost(post: Post) {
        // Pending marks this observer as a deletion, so a success goes to onSuccessDeletePost; the
        // post itself is the use case parameter.
        deletePostUseCase.execute(PostObserver(Outcome.Pending, post), post)
    }

    /**
     * Serves both reaction updates (Outcome.Completed) and deletions (Outcome.Pending). The action
     * picks which view callback runs, and post is kept for the error path.
     */
    inner class PostObserver(private val action: Outcome, private val post: Post) :
        DisposableObserver<Post>() {
        override fun onNext(t: Post) {
            if (action == Outcome.Completed) view?.onSuccessUpdatePost(t)
            else if (action == Outcome.Pending) view?.onSuccessDeletePost(t)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            if (action == Outcome.Completed) {
                // For a reaction change, only an error whose defaultError code is 422 reaches the
                // view, as gotoForbiddenPage for that post; any other code ends here.
                if (defaultError(e).code == 422) view?.gotoForbiddenPage(post)
            } else view?.onError(defaultError(e))
        }
    }

    override fun setReaction(post: Post, emojiId: String) {
        updateReaction(post, emojiId)
    }
}
