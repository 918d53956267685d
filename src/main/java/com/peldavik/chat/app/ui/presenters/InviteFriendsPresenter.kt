/*
 * Loads a paged list of users for the invite screen, invites users into a room and loads that
 * room's info. Each operation runs through an injected use case with an inner observer that routes
 * results back to the view. Paging uses page and isLoading: each call requests the next page, and
 * calls made while a request is in flight are dropped. Errors reset paging so the next request
 * starts from page 1.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.ui.views.InviteFriendsView
import com.peldavik.chat.data.payload.api.participant.InviteRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.InviteRoomParticipantsRequest
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.User
import com.peldavik.chat.domain.toFriend
import com.peldavik.chat.domain.usecase.room.group.participant.room.InviteRoomParticipantUseCase
import com.peldavik.chat.domain.usecase.user.GetUsersUseCase
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.friend.domain.entity.friends.Friends
import io.reactivex.observers.DisposableObserver
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Named

class InviteFriendsPresenter(view: InviteFriendsView.View?) : BasePresenter(), InviteFriendsView.Presenter {

    @Inject
    @Named("APIGetRoom")
    lateinit var getRoomInfo: GetRoom
    @Inject
    lateinit var inviteParticipants: InviteRoomParticipantUseCase
    @Inject
    lateinit var getUsers: GetUsersUseCase

    private var view: InviteFriendsView.View? = view
    private var isLoading = false
    private var page = 0L
    private val params = LinkedHashMap<String, String>()

    init {
        AppComponent.getComponent().inject(this)
    }

    inner class GetUsersObserve(private val isSearch: Boolean) : DisposableObserver<List<User>>() {
        override fun onError(e: Throwable) {
            this@InviteFriendsPresenter.onError(e)
        }

        override fun onComplete() {

        }

        override fun onNext(listUsers: List<User>) {
            // The search flag captured at creation goes back to the view with the results.
            onSuccessGetFriends(listUsers.map { it.toFriends() }, isSearch)
        }

    }

    inner class GetRoomInfoObserver : DisposableObserver<ChatRoom>() {
        override fun onComplete() {
            // The room-info request also clears isLoading when it completes.
            isLoading = false
        }

        override fun onError(e: Throwable) {
            this@InviteFriendsPresenter.onError(e)
        }

        override fun onNext(t: ChatRoom) {
            onSuccessGetRoomInfo(t)
        }

        override fun onStart() {

        }

    }

    /**
     * position is passed back unchanged so the view can update the item that sent the invite.
     */
    inner class InviteParticipantsObserver(val position: Int?) : DisposableObserver<Boolean>() {
        override fun onError(e: Throwable) {
            onFailedInvite(e, position)
        }

        override fun onComplete() {

        }

        override fun onNext(str: Boolean) {
            onSuccessInvite(position)
        }
    }

    override fun onDestroy() {
        view = null
        getRoomInfo.dispose()
        inviteParticipants.dispose()
        getUsers.dispose()
    }

    fun onSuccessGetFriends(listUsers: List<Friends>, isSearch: Boolean) {
        isLoading = false
        // The second argument is false only for page 1. Example: after resetPage, the first
        // request is page 1 (false) and the next is page 2 (true).
        view?.onSuccessGetFriends(listUsers.map { it.toFriend() }, page != 1L, isSearch)
    }

    override fun onGetFriends(params: Map<String, String>, query: String) {
        // A request already in flight causes the call to be ignored without incrementing page.
        if (isLoading) return
        page++
        isLoading = true
        // The params argument is not used; the request sends only the page and name entries built
        // here. An empty query marks the result as not a search.
        val mParams = LinkedHashMap<String, String>()
        mParams["page"] = page.toString()
        mParams["name"] = query
        getUsers.execute(GetUsersObserve(query.isNotEmpty()) as DisposableObserver<Any>, mParams)
    }

    fun resetPage() {
        page = 0
        isLoading = false
        params.clear()
    }


    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
        // Clearing isLoading lets the next request go through, and it starts again from page 1.
        resetPage()
    }

    override fun onSendInvite(request: InviteRoomParticipantsBodyRequest, roomId: String, position: Int?) {
        val body = InviteRoomParticipantsRequest(roomId, request)
        inviteParticipants.execute(InviteParticipantsObserver(position), body)
    }

    fun onFailedInvite(t: Throwable, position: Int?) {
        view?.onFailedInvite(defaultError(t), position)
    }

    fun onSuccessInvite(position: Int?) {
        view?.onSuccessInvite(position)
    }

    override fun onGetRoomInfo(id: String) {
        getRoomInfo.execute(GetRoomInfoObserver(), id)
    }

    fun onSuccessGetRoomInfo(roomData: ChatRoom) {
        view?.onSuccessGetRoomInfo(roomData)
    }
}
