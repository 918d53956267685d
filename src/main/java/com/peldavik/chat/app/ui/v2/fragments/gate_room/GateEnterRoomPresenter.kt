/*
 * Decides where a user trying to enter a chat room lands: the chat room, the teaser join screen, a
 * ban or suspension notice, or the not-found view. gotoChatRoom branches on
 * AuthorizedUtils.status(). On Failed it authenticates through AuthChatRoomObserver, which calls
 * gotoChatRoom again after a success. On Idle it fetches the room by unique id for invitations, or
 * by id otherwise, and GetRoomObserver routes the result, sending 403s and joined invitations to
 * the joined-status lookup. errorTry and uniqueIdRetried are shared across these callbacks, and
 * onDestroy disposes every use case.
 */
package com.peldavik.chat.app.ui.v2.fragments.gate_room

import com.peldavik.chat.AppLifecycleObserver
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.data.payload.api.channel.GetChannelRequest
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.chat.usecase.GetRoomByUniqueId
import com.peldavik.chat.usecase.StatusJoinedRoomById
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.commons.ui.base.BasePresenter2
import app.format.StringUtils2
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers as IoSchedulers
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import com.peldavik.chat.app.misc.AuthorizedUtils
import state.Outcome
import timber.log.Timber

class GateEnterRoomPresenter : BasePresenter2<GateEnterRoomView.View>(), GateEnterRoomView.Presenter {

    /**
     * Keys for the joined-status request maps; getStatusSuspendedOrBannedUser sends exactly one of
     * them per request.
     */
    companion object {
        private const val UNIQUE_ID_PARAMS = "unique_id"
        private const val ROOM_ID_PARAMS = "room_id"
    }

    /**
     * Used by both getChatRoomById and onGetRoomAndChannel, so disposing it in onDestroy stops
     * both kinds of fetch.
     */
    @Inject
    @Named("APIGetRoom")
    lateinit var getRoomByIdUseCase: GetRoom

    @Inject
    @Named("APIGetChannel")
    lateinit var getChannel: GetRoomChannelUseCase

    @Inject
    lateinit var getRoomByUniqueIdUseCase: GetRoomByUniqueId

    @Inject
    lateinit var getStatusRoomByIdUseCase: StatusJoinedRoomById

    @Inject
    lateinit var getStatusRoomByUniqueIdUseCase:
            StatusJoinedRoomByUniqueId

    @Inject
    lateinit var authChatRoomUseCase: AuthChatRoomUseCase

    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence

    // failed login attempts before the error is shown
    private var errorTry = 0

    // set once the unique-id lookup has been asked again after a 403
    private var uniqueIdRetried = false

    /**
     * Injecting here fills every lateinit field before any public method can run; refreshDI runs
     * again after a successful login.
     */
    init {
        refreshDI()
    }

    /**
     * Each attempt gets a fresh observer carrying the navigation arguments, so a successful login
     * can resume gotoChatRoom with the same values.
     */
    private fun doLoginPeldavikSDK(
        room: ChatRoom, forceEnterChatRoom: Boolean,
        enableDgAdmin: Boolean, isInvitation: Boolean
    ) {
        authChatRoomUseCase.execute(AuthChatRoomObserver(room, forceEnterChatRoom, enableDgAdmin, isInvitation))
    }

    inner class AuthChatRoomObserver(
        private val chatRoom: ChatRoom,
        private val forceEnterChatRoom: Boolean, private val enableDgAdmin: Boolean,
        private val isInvitation: Boolean
    ): DisposableObserver<AuthResponse>() {
        override fun onComplete() {
        }

        /**
         * Login is retried while errorTry is below 3. Example: failures at errorTry 0, 1 and 2
         * each start another attempt, and the fourth failure, at errorTry 3, reaches error(e).
         * That makes at most four attempts. The counter is raised after the next attempt has
         * already been started.
         */
        override fun onError(e: Throwable) {
            if (errorTry < 3) {
                doLoginPeldavikSDK(chatRoom, forceEnterChatRoom, enableDgAdmin, isInvitation)
                errorTry++
            } else {
                error(e)
            }
        }

        /**
         * After a login, gotoChatRoom checks AuthorizedUtils.status() again rather than assuming
         * the result, and the counter resets so a later failure gets the full set of retries.
         */
        override fun onNext(t: AuthResponse) {
            AppLifecycleObserver().startMainService(true)
            refreshDI()
            gotoChatRoom(chatRoom, forceEnterChatRoom, enableDgAdmin, isInvitation)
            errorTry = 0
        }

    }

