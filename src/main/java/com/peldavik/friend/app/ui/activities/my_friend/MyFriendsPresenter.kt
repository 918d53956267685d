/*
 * Runs friend-list, friend-request and block actions through injected use cases, each with its own
 * DisposableObserver, and sends results to whichever of three optional views this presenter was
 * built with. The use cases are filled in by the static component during construction, so any
 * public method can be called right after the constructor returns. Most failures go to the base
 * onError first, then to both view and profileFriendView as a defaultError message. The only state
 * shared between calls is isLoading, which guards getListFriends alone. onDestroy releases every
 * use case at the end of the screen's life.
 */
package com.peldavik.friend.app.ui.activities.my_friend

import com.peldavik.friend.app.infrastructures.di.components.FriendAppComponent
import com.peldavik.friend.app.ui.base.BasePresenter
import com.peldavik.friend.data.payload.api.block.BlockFriendRequest
import com.peldavik.friend.data.payload.api.friends.SendFriendsRequest
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import com.peldavik.friend.domain.usecase.block.BlockUserUseCase
import com.peldavik.friend.domain.usecase.block.CheckBlockUserUseCase
import com.peldavik.friend.domain.usecase.block.UnBlockUserUseCase
import com.peldavik.friend.domain.usecase.friends.AcceptFriendRequestUseCase
import com.peldavik.friend.domain.usecase.friends.DeleteCountFriendRequestUseCase
import com.peldavik.friend.domain.usecase.friends.GetCountFriendRequestUseCase
import com.peldavik.friend.domain.usecase.friends.GetFriendStatusUseCase
import com.peldavik.friend.domain.usecase.friends.GetFriendsRequestUseCase
import com.peldavik.friend.domain.usecase.friends.GetMyFriendsUseCase
import com.peldavik.friend.domain.usecase.friends.RejectFriendRequestUseCase
import com.peldavik.friend.domain.usecase.friends.SendFriendRequestUseCase
import com.peldavik.friend.domain.usecase.friends.UnfriendUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

/**
 * All three views default to null, so a screen passes only the one it implements. Every callback
 * reaches a view through ?., which means views that were not supplied are skipped without error.
 */
