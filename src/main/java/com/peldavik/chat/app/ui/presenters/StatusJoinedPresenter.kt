/*
 * Decides where a user ends up when opening or joining a chat room: the room itself, its teaser, a
 * banned or suspended notice, the login screen, or an error. Each of the three public entry points
 * first checks AuthorizedUtils.status(). On Idle it carries on; on Failed it signs in through
 * authChatRoomUseCase and, once that succeeds, replays the same entry point chosen by TypeGate.
 * Work then passes along a chain of RxJava observers (fetch room, join, check private join status,
 * check banned or suspended status), each callback starting the next request. The observers are
 * inner classes, so they share the presenter's view, its error handler and the errorTry counter,
 * and refreshDI must inject the use cases before any entry point runs.
 */
package com.peldavik.chat.app.ui.presenters

import app.format.StringUtils2
import com.peldavik.chat.AppLifecycleObserver
import com.peldavik.chat.app.misc.AuthorizedUtils
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.ui.views.StatusJoinedView
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase
import com.peldavik.chat.usecase.CheckRoomJoinStatus
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.chat.usecase.GetRoomByUniqueId
import com.peldavik.chat.usecase.JoinRoom
import com.peldavik.chat.usecase.StatusJoinedRoomById
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId
import com.peldavik.chat.usecase.UpdateRoom
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.commons.ui.base.BasePresenter2
import io.reactivex.observers.DisposableObserver
import state.Outcome
import javax.inject.Inject
import javax.inject.Named

class StatusJoinedPresenter() : BasePresenter2<StatusJoinedView.View>(), StatusJoinedView.Presenter {
    /**
     * Counts sign-in failures for AuthChatRoomObserver and is shared by every sign-in attempt.
     * Values 0 to 2 trigger another attempt, so there are at most four attempts before the error
     * shows, and any success resets it to 0.
     */
    private var errorTry = 0

    @Inject
    @Named("DBUpdateRoom")
    lateinit var updateRoomUseCase: UpdateRoom

    @Inject
    lateinit var authChatRoomUseCase: AuthChatRoomUseCase

    @Inject
    lateinit var joinRoomUseCase: JoinRoom

    @Inject
    lateinit var getStatusJoinedRoomUseCase: CheckRoomJoinStatus

    @Inject
    lateinit var getStatusRoomByIdUseCase: StatusJoinedRoomById

    @Inject
    lateinit var getStatusRoomByUniqueIdUseCase: StatusJoinedRoomByUniqueId

    @Inject
    lateinit var getRoomByUniqueIdUseCase: GetRoomByUniqueId

    @Inject
    @Named("APIGetRoom")
    lateinit var getRoomByIdUseCase: GetRoom

    /**
     * Injection must finish before any lateinit use case is touched, or the first call throws.
     */
    init {
        refreshDI()
    }

    /**
     * The typeGate travels inside GetRoomObserver, so the fetched room is routed back to the flow
     * that asked for it.
     */
    private fun getChatRoom(
        room: ChatRoom?,
        isEnabledDGAdmin: Boolean,
        fromChatList: Boolean,
        typeGate: TypeGate
    ) {
        if (validateChatRoomData(room)) return

        getRoomByIdUseCase.execute(
            GetRoomObserver(room, null, isEnabledDGAdmin, fromChatList, typeGate),
            room!!.id.toString()
        )
    }

    private fun doJoinRoom(room: ChatRoom?, typeGate: TypeGate) {
        if (validateChatRoomData(room)) return

        joinRoomUseCase.execute(JoinRoomObserver(room!!, typeGate), room.id.toString())
    }

    /**
     * All entry-point arguments are captured in the observer so the original call can be replayed
     * after sign-in.
     */
    private fun doLoginPeldavikSDK(
        room: ChatRoom?,
        uniqueId: String?,
        isForceUpdate: Boolean,
        isEnabledDGAdmin: Boolean,
        fromChatList: Boolean,
        typeGate: TypeGate
    ) {
        authChatRoomUseCase.execute(
            AuthChatRoomObserver(
                room,
                uniqueId,
                isForceUpdate,
                isEnabledDGAdmin,
                fromChatList,
                typeGate
            )
        )
    }