    /**
     * Runs the base handling first, then shows the error mapped by defaultError.
     */
    override fun error(t: Throwable) {
        super.error(t)
        view?.onError(this.defaultError(t))
    }

    /**
     * Results are routed by GetRoomObserver, the same observer the by-id fetch uses.
     */
    private fun getChatRoomByUniqueId(room: ChatRoom, isInvitation: Boolean) {
        getRoomByUniqueIdUseCase.execute(GetRoomObserver(room, isInvitation),
                StringUtils2.orEmpty(room.uniqueId))
    }

    inner class GetRoomObserver(
            private val chatRoom: ChatRoom,
            private val isInvitation: Boolean
    ) : DisposableObserver<ChatRoom>() {
        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            val appError = defaultError(e)
            // On 403, an invitation that has a unique id asks again by unique id, once. Any other 403
            // goes to the joined-status lookup, so a ban or suspension can be shown.
            if (appError.code == 403) {
                if (!StringUtils2.isNullOrEmpty(chatRoom.uniqueId) && isInvitation && !uniqueIdRetried) {
                    uniqueIdRetried = true
                    getChatRoomByUniqueId(chatRoom, isInvitation)
                } else {
                    getStatusSuspendedOrBannedUser(chatRoom)
                }
            } else {
                view?.onError(appError)
            }
        }

