/*
 * Presenter for the blocked-users screen that pages through blocked participants with one use case
 * and unblocks single users with another. Failures reach the view as mapped Errors. The userPage
 * counter is the only state, and it drives an automatic page-by-page chain until the server
 * returns an empty page.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.views.BlockedUsers
import com.peldavik.chat.data.payload.api.participant.UnBlockedUserParticipantsRequest
import com.peldavik.chat.domain.User
import com.peldavik.chat.usecase.GetParticipantsBlocked
import com.peldavik.chat.usecase.UnBlockedParticipants
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import javax.inject.Named

class BlockedUsersPresenter(private val view: BlockedUsers.View?) : BasePresenter(),
    BlockedUsers.Presenter {

    /**
     * Next page to request, starting at 1; -1 means an empty page was seen and loading stops until
     * a reset.
     */
    private var userPage = 1

    @field:Inject
    @Named("APIUnBlockRoomParticipants")
    lateinit var unBlockedParticipants: UnBlockedParticipants

    @field:Inject
    lateinit var usersBlocked: GetParticipantsBlocked

    @field:Inject
    lateinit var userData: UserData

    /**
     * Injection must finish before any method touches the lateinit use cases, so it runs in the
     * constructor.
     */
    init {
        AppComponent.getComponent().inject(this)
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
    }

    override fun onGetUserData(): UserData = userData

    override fun onDestroy() {
        unBlockedParticipants.dispose()
        usersBlocked.dispose()
    }

    override fun onGetUsersBlocked(reset: Boolean) {
        if (reset) {
            userPage = 1
        }
        if (userPage != -1) {
            val map = mutableMapOf<String, String>()
            map["page"] = userPage.toString()
            usersBlocked.execute(object : DisposableObserver<List<User>>() {
                override fun onNext(t: List<User>) {
                    if (t.isEmpty()) {
                        userPage = -1
                    } else {
                        userPage++
                    }
                    // Requests the next page before handing this one to the view, so one call
                    // loads every page. With users on pages 1 and 2, requests go 1, 2, 3, and the
                    // empty page 3 sets -1 and ends the chain. Chained calls pass reset as false.
                    onGetUsersBlocked(false)
                    view?.onSuccessGetUsersBlocked(t, reset)
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    this@BlockedUsersPresenter.onError(e)
                }

            }, map)
        }
    }

    override fun onUnBlockedUser(
        user: User,
        position: Int
    ) {
        unBlockedParticipants.execute(object : DisposableObserver<Boolean>() {
            // The emitted Boolean is not inspected; any emission reports the user and its list
            // position to the view.
            override fun onNext(result: Boolean) {
                view?.onSuccessUnBlockedUser(user, position)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                this@BlockedUsersPresenter.onError(e)
            }

        }, UnBlockedUserParticipantsRequest(user.peldavikUsersId))
    }
}
