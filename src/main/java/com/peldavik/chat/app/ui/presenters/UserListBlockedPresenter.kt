/*
 * Drives a blocked-users screen: it fetches the blocked list page by page and unblocks single
 * users through injected use cases. Nested observers update the page counter or notify the view
 * and send failures to the base onError. onDestroy drops the view and disposes both use cases.
 */
package com.peldavik.chat.app.ui.presenters

import android.content.Context
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.views.UserListBlockedView
import com.peldavik.chat.data.payload.api.participant.UnBlockedUserParticipantsRequest
import com.peldavik.chat.domain.User
import com.peldavik.chat.usecase.GetParticipantsBlocked
import com.peldavik.chat.usecase.UnBlockedParticipants
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import javax.inject.Named

class UserListBlockedPresenter(view: UserListBlockedView.View) : BasePresenter(),
        UserListBlockedView.Presenter {
    private var view: UserListBlockedView.View? = view

    @Inject
    lateinit var usersBlocked: GetParticipantsBlocked

    @Inject
    @Named("APIUnBlockRoomParticipants")
    lateinit var unBlockedParticipants: UnBlockedParticipants

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userData: UserData
    /**
     * Next page to fetch, starting at 1; -1 means an empty page came back, and no more fetches are
     * made.
     */
    private var userPage: Int = 1

    init {
        AppComponent.getComponent().inject(this)
    }

    override fun onDestroy() {
        view = null
        usersBlocked.dispose()
        unBlockedParticipants.dispose()
    }

    override fun onGetUsersBlocked() {
        if (userPage != -1) {
            val map = mutableMapOf<String, String>()
            map["page"] = userPage.toString()

            usersBlocked.execute(GetUsersBlockedObserver(), map)
        }
    }

    override fun onBlockedUser(dgUsersId: String) {

    }

    /**
     * The request is keyed by peldavikUsersId; the user and position stay in the observer until
     * the result returns.
     */
    override fun onUnBlockedUser(user: User, position: Int) {
        unBlockedParticipants.execute(UnBlockUserObserver(user, position),
                UnBlockedUserParticipantsRequest(user.peldavikUsersId))

    }

    /**
     * Returns the user and its list position to the view so it can drop that user's row.
     */
    inner class UnBlockUserObserver(val user: User, val position: Int) : DisposableObserver<Boolean>() {

        override fun onComplete() {}

        override fun onError(throwable: Throwable) {
            this@UserListBlockedPresenter.onError(throwable)
        }

        override fun onNext(t: Boolean) {
            view?.onSuccessUnBlockedUser(user, position)
        }

    }

    inner class GetUsersBlockedObserver : DisposableObserver<List<User>>() {

        override fun onComplete() {}

        override fun onError(throwable: Throwable) {
            this@UserListBlockedPresenter.onError(throwable)
        }

        /**
         * A non-empty page starts the next fetch before the view gets this one, so pages load in a
         * chain: if pages 1 and 2 are full and page 3 is empty, the counter goes 2, 3, -1 and the
         * view gets three lists, the last one empty.
         */
        override fun onNext(t: List<User>) {
            if (t.isEmpty())
                userPage = -1
            else userPage++

            onGetUsersBlocked()
            view?.onSuccessGetUsersBlocked(t.toMutableList())
        }

    }
}