    /**
     * Returns true when the room is missing, after showing the error, so callers just return on
     * true.
     */
    private fun validateChatRoomData(room: ChatRoom?): Boolean {
        if (room == null) {
            error(NullPointerException("Chat room is null"))
            return true
        }

        return false
    }

    /**
     * The third session outcome, neither Idle nor Failed, goes to login instead of retrying
     * sign-in.
     */
    override fun onJoinRoom(room: ChatRoom?) {
        if (validateChatRoomData(room)) return

        val checkSession = AuthorizedUtils.status()
        if (checkSession is Outcome.Idle) {
            getChatRoom(room!!, false, false, TypeGate.JoinRoom)
        } else if (checkSession is Outcome.Failed) {
            doLoginPeldavikSDK(room, null, false, false, false, TypeGate.JoinRoom)
        } else {
            view?.onNavigateToLogin()
        }
    }

    override fun onJoinRoomByUniqueId(uniqueId: String?) {
        // An empty id shows the error here and is then stopped by the check on the next line.
        validateUniqueIdData(uniqueId)
        if (StringUtils2.isEmpty(uniqueId)) return

        val checkSession = AuthorizedUtils.status()
        if (checkSession is Outcome.Idle) {
            getChatRoomByUniqueId(uniqueId!!)
        } else if (checkSession is Outcome.Failed) {
            doLoginPeldavikSDK(null, uniqueId, false, false, false, TypeGate.JoinRoomByUniqueId)
        } else {
            view?.onNavigateToLogin()
        }
    }

    override fun onGotoChatRoom(
        room: ChatRoom?,
        isForceUpdate: Boolean,
        isEnabledDGAdmin: Boolean,
        fromChatList: Boolean
    ) {
        if (validateChatRoomData(room)) return

        val checkSession = AuthorizedUtils.status()
        if (checkSession is Outcome.Idle) {
            // An admin who is not a guest is sent in at once, with the room marked joined. The
            // rest of this method is then skipped.
            goToChatRoomAsDGAdmin(room!!, isEnabledDGAdmin && UserCache.isNotGuest())
            if (isEnabledDGAdmin && UserCache.isNotGuest()) return
            // A forced update refetches the room. GetRoomObserver calls back with isForceUpdate
            // false, so the refetch happens only once.
            if (isForceUpdate) {
                getChatRoom(room, isEnabledDGAdmin, fromChatList, TypeGate.GoToChatRoom)
                return
            }

            // isBanned and isSuspended hold negated flags: true when the room's flag is false or
            // null. For example, isJoined true, isBanned null and isSuspended true give true and
            // false, so the server status check runs. Joined with both flags false or null opens
            // the room directly, and a room that is not joined shows the teaser.
            val isJoined = room!!.isJoined ?: false
            val isBanned = room.isBanned?.not() ?: true
            val isSuspended = room.isSuspended?.not() ?: true
            if (!(isBanned and isSuspended) && isJoined) {
                getStatusSuspendedOrBannedUser(room, TypeGate.GoToChatRoom)
            } else if (!isJoined) {
                view?.gotoTeaserRoom(room)
            } else {
                goToChatRoom(room)
            }
        } else if (checkSession is Outcome.Failed) {
            doLoginPeldavikSDK(
                room!!,
                null,
                isForceUpdate,
                isEnabledDGAdmin,
                fromChatList,
                TypeGate.GoToChatRoom
            )
        } else {
            // Without a usable session the user only sees the teaser.
            view?.gotoTeaserRoom(room!!)
        }
    }