class MyFriendsPresenter(private val view: MyFriendsView.View? = null,
                         private val profileFriendView: MyFriendsView.ProfileFriendView? = null,
                         private val profileView: MyFriendsView.ProfileView? = null) : BasePresenter(), MyFriendsView.Presenter {

    /**
     * Each lateinit use case below stays unset until the inject call in init runs. Reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getFriendsRequestUseCase: GetFriendsRequestUseCase

    @Inject
    lateinit var acceptFriendRequestUseCase: AcceptFriendRequestUseCase

    @Inject
    lateinit var rejectFriendRequestUseCase: RejectFriendRequestUseCase

    @Inject
    lateinit var sendFriendRequestUseCase: SendFriendRequestUseCase

    @Inject
    lateinit var getCountFriendRequestUseCase: GetCountFriendRequestUseCase

    @Inject
    lateinit var deleteCountFriendRequestUseCase: DeleteCountFriendRequestUseCase

    @Inject
    lateinit var getFriendStatusUseCase: GetFriendStatusUseCase

    @Inject
    lateinit var unfriendUseCase: UnfriendUseCase

    @Inject
    lateinit var getMyFriendsUseCase: GetMyFriendsUseCase

    @Inject
    lateinit var blockUserUseCase: BlockUserUseCase

    @Inject
    lateinit var unblockUserUseCase: UnBlockUserUseCase

    @Inject
    lateinit var checkBlockUserUseCase: CheckBlockUserUseCase

    /**
     * Set in onStart and cleared in onError or onComplete, so it is true exactly while a
     * getListFriends request is in flight. No other method reads it.
     */
    private var isLoading = false

    init {
        // Injection runs inside init, so every lateinit use case is set before the first presenter
        // method can run.
        FriendAppComponent.component.inject(this)
    }

    override fun getListFriends(params: Map<String, String>) {
        // A second call made while the first is still loading is dropped rather than queued, so
        // only one friend-list request runs at a time.
        if (isLoading) return
        getMyFriendsUseCase.execute(object : DisposableObserver<ListFriends>() {
            override fun onStart() {
                // The flag is raised when the observer subscribes, not when getListFriends is
                // called. A call made between those two moments is not blocked.
                this@MyFriendsPresenter.isLoading = true
            }

            override fun onError(e: Throwable) {
                // The flag must be cleared on failure as well, otherwise every later
                // getListFriends call would return early.
                this@MyFriendsPresenter.isLoading = false
                this@MyFriendsPresenter.onError(e)
                // Both views receive the error because either one may be the screen that is
                // attached.
                view?.onError(defaultError(e))
                profileFriendView?.onError(defaultError(e))
            }

            override fun onNext(t: ListFriends) {
                // Only the list view receives the data, while profileFriendView only ever gets
                // errors from this request.
                view?.onSuccessGetFriends(t)
            }

            override fun onComplete() {
                this@MyFriendsPresenter.isLoading = false }
        }, params)
    }

    /**
     * Calls dispose on all twelve injected use cases. Injection in init guarantees none of them is
     * uninitialised at this point.
     */
    override fun onDestroy() {
        getFriendsRequestUseCase.dispose()
        acceptFriendRequestUseCase.dispose()
        rejectFriendRequestUseCase.dispose()
        sendFriendRequestUseCase.dispose()
        getCountFriendRequestUseCase.dispose()
        deleteCountFriendRequestUseCase.dispose()
        getFriendStatusUseCase.dispose()
        unfriendUseCase.dispose()
        getMyFriendsUseCase.dispose()
        blockUserUseCase.dispose()
        unblockUserUseCase.dispose()
        checkBlockUserUseCase.dispose()
    }

    override fun getListFriendsRequest(params: Map<String, String>) {
        getFriendsRequestUseCase.execute(object : DisposableObserver<ListFriends>() {
            override fun onError(e: Throwable) {
                this@MyFriendsPresenter.onError(e)
                view?.onError(defaultError(e))
                profileFriendView?.onError(defaultError(e))
            }

            override fun onNext(t: ListFriends) {
                // Each page is handed to the view on its own, before the next page is requested.
                view?.onSuccessGetFriendsRequest(t)
                // Keep loading the following pages until the last one
                if ((t.currentPage ?: 0) < (t.lastPage ?: 0)) {
                    // The follow-up request builds a new map containing only "page", so any other
                    // keys in the original params are not sent with later pages.
                    getListFriendsRequest(mapOf("page" to ((t.currentPage ?: 0) + 1).toString()))
                }
            }

            override fun onComplete() {}
        }, params)
    }

    override fun ignoreFriendRequest(friendRequestId: String) {
        rejectFriendRequestUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(e: Throwable) {
                this@MyFriendsPresenter.onError(e)
                view?.onError(defaultError(e))
                profileFriendView?.onError(defaultError(e))
            }

            override fun onNext(t: Boolean) {
                // The list view gets the request id so it can find the affected entry, while the
                // profile view's callback takes no argument.
                view?.onSuccessIgnoreFriendRequest(friendRequestId)
                profileFriendView?.onSuccessIgnoreFriendRequest()
            }

            override fun onComplete() {}
        }, friendRequestId)
    }

    override fun acceptFriendRequest(friendRequestId: String) {
        acceptFriendRequestUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(e: Throwable) {
                this@MyFriendsPresenter.onError(e)
                view?.onError(defaultError(e))
                profileFriendView?.onError(defaultError(e))
            }

            override fun onNext(t: Boolean) {
                // Success is reported to both views, with the id passed only to the list view.
                view?.onSuccessAcceptFriendRequest(friendRequestId)
                profileFriendView?.onSuccessAcceptFriendRequest()
            }

            override fun onComplete() {}
        }, friendRequestId)
    }

    override fun getUnreadFriendRequest() {
        getCountFriendRequestUseCase.execute(object : DisposableObserver<Int>() {
            override fun onError(e: Throwable) {
                this@MyFriendsPresenter.onError(e)
                view?.onError(defaultError(e))
                profileFriendView?.onError(defaultError(e))
            }

            override fun onNext(t: Int) {
                // The count goes only to profileView. Errors from this call go to view and
                // profileFriendView, so profileView never hears about a failure.
                profileView?.onSuccessGetUnreadFriendRequest(t)
            }

            override fun onComplete() {}
        }, Unit)
    }

    override fun clearUnreadFriendRequest() {
        deleteCountFriendRequestUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(e: Throwable) {
                this@MyFriendsPresenter.onError(e)
                view?.onError(defaultError(e))
                profileFriendView?.onError(defaultError(e))
            }

            override fun onNext(t: Boolean) {
                // Only the list view is told that the unread count was cleared.
                view?.onSuccessClearUnreadFriendRequest()
            }

            override fun onComplete() {}
        }, Unit)
    }

    override fun getStatusFriend(dgId: String) {
        getFriendStatusUseCase.execute(object : DisposableObserver<Friends>() {
            override fun onError(e: Throwable) {
                this@MyFriendsPresenter.onError(e)
                view?.onError(defaultError(e))
                profileFriendView?.onError(defaultError(e))
            }

            override fun onNext(t: Friends) {
                // The status result is delivered only to profileFriendView, even though errors
                // also reach view.
                profileFriendView?.onSuccessGetStatusFriendByUserId(t)
            }

            override fun onComplete() {}
        }, dgId)
    }

    override fun sendFriendRequest(dgId: String) {
        sendFriendRequestUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(e: Throwable) {
                this@MyFriendsPresenter.onError(e)
                view?.onError(defaultError(e))
                profileFriendView?.onError(defaultError(e))
            }

            override fun onNext(t: Boolean) {
                profileFriendView?.onSuccesSendFriendRequest()
            }

            override fun onComplete() {}
        }, SendFriendsRequest(dgId))
    }

    override fun deleteFriend(dgId: String) {
        unfriendUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(e: Throwable) {
                this@MyFriendsPresenter.onError(e)
                view?.onError(defaultError(e))
                profileFriendView?.onError(defaultError(e))
            }

            override fun onNext(t: Boolean) {
                // As with the request actions, the list view gets the id and the profile view gets
                // a no-argument callback.
                view?.onSuccessDeleteFriend(dgId)
                profileFriendView?.onSuccessDeleteFriend()
            }

            override fun onComplete() {}
        }, dgId)
    }

    override fun blockUserByPeldavikUserId(peldavikUserId: String) {
        blockUserUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(e: Throwable) {
                // The success callback also runs on failure, with true as its first argument.
                // onNext passes false, so that flag is the only way the list view can tell the two
                // paths apart. After it, the usual error reporting follows.
                view?.onSuccessBlockUserByPeldavikUserId(true, peldavikUserId)
                // profileFriendView gets the same no-argument callback whether blocking failed or
                // succeeded, and can tell them apart only by the onError that follows.
                profileFriendView?.onSuccessBlockUserByPeldavikUserId()
                this@MyFriendsPresenter.onError(e)
                view?.onError(defaultError(e))
                profileFriendView?.onError(defaultError(e))
            }

            override fun onNext(t: Boolean) {
                view?.onSuccessBlockUserByPeldavikUserId(false, peldavikUserId)
                profileFriendView?.onSuccessBlockUserByPeldavikUserId()
            }

            override fun onComplete() {}
        }, BlockFriendRequest(peldavikUserId))
    }

    override fun unblockUserByPeldavikUserId(peldavikUserId: String) {
        unblockUserUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(e: Throwable) {
                // The unblock callback fires on failure too, before the error is reported. The
                // profile view therefore sees the same call on both paths.
                profileFriendView?.onSuccessUnblockUserByPeldavikUserId()
                this@MyFriendsPresenter.onError(e)
                view?.onError(defaultError(e))
                profileFriendView?.onError(defaultError(e))
            }

            override fun onNext(t: Boolean) {
                profileFriendView?.onSuccessUnblockUserByPeldavikUserId()
            }

            // Unblocking sends the same BlockFriendRequest payload type that blocking uses.
            override fun onComplete() {}
        }, BlockFriendRequest(peldavikUserId))
    }

    override fun checkBlockedUser(peldavikUserId: String) {
        checkBlockUserUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(e: Throwable) {
                this@MyFriendsPresenter.onError(e)
                // Failures here reach only view, not profileFriendView, even though the check
                // result in onNext goes only to profileFriendView.
                view?.onError(defaultError(e))
            }

            override fun onNext(t: Boolean) {
                // The Boolean from the use case is forwarded unchanged as the blocked state.
                profileFriendView?.onSuccessCheckBlockedUser(t)
            }

            override fun onComplete() {}
        }, BlockFriendRequest(peldavikUserId))
    }
}