        /**
         * Example routes: joined and banned goes to the status lookup; a joined invitation goes to
         * the status lookup; joined and not an invitation opens the chat room directly; not joined
         * goes to the teaser, even if banned. A null isJoined counts as not joined.
         */
        override fun onNext(t: ChatRoom) {
            view?.onSuccessGetRoom(t)
            var isJoined = t.isJoined ?: false
            val isSuspended = t.isSuspended ?: false
            val isBanned = t.isBanned ?: false
            if ((isSuspended || isBanned) && isJoined) {
                getStatusSuspendedOrBannedUser(t)
            } else if (isInvitation && isJoined) {
                getStatusSuspendedOrBannedUser(t)
            } else if (!isInvitation && isJoined) {
                if (isJoined) view?.onGotoChatRoom(t)
            } else {
                view?.onGotoTeaserJoinRoom(t)
            }
        }

    }

    /**
     * The id path is used only when the room is non-null and its id is not 0. If the room or its
     * uniqueId is null, Kotlin's toString on null sends the string "null".
     */
    private fun getStatusSuspendedOrBannedUser(room: ChatRoom?) {
        if (room != null && room.id != 0L) {
            getStatusRoomByIdUseCase.execute(GetStatusSuspendBannedRoomObserver(room),
                    mapOf(ROOM_ID_PARAMS to room.id.toString()))
        } else {
            getStatusRoomByUniqueIdUseCase.execute(GetStatusSuspendBannedRoomObserver(room),
                    mapOf(UNIQUE_ID_PARAMS to room?.uniqueId.toString()))
        }
    }

    inner class GetStatusSuspendBannedRoomObserver(
            private val chatRoom: ChatRoom?
    ): DisposableObserver<StatusRoomJoined>() {
        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            error(e)
        }

        /**
         * Writes the flags into the passed ChatRoom itself, so the caller's object changes. Ban is
         * checked before suspension, so a room that is both shows only the ban.
         */
        override fun onNext(t: StatusRoomJoined) {
            chatRoom?.isBanned = t.isBanned()
            chatRoom?.isSuspended = t.isSuspend()
            if (chatRoom?.isBanned ?: false) {
                view?.onShowBanned(t.statusBanned)
            } else if (chatRoom?.isSuspended ?: false) {
                view?.onShowSuspended(chatRoom!!, t.statusSuspend)
            } else {
                // Neither banned nor suspended: the room opens only if it is marked joined;
                // otherwise gotoChatRoomAsUser reports UnknownError.
                gotoChatRoomAsUser(chatRoom!!)
            }
        }

    }

    /**
     * Guests are skipped. The caller still runs the by-id fetch afterwards, so the view can
     * receive onGotoChatRoom from both paths.
     */
    private fun gotoChatRoomAsAdmin(room: ChatRoom) {
        if (UserCache.isNotGuest()) {
            view?.onGotoChatRoom(room)
        }
    }

    private fun gotoChatRoomAsUser(room: ChatRoom) {
        if (room.isJoined == true) {
            view?.onGotoChatRoom(room)
        } else {
            error(UnknownError())
        }
    }

    override fun gotoChatRoom(
        chatRoom: ChatRoom, forceEnterChatRoom: Boolean, enableDgAdmin: Boolean,
        isInvitation: Boolean
    ) {
        when(AuthorizedUtils.status()) {
            is Outcome.Idle -> {
                if (isInvitation) {
                    // Resetting the flag gives each new invitation entry its own single unique-id
                    // retry after a 403.
                    uniqueIdRetried = false
                    getChatRoomByUniqueId(chatRoom, isInvitation)
                } else {
                    if (enableDgAdmin) {
                        gotoChatRoomAsAdmin(chatRoom)
                    }
                    getChatRoomById(chatRoom, isInvitation)
                }
            }

            Outcome.Failed -> {
                doLoginPeldavikSDK(chatRoom, forceEnterChatRoom, enableDgAdmin, isInvitation)
            }

            else -> {
                // Any other status shows the teaser without fetching the room.
                view?.onGotoTeaserJoinRoom(chatRoom)
            }
        }
    }

    /**
     * Deletes on the IO scheduler and delivers the result on the main thread. Failures are only
     * logged and the view is not told.
     */
    fun removeRoom(roomId: String) {
        roomDbPersistence
            .deleteRoom(roomId)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe({
            }, {
                Timber.e(it)
            })
    }

    override fun onGetRoomAndChannel(roomId: String, channeld: String) {
        getRoomByIdUseCase.execute(object : DisposableObserver<ChatRoom>(){
            override fun onComplete() {
            }

            // error(e) has already shown the error through onError, so a 404 gives both that error
            // and the not-found view. The 404 also removes the local copy of the room.
            override fun onError(e: Throwable) {
                error(e)
                if(defaultError(e).code == 404){
                    removeRoom(roomId)
                    view?.gotoNotFoundView()
                }
            }

            override fun onNext(chatRoom: ChatRoom) {
                // isBanned must be exactly false, so a null isBanned leads to the not-found view
                // just as a ban does.
                if(chatRoom.isJoined == true && chatRoom.isBanned == false){
                    val request = GetChannelRequest(roomId, channeld)
                    getChannel.execute(object : DisposableObserver<Channel>(){
                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable) {
                            error(e)
                            if(defaultError(e).code == 404){
                                view?.gotoNotFoundView()
                            }
                        }

                        override fun onNext(channel: Channel) {
                            view?.onGotoChatRoom(chatRoom, channel)
                        }

                    }, request)
                }else{
                    view?.gotoNotFoundView()
                }

            }

        }, roomId)
    }

    private fun getChatRoomById(room: ChatRoom, isInvitation: Boolean) {
        // Passes the numeric id as a string; a room with id 0 is still requested.
        getRoomByIdUseCase.execute(GetRoomObserver(room, isInvitation),
                room.id.toString())
    }

    private fun refreshDI() {
        AppComponent.getComponent().inject(this)
    }

    /**
     * Disposes each injected use case. The subscription started in removeRoom is not covered here.
     */
    override fun onDestroy() {
        authChatRoomUseCase.dispose()
        getRoomByUniqueIdUseCase.dispose()
        getRoomByIdUseCase.dispose()
        getStatusRoomByIdUseCase.dispose()
        getStatusRoomByUniqueIdUseCase.dispose()
        getChannel.dispose()
    }

}