    /**
     * Mutates the caller's room so goToChatRoom, which requires isJoined, lets it through.
     */
    private fun goToChatRoomAsDGAdmin(room: ChatRoom, isEnabledDGAdmin: Boolean) {
        if (isEnabledDGAdmin) {
            room.isJoined = true

            goToChatRoom(room)
        }
    }

    /**
     * The id goes in a map under ROOM_ID_PARAMS; the result is handled by
     * GetStatusSuspendBannedRoomObserver.
     */
    private fun getStatusSuspendedOrBannedUser(room: ChatRoom?, typeGate: TypeGate) {
        if (validateChatRoomData(room)) return

        getStatusRoomByIdUseCase.execute(
            GetStatusSuspendBannedRoomObserver(room, typeGate),
            mapOf(Pair(ROOM_ID_PARAMS, room!!.id.toString()))
        )
    }

    /**
     * The room is not known yet, so the observer gets null and the lookup is by uniqueId only.
     */
    private fun getChatRoomByUniqueId(uniqueId: String) {
        validateUniqueIdData(uniqueId)

        getRoomByUniqueIdUseCase.execute(
            GetRoomObserver(
                null,
                uniqueId,
                false,
                false,
                TypeGate.JoinRoomByUniqueId
            ), uniqueId
        )
    }

    /**
     * Passes a null room to the observer, so only the banned outcome can finish without the
     * null-room error there.
     */
    private fun getStatusSuspendedOrBannedUser(uniqueId: String?, typeGate: TypeGate) {
        validateUniqueIdData(uniqueId)

        getStatusRoomByUniqueIdUseCase.execute(
            GetStatusSuspendBannedRoomObserver(
                null,
                typeGate
            ), mapOf(Pair(UNIQUE_ID_PARAMS, uniqueId.toString()))
        )
    }

    private fun validateUniqueIdData(uniqueId: String?) {
        if (StringUtils2.isEmpty(uniqueId)) {
            error(NullPointerException("Chat room is null"))
        }
    }

    /**
     * Hides the loading indicator first so an error never leaves it spinning.
     */
    override fun error(throwable: Throwable) {
        view?.onHideLoading()
        view?.onError(defaultError(throwable))
    }

    /**
     * Every use case started by this presenter is disposed, so no observer calls the view after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()

        authChatRoomUseCase.dispose()
        getStatusJoinedRoomUseCase.dispose()
        joinRoomUseCase.dispose()

        getRoomByIdUseCase.dispose()
        getRoomByUniqueIdUseCase.dispose()

        getStatusRoomByIdUseCase.dispose()
        getStatusRoomByUniqueIdUseCase.dispose()

        compositeDisposable?.dispose()
    }

    private fun refreshDI() {
        AppComponent.getComponent().inject(this)
    }

    /**
     * Last gate before opening: a room not marked joined ends in an UnknownError instead.
     */
    private fun goToChatRoom(room: ChatRoom) {
        val isJoined = room.isJoined ?: false
        if (isJoined) {
            view?.onHideLoading()
            view?.gotoChatRoom(room)
        } else {
            error(UnknownError())
        }
    }

    /**
     * Signs in and, on success, replays the entry point named by typeGate with the saved
     * arguments.
     */
    inner class AuthChatRoomObserver(
        private val chatRoom: ChatRoom?,
        private val uniqueId: String?,
        private val forceUpdate: Boolean,
        private val enabledAdminCommunity: Boolean,
        private val isFromChatList: Boolean,
        private val typeGate: TypeGate
    ) :
        DisposableObserver<AuthResponse>() {
        override fun onComplete() {
        }

        override fun onStart() {
            super.onStart()

            view?.onShowLoading()
        }

        override fun onError(throwable: Throwable) {
            if (errorTry < 3) {
                doLoginPeldavikSDK(
                    chatRoom,
                    uniqueId,
                    forceUpdate,
                    enabledAdminCommunity,
                    isFromChatList,
                    typeGate
                )
                errorTry++
            } else {
                error(throwable)
            }
        }

        override fun onNext(t: AuthResponse) {
            // Starts the main service and re-injects the fields before the replay so the replayed
            // flow uses a fresh injection.
            AppLifecycleObserver().startMainService(true)

            refreshDI()

            // The replay checks AuthorizedUtils.status() again before going on.
            when (typeGate) {
                is TypeGate.GoToChatRoom -> {
                    onGotoChatRoom(chatRoom, forceUpdate, enabledAdminCommunity, isFromChatList)
                }
                is TypeGate.JoinRoom -> {
                    onJoinRoom(chatRoom)
                }
                is TypeGate.JoinRoomByUniqueId -> {
                    onJoinRoomByUniqueId(uniqueId)
                }
            }

            // The counter is reset only after a successful sign-in, once the replay has been
            // started.
            errorTry = 0
        }
    }

