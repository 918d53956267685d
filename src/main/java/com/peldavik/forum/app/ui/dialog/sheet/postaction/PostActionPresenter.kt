/*
 * Backs the post-action sheet: each presenter call starts one asynchronous request and reports the
 * result to the optional view. Bookmark, unbookmark and block-status requests go through injected
 * use cases, which are given an observer. Friend status and friend-request actions go through
 * FriendCore, run on the io scheduler, deliver on the main thread and collect their subscriptions
 * in the shared CompositeDisposable. On failure, the base presenter's onError runs first, then the
 * view's onError with a default error, then an action-specific failure callback where the view has
 * one.
 */
package com.peldavik.forum.app.ui.dialog.sheet.postaction

import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.ui.base.BasePresenter
import com.peldavik.forum.data.payload.api.block.BlockUserRequest
import com.peldavik.forum.domain.usecase.block.GetBlockUserStatusUseCase
import com.peldavik.forum.domain.usecase.bookmark.BookmarkPostUseCase
import com.peldavik.forum.domain.usecase.bookmark.UnBookmarkPostUseCase
import com.peldavik.friend.FriendCore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PostActionPresenter(
    private val view: PostActionView.View? = null
) : BasePresenter(), PostActionView.Presenter {

    @Inject
    lateinit var bookmarkPostUseCase: BookmarkPostUseCase

    @Inject
    lateinit var unBookmarkPostUseCase: UnBookmarkPostUseCase

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var getBlockUserStatusUseCase: GetBlockUserStatusUseCase

    /**
     * Runs during construction, so all lateinit fields are set before any presenter method can use
     * them.
     */
    init {
        ForumAppComponent.component.inject(this)
    }

    /**
     * The view is told only on success; a failure reaches it through onError alone, with no
     * block-specific failure callback.
     */
    override fun checkBlockedUser(peldavikUserId: String) {
        getBlockUserStatusUseCase.execute(
            object : DisposableObserver<Boolean>() {
                override fun onNext(blocked: Boolean) {
                    view?.onSuccessCheckBlockedUser(blocked)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    this@PostActionPresenter.onError(e)
                    view?.onError(defaultError(e))
                }

            }, BlockUserRequest(peldavikUserId)
        )
    }

    /**
     * Sends the Friends entity from FriendCore to the view; the failure path also calls
     * onFailedGetStatusFriend so the view can clear any friend-status UI.
     */
    override fun getStatusFriend(dgId: String) {
        FriendCore.instance.checkStatusFriendRequest(
            dgId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onSuccessGetStatusFriend(it)
            }, {
                onError(it)
                view?.onError(defaultError(it))
                view?.onFailedGetStatusFriend()
            }).addTo(compositeDisposable)
    }

    override fun ignoreFriendRequest(friendRequestId: String) {
        FriendCore.instance.ignoreFriendRequest(
            friendRequestId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onSuccessIgnoreFriendRequest()
            }, {
                onError(it)
                view?.onError(defaultError(it))
                view?.onFailedIgnoreFriendRequest()
            }).addTo(compositeDisposable)
    }

    override fun acceptFriendRequest(friendRequestId: String) {
        FriendCore.instance.acceptFriendRequest(
            friendRequestId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onSuccessAcceptFriendRequest()
            }, {
                onError(it)
                view?.onError(defaultError(it))
                view?.onFailedAcceptFriendRequest()
            }).addTo(compositeDisposable)
    }

    override fun sendFriendRequest(dgId: String) {
        FriendCore.instance.sendFriendRequest(
            dgId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onSuccessSendFriendRequest()
            }, {
                onError(it)
                view?.onError(defaultError(it))
                view?.onFailedSendFriendRequest()
            }).addTo(compositeDisposable)
    }

    /**
     * The Boolean from the use case is ignored, and any onNext counts as success; a stream that
     * completes without emitting calls neither callback.
     */
    override fun onBookmarkPost(postId: String) {
        bookmarkPostUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                view?.onSuccessBookmarkPost()
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                this@PostActionPresenter.onError(e)
                view?.onError(defaultError(e))
                view?.onFailedBookmarkPost()
            }

        }, postId)
    }

    override fun onDeletePost(postId: String) {
    }

    /**
     * Mirrors onBookmarkPost with the unbookmark use case and its own success and failure
     * callbacks.
     */
    override fun onUnBookmarkPost(postId: String) {
        unBookmarkPostUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                view?.onSuccessUnBookmarkPost()
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                this@PostActionPresenter.onError(e)
                view?.onError(defaultError(e))
                view?.onFailedUnBookmarkPost()
            }

        }, postId)
    }

    /**
     * Ends both kinds of work: the CompositeDisposable cancels the FriendCore subscriptions, and
     * each use case is disposed separately because its observers are never added to the composite.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        bookmarkPostUseCase.dispose()
        unBookmarkPostUseCase.dispose()
        getBlockUserStatusUseCase.dispose()
    }
}
