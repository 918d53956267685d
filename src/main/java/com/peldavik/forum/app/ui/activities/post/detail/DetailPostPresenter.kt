/*
 * Presents the post detail screen by turning each view request into a call on one injected use
 * case. That use case's observer passes the emitted item to the matching view callback, or maps
 * any error through defaultError to view.onError. The use cases are injected in init. The view
 * reference is kept until onDestroy clears it, and after that results are dropped by the null-safe
 * calls. Comment paging and the emoji retry keep state across calls.
 */
package com.peldavik.forum.app.ui.activities.post.detail

import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.ui.base.BasePresenter
import com.peldavik.forum.data.payload.api.reaction.UpdatePostReactionRequest
import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.usecase.comment.CreateCommentUseCase
import com.peldavik.forum.domain.usecase.comment.DeleteCommentUseCase
import com.peldavik.forum.domain.usecase.comment.GetCommentsUseCase
import com.peldavik.forum.domain.usecase.post.DeletePostUseCase
import com.peldavik.forum.domain.usecase.post.GetPostUseCase
import com.peldavik.forum.domain.usecase.reaction.CreateOrDeletePostReactionUseCase
import com.peldavik.forum.domain.usecase.reaction.GetEmojisUseCase

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class DetailPostPresenter(private var view: DetailView.View? = null) : BasePresenter(),
  DetailView.Presenter {
  companion object {
    const val QUERY_PARAMS_POST_ID = "post_id"
  }

  /**
   * Next comment page to request, starting at 1; -1 means an empty page came back and no more
   * pages are fetched.
   */
  private var commentPage = 1
  /**
   * True from an observer's onStart until its onComplete or onError, so a second onGetCommentsPost
   * during a load does nothing.
   */
  private var isLoading = false
  /**
   * Set when a failed emoji fetch has been retried once; cleared when emojis arrive.
   */
  private var emojisRetried = false

  @Inject
  lateinit var getCommentsUseCase: GetCommentsUseCase

  @Inject
  lateinit var createCommentUseCase: CreateCommentUseCase

  @Inject
  lateinit var deleteCommentUseCase: DeleteCommentUseCase

  @Inject
  lateinit var getPostUseCase: GetPostUseCase

  @Inject
  lateinit var deletePostUseCase: DeletePostUseCase

  @Inject
  lateinit var getEmojisUseCase: GetEmojisUseCase

  @Inject
  lateinit var createOrDeletePostReactionUseCase: CreateOrDeletePostReactionUseCase

  init {
    ForumAppComponent.component.inject(this)
  }

  /**
   * Shared by setReaction and deleteReaction: deleteReaction sends a null emojiId and setReaction
   * passes the chosen id. The returned Post goes to onSuccessUpdateReaction.
   */
  private fun updateReaction(post: Post, emojiId: String? = null) {
    val request = UpdatePostReactionRequest(postId = post.id, emojiId = emojiId)
    createOrDeletePostReactionUseCase.execute(object : DisposableObserver<Post>() {
      override fun onNext(t: Post) {
        view?.onSuccessUpdateReaction(t)
      }

      override fun onComplete() {
      }

      override fun onError(e: Throwable) {
        view?.onError(defaultError(e))
      }
    }, request)
  }

  override fun getEmojis() {
    getEmojisUseCase.execute(object : DisposableObserver<List<Emojis>>() {
      override fun onError(e: Throwable) {
        // The first failure starts exactly one more fetch, and the error is still shown. A second
        // failure does not refetch, and only a success re-arms the retry.
        if (!emojisRetried) {
          emojisRetried = true
          getEmojis()
        }
        view?.onError(defaultError(e))
      }

      override fun onNext(t: List<Emojis>) {
        emojisRetried = false
        view?.onSuccessGetEmojis(t)
      }

      override fun onComplete() {
      }
    }, Unit)
  }

  /**
   * Clearing view first turns any later observer callback into a no-op through the view?. calls,
   * before each use case is disposed.
   */
  override fun onDestroy() {
    view = null
    getCommentsUseCase.dispose()
    createCommentUseCase.dispose()
    deleteCommentUseCase.dispose()
    getPostUseCase.dispose()
    deletePostUseCase.dispose()
    getEmojisUseCase.dispose()
    createOrDeletePostReactionUseCase.dispose()
  }

  override fun onGetCommentsPost(postId: String) {
    // Example: pages 1 and 2 return items, so commentPage becomes 3. Page 3 returns an empty list,
    // so commentPage becomes -1 and later calls skip the request. The query map holds page and
    // post_id as strings.
    if (commentPage != -1 && !isLoading) {
      val map = mutableMapOf("page" to "$commentPage")
      map[QUERY_PARAMS_POST_ID] = postId
      getCommentsUseCase.execute(object : DisposableObserver<List<Comment>>() {
        override fun onNext(list: List<Comment>) {
          commentPage = if (list.isNotEmpty()) {
            commentPage.plus(1)
          } else {
            -1
          }

          view?.onSuccessGetComments(list)
        }

        override fun onComplete() {
          isLoading = false
        }

        override fun onError(e: Throwable) {
          isLoading = false
          view?.onError(defaultError(e))
        }

        // onStart runs on subscription, before any onNext, so it is where the loading guard is
        // raised.
        override fun onStart() {
          isLoading = true
        }
      }, map)
    }
  }

  override fun deleteReaction(post: Post) {
    updateReaction(post)
  }

  override fun onCreateCommentPost(
    postId: String,
    content: String,
    media: List<com.peldavik.forum.domain.entity.common.Media>
  ) {
    // needLoginObroLia receives two blocks: one reports an Error with code 0 and text Need Login
    // to the view, and the other builds the CreateComment request and executes it.
    needLoginObroLia({
      view?.onError(
        com.peldavik.forum.domain.entity.common.Error(
          0,
          "Need Login"
        )
      )
    }) {
      CreateCommentUseCase.CreateComment(postId, content, media).also {
        createCommentUseCase.execute(object : DisposableObserver<Comment>() {
          override fun onNext(t: Comment) {
            view?.onSuccessCreateComment(t)
          }

          override fun onComplete() {
          }

          override fun onError(e: Throwable) {
            view?.onError(defaultError(e))
          }
        }, it)
      }
    }
  }

  override fun onDeleteCommentPost(commentId: String) {
    deleteCommentUseCase.execute(object : DisposableObserver<Boolean>() {
      // The Boolean result is not inspected; any emission reports the requested commentId as
      // deleted.
      override fun onNext(t: Boolean) {
        view?.onSuccessDeleteComment(commentId)
      }

      override fun onComplete() {
      }

      override fun onError(e: Throwable) {
        view?.onError(defaultError(e))
      }
    }, commentId)
  }

  override fun onDeletePost(post: Post) {
    deletePostUseCase.execute(object : DisposableObserver<Post>() {
      override fun onNext(t: Post) {
        view?.onSuccessDeletePost(t)
      }

      override fun onComplete() {
      }

      override fun onError(e: Throwable) {
        view?.onError(defaultError(e))
      }
    }, post)
  }

  override fun onGetDetailPost(postId: String) {
    getPostUseCase.execute(object : DisposableObserver<Post>() {
      override fun onNext(t: Post) {
        view?.onSuccessGetDetailPost(t)
      }

      override fun onComplete() {
      }

      override fun onError(e: Throwable) {
        view?.onError(defaultError(e))
      }
    }, postId)
  }

  override fun setReaction(post: Post, emojiId: String) {
    updateReaction(post, emojiId)
  }

}