    /**
     * Result of a room fetch by id or uniqueId; what happens next depends on typeGate and the
     * room's isJoined.
     */
    inner class GetRoomObserver(
        private val chatRoom: ChatRoom?,
        private val uniqueId: String?,
        private val enabledAdminCommunity: Boolean,
        private val isFromChatList: Boolean,
        private val typeGate: TypeGate
    ) :
        DisposableObserver<ChatRoom>() {
        override fun onStart() {
            view?.onShowLoading()

            super.onStart()
        }

        override fun onError(throwable: Throwable) {
            val error = defaultError(throwable)
            // For the JoinRoom flow only, a 404 on the fetch leads to a join attempt. A 403 in any
            // flow leads to the banned or suspended check, by uniqueId when one was given.
            if (error.code == 404 && typeGate == TypeGate.JoinRoom) {
                doJoinRoom(chatRoom, typeGate)
            } else if (error.code == 403) {
                if (uniqueId != null) getStatusSuspendedOrBannedUser(uniqueId, typeGate)
                else getStatusSuspendedOrBannedUser(chatRoom, typeGate)
            } else {
                // The qualifier points the call at the presenter's error method, because a local
                // value here is also named error.
                this@StatusJoinedPresenter.error(throwable)
            }
        }

        override fun onComplete() {
        }

        override fun onNext(t: ChatRoom) {
            // The view gets the room with an empty second argument before any routing.
            view?.onSuccessGetRoom(t, "")

            val isJoined = t.isJoined ?: false

            when (typeGate) {
                is TypeGate.JoinRoom -> {
                    if (!isJoined) {
                        doJoinRoom(t, typeGate)
                    } else {
                        // The follow-up call passes isForceUpdate false, so onGotoChatRoom does
                        // not fetch the room again.
                        onGotoChatRoom(t, false, false, isFromChatList)
                    }
                }
                is TypeGate.JoinRoomByUniqueId -> {
                    if (!isJoined) {
                        view?.gotoTeaserRoom(t)
                    } else {
                        onGotoChatRoom(t, false, false, isFromChatList)
                    }
                }
                is TypeGate.GoToChatRoom -> {
                    // Opening from the chat list treats an unjoined room as joined and opens it
                    // directly; otherwise onGotoChatRoom runs.
                    if (isFromChatList && !isJoined) {
                        t.isJoined = true

                        goToChatRoom(t)
                    } else {
                        onGotoChatRoom(t, false, enabledAdminCommunity, isFromChatList)
                    }
                }
            }
        }
    }

