/*
 * Drives the friend search screen. Its use cases are injected when it is built, each call runs one
 * of them with a DisposableObserver, and the result goes to the optional view. Two paged lists,
 * friends and incoming requests, share one pair of page counters, so loading one moves the paging
 * position of the other. A refresh always restarts at page 1. Blocking reports failure as well as
 * success, while accept, delete and ignore tell the view only when the use case emits true.
 * onDestroy disposes all six use cases.
 */
package com.peldavik.friend.app.ui.activities.search_friend

import app.format.orZero
import com.peldavik.friend.app.infrastructures.di.components.FriendAppComponent
import com.peldavik.friend.app.ui.base.BasePresenter
import com.peldavik.friend.data.payload.api.block.BlockFriendRequest
import com.peldavik.friend.domain.entity.friends.ListFriends
import com.peldavik.friend.domain.usecase.block.BlockUserUseCase
import com.peldavik.friend.domain.usecase.friends.AcceptFriendRequestUseCase
import com.peldavik.friend.domain.usecase.friends.GetFriendsRequestUseCase
import com.peldavik.friend.domain.usecase.friends.GetMyFriendsUseCase
import com.peldavik.friend.domain.usecase.friends.RejectFriendRequestUseCase
import com.peldavik.friend.domain.usecase.friends.UnfriendUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

/**
 * The view is nullable and every callback goes through a safe call, so with no view the use cases
 * still run and their results are dropped.
 */
class SearchFriendPresenter(private val view: SearchFriendView.View? = null) : BasePresenter(),
    SearchFriendView.Presenter {

    @Inject
    lateinit var getMyFriendsUseCase: GetMyFriendsUseCase

    @Inject
    lateinit var acceptFriendRequestUseCase: AcceptFriendRequestUseCase

    @Inject
    lateinit var rejectFriendRequestUseCase: RejectFriendRequestUseCase

    @Inject
    lateinit var unfriendUseCase: UnfriendUseCase

    @Inject
    lateinit var getFriendsRequestUseCase: GetFriendsRequestUseCase

    @Inject
    lateinit var blockUserUseCase: BlockUserUseCase

    /**
     * Page last loaded and last page reported by the server; getListFriends and
     * getListFriendsRequest both read and overwrite these.
     */
    private var currentPage: Int = 0
    private var lastPage: Int = 0

    init {
        // Injection must finish before any method touches the lateinit use cases, or accessing
        // them throws.
        FriendAppComponent.component.inject(this)
        // With both counters at 1, a non-refresh call before any load finds 1 >= 1 and returns, so
        // the first load has to be a refresh.
        currentPage = 1
        lastPage = 1
    }

    override fun blockUserByPeldavikUserId(peldavikUserId: String) {
        blockUserUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(e: Throwable) {
                // Errors still reach the view, flagged with isError true, before the base
                // presenter's error handling runs.
                view?.onSuccessBlockUserByPeldavikUserId(true,peldavikUserId)
                this@SearchFriendPresenter.onError(e)
            }

            override fun onNext(t: Boolean) {
                // The emitted Boolean is not inspected; any value reports isError false.
                view?.onSuccessBlockUserByPeldavikUserId(false,peldavikUserId)
            }

            override fun onComplete() {

            }
        }, BlockFriendRequest(peldavikUserId))
    }

    override fun getListFriends(isRefresh: Boolean, query: String) {
        if (isRefresh) {
            this.currentPage = 1
        }

        // All pages already loaded
        if (currentPage >= lastPage && !isRefresh) return

        // A refresh sends page 1; otherwise the next page is asked for, e.g. currentPage 2 and
        // lastPage 5 sends page 3. The query always goes as name, even when empty.
        val params = mapOf("page" to (if (isRefresh) currentPage else currentPage + 1).toString(), "name" to query)

        getMyFriendsUseCase.execute(object : DisposableObserver<ListFriends>() {
            override fun onNext(t: ListFriends) {
                // Missing server values become 0; with both at 0 the guard (0 >= 0) blocks further
                // non-refresh loads until a refresh.
                currentPage = t.currentPage ?: 0
                lastPage = t.lastPage ?: 0

                view?.onSuccessGetFriends(isRefresh, t)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                this@SearchFriendPresenter.onError(e)
            }

        }, params)
    }

    /**
     * Shares counters with getListFriends, e.g. after friends reach page 3 of 3, a non-refresh
     * call here returns without loading until a refresh resets the page.
     */
    override fun getListFriendsRequest(isRefresh: Boolean, query: String) {
        if (isRefresh) {
            this.currentPage = 1
        }

        // All pages already loaded
        if (currentPage >= lastPage && !isRefresh) return

        val params = mapOf("page" to (if (isRefresh) currentPage else currentPage + 1).toString(), "name" to query)
        getFriendsRequestUseCase.execute(object : DisposableObserver<ListFriends>() {
            override fun onNext(t: ListFriends) {
                currentPage = t.currentPage.orZero()
                lastPage = t.lastPage.orZero()

                view?.onSuccessGetFriendsRequest(isRefresh, t)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                this@SearchFriendPresenter.onError(e)
            }

        }, params)
    }

    /**
     * Must dispose every injected use case so that pending observers stop after the screen goes
     * away.
     */
    override fun onDestroy() {
        getMyFriendsUseCase.dispose()
        acceptFriendRequestUseCase.dispose()
        rejectFriendRequestUseCase.dispose()
        unfriendUseCase.dispose()
        getFriendsRequestUseCase.dispose()
        blockUserUseCase.dispose()
    }

    override fun acceptFriendRequest(friendRequestId: String) {
        acceptFriendRequestUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                // A false result and an empty completion both leave the view unaware of the
                // outcome.
                if (t) {
                    view?.onSuccessAcceptFriendRequest(friendRequestId)
                }
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                this@SearchFriendPresenter.onError(e)
            }

        }, friendRequestId)
    }

    /**
     * The same dgId is sent to the use case and echoed to the view, which identifies the friend
     * that was removed.
     */
    override fun deleteFriend(dgId: String) {
        unfriendUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                if (t) {
                    view?.onSuccessDeleteFriend(dgId)
                }
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                this@SearchFriendPresenter.onError(e)
            }

        }, dgId)
    }

    override fun ignoreFriendRequest(friendRequestId: String) {
        rejectFriendRequestUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                if (t) {
                    view?.onSuccessIgnoreFriendRequest(friendRequestId)
                }
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                this@SearchFriendPresenter.onError(e)
            }

        }, friendRequestId)
    }
}