    /**
     * Copies the server's banned and suspended flags onto the room, then shows the notice or opens
     * the room.
     */
    inner class GetStatusSuspendBannedRoomObserver(
        private val chatRoom: ChatRoom?,
        private val typeGate: TypeGate
    ) :
        DisposableObserver<StatusRoomJoined>() {

        override fun onStart() {
            view?.onShowLoading()

            super.onStart()
        }

        override fun onError(throwable: Throwable) {
            error(throwable)
        }

        override fun onComplete() {
        }

        override fun onNext(t: StatusRoomJoined) {
            if (chatRoom != null) {
                chatRoom.isBanned = t.isBanned()
                chatRoom.isSuspended = t.isSuspend()
            }

            when {
                // Banned is checked before suspended, so a room with both flags set shows only the
                // banned notice.
                t.isBanned() && t.isSuspend() -> view?.onShowBanned(t.statusBanned)
                t.isBanned() -> view?.onShowBanned(t.statusBanned)
                // The suspended and allowed branches need the room object, so a null room is
                // reported as an error there.
                t.isSuspend() -> if (!validateChatRoomData(chatRoom)) view?.onShowSuspended(t.statusSuspend, chatRoom!!)
                else -> {
                    // This still goes through goToChatRoom, so a room not marked joined ends in an
                    // UnknownError.
                    if (!validateChatRoomData(chatRoom)) goToChatRoom(chatRoom!!)
                }
            }

            // Hides loading in every branch, including those that showed an error.
            view?.onHideLoading()
        }
    }

    /**
     * Joins a room; on success the room is fetched again so GetRoomObserver can route it with its
     * fresh isJoined.
     */
    inner class JoinRoomObserver(private val chatRoom: ChatRoom, private val typeGate: TypeGate) :
        DisposableObserver<Boolean>() {
        override fun onComplete() {
        }

        override fun onNext(t: Boolean) {
            getChatRoom(chatRoom, false, false, typeGate)
        }

        override fun onError(throwable: Throwable) {
            val error = defaultError(throwable)
            // A 422 is read from its message text. A message without "private" marks the room
            // public, and either listed "already in room" phrase marks it joined. For example, a
            // message containing "private" gives isPublic false and isJoined false, which leads to
            // the private join-status check.
            if (error.code == 422) {
                val isPublic = error.message.contains("private", true).not()
                val isJoined: Boolean =
                    error.message.contains("Already in room", true) || error.message.contains(
                        "Sudah masuk di room",
                        true
                    )
                chatRoom.isPublic = isPublic
                chatRoom.isJoined = isJoined
                // Either listed "room is full" phrase ends in the error; any other 422 continues.
                if (!error.message.contains("Room is full", true) && !error.message.contains(
                        "Room sudah penuh",
                        true
                    )
                )
                    onSuccessJoinRoom(chatRoom)
                else this@StatusJoinedPresenter.error(throwable)
            } else {
                this@StatusJoinedPresenter.error(throwable)
            }
        }

        fun onSuccessJoinRoom(chatRoom: ChatRoom) {
            getStatusJoinPrivateRoom(chatRoom, typeGate)
        }
    }

    /**
     * Passes the string from the join-status check to the view as both a room result and a
     * successful join.
     */
    inner class GetStatusJoinPrivateRoomObserver(
        private val chatRoom: ChatRoom,
        typeGate: TypeGate
    ) :
        DisposableObserver<String>() {
        override fun onNext(t: String) {
            view?.onSuccessGetRoom(chatRoom, t)
            view?.onSuccessJoinRoom(chatRoom, t, true)
        }

        override fun onError(throwable: Throwable) {
            error(throwable)
        }

        override fun onComplete() {
        }
    }

    private fun getStatusJoinPrivateRoom(room: ChatRoom, typeGate: TypeGate) {
        val isPublic = room.isPublic ?: false
        val isJoined = room.isJoined ?: false
        // Both sides of this condition require isJoined, so it holds exactly when isJoined is
        // true. A null flag counts as false and leads to the join-status request instead.
        if (isPublic && isJoined || (!isPublic && isJoined)) {
            getStatusSuspendedOrBannedUser(room, typeGate)
        } else {
            getStatusJoinedRoomUseCase.execute(
                GetStatusJoinPrivateRoomObserver(
                    room,
                    typeGate
                ), room.id.toString()
            )
        }
    }

    /**
     * Map keys for the status requests by room id and by uniqueId.
     */
    companion object {
        private const val ROOM_ID_PARAMS = "room_id"
        private const val UNIQUE_ID_PARAMS = "unique_id"
    }
}
