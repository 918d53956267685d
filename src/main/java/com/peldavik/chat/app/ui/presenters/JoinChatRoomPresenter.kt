/*
 * Presents the join-chat-room screen. It loads a room by its unique id, joins rooms, pages through
 * top games and recommended rooms, checks whether the user has joined a room, and refreshes the
 * auth token before chat auth. Each request runs through an injected use case. An inner
 * DisposableObserver forwards the result to the nullable view, and errors go to the presenter's
 * onError. A successful join passes through onFinishJoinLink, which posts events and writes the
 * room to the local store. onDestroy disposes everything and drops the view, so later callbacks
 * reach no screen.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.RoomCreatedEvent
import com.peldavik.chat.app.infrastructures.events.UpdateChannelsEvent
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.misc.TypeJoined
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.ui.views.JoinChatRoomView
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import com.peldavik.chat.data.persistences.repositories.DGAuthRepository
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase
import com.peldavik.chat.domain.usecase.auth.DGRefreshTokenUseCase
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase
import com.peldavik.chat.usecase.GetRecommendedRooms
import com.peldavik.chat.usecase.GetRoomByUniqueId
import com.peldavik.chat.usecase.JoinRoom
import com.peldavik.chat.usecase.StatusJoinedRoomById
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId
import com.peldavik.sdk.chat.core.PeldavikCore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import timber.log.Timber
import org.greenrobot.eventbus.EventBus

/**
 * The view is nullable because onDestroy sets it to null. Every callback reaches it through view?,
 * so results that arrive after destruction are silently dropped.
 */
class JoinChatRoomPresenter(
    var view: JoinChatRoomView.View?
) : BasePresenter(), JoinChatRoomView.Presenter {

    @Inject
    lateinit var getRoomByUniqueId: GetRoomByUniqueId

    @Inject
    lateinit var joinRoom: JoinRoom

    @Inject
    lateinit var getTopGames: GetTopGamesUseCase

    @Inject
    lateinit var getRecommendedRooms: GetRecommendedRooms

    @Inject
    lateinit var dgRefreshToken: DGRefreshTokenUseCase

    @Inject
    lateinit var statusRoomJoinedById: StatusJoinedRoomById

    @Inject
    lateinit var statusRoomJoinedByUniqueId: StatusJoinedRoomByUniqueId

    @Inject
    lateinit var authUseCase: AuthChatRoomUseCase

    @Inject
    lateinit var authRepository: DGAuthRepository

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence

    /**
     * Page counters start at 0 and are increased before each request, so the first load asks for
     * page "1", the next for "2", and so on. Nothing shown resets them.
     */
    private var topGamePage = 0L

    private var recommendedRoomsPage = 0L

    /**
     * The parameter maps are reused across calls. Only the "page" key is written, and each call
     * overwrites it.
     */
    private val topGameParams = mutableMapOf<String,String>()

    private val recommendedParams = mutableMapOf<String,String>()

    /**
     * Counts consecutive failed token refreshes for RefreshTokenObserver. It is reset to 0 after a
     * success or after giving up.
     */
    private var refreshRetry = 0

    /**
     * Holds the local-store update subscriptions started in onFinishJoinLink, so onDestroy can
     * cancel them.
     */
    private val roomUpdates = CompositeDisposable()

    init {
        // Injection must run here, before any method touches a lateinit field. Otherwise Kotlin
        // throws UninitializedPropertyAccessException.
        AppComponent.getComponent()
                .inject(this)
    }

    override fun onDestroy() {
        getRoomByUniqueId.dispose()
        joinRoom.dispose()
        getTopGames.dispose()
        getRecommendedRooms.dispose()
        dgRefreshToken.dispose()
        statusRoomJoinedById.dispose()
        statusRoomJoinedByUniqueId.dispose()
        authUseCase.dispose()
        // clear() disposes the pending room updates but leaves the container usable.
        roomUpdates.clear()
        view = null
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        view?.onError(defaultError(throwable))
    }

    override fun onGetRoomDetail(uniqueId: String) {
        // stopOnError is false here, so a room the user has already joined is reported with
        // onSuccessJoinViaLink instead of onAlreadyJoinRoom.
        getRoomByUniqueId.execute(GetRoomByUniqueIdObserver(false), uniqueId)
    }

    override fun onJoinViaLink(uniqueId: String) {
        getRoomByUniqueId.execute(GetRoomByUniqueIdObserver(true, true), uniqueId)
    }

    override fun onLoadRecommendedRooms() {
        // The counter advances before the request is sent, so the next call asks for the following
        // page whatever the outcome of this one.
        recommendedRoomsPage += 1
        recommendedParams["page"] = "$recommendedRoomsPage"
        getRecommendedRooms.execute(GetRecommendedRoomsObserver(), recommendedParams)
    }

    override fun onLoadTopGames() {
        topGamePage += 1
        topGameParams["page"] = "$topGamePage"
        getTopGames.execute(GetTopGamesObserver(), topGameParams)
    }

    override fun onCheckAuth(joinLink: String, appLinkAction: String?, appLinkData: String?) {
        // The refresh token is read from userData on every call, including the retries made by
        // RefreshTokenObserver.
        dgRefreshToken.execute(
                RefreshTokenObserver(joinLink, appLinkAction, appLinkData),
                DGRefreshTokenRequest(userData.getDGRefreshToken())
        )
    }

    override fun onCheckStatusJoinedRoomById(roomId: String, result: ChatRoom?, loading: Boolean, type: TypeJoined, appLinkAction: String?) {
        val params = mutableMapOf<String, String>()
        params["room_id"] = roomId
        // The observer gets the given room and an empty uniqueId, so the view can tell which
        // identifier this check used.
        statusRoomJoinedById.execute(
                StatusJoinedRoomObserver(type, result, "", roomId, appLinkAction), params
        )
    }

    override fun onCheckStatusJoinedRoomByUniqueId(uniqueId: String, result: ChatRoom?, loading: Boolean, type: TypeJoined, appLinkAction: String?) {
        val params = mutableMapOf<String, String>()
        params["unique_id"] = uniqueId
        // This path passes a null room and an empty roomId, the mirror of the room-id check.
        statusRoomJoinedByUniqueId.execute(
                StatusJoinedRoomObserver(type, null, uniqueId, "", appLinkAction), params
        )
    }

    override fun onSetDeepLink(deepLink: String) {
        userData.updateDeeplink(deepLink)
        // The deep-link flag set here is cleared again by GetRoomByUniqueIdObserver once a room
        // loads.
        userData.updateIsDeepLink(true)
    }

    override fun onJoinViaRoomId(room: ChatRoom?) {
        // A null room sends the text "null" as the id, and JoinRoomObserver then does nothing on
        // success.
        joinRoom.execute(JoinRoomObserver(room), "${room?.id}")
    }

    override fun onSetIsDeepLink(isDeepLink: Boolean) {
        userData.updateIsDeepLink(isDeepLink)
    }

    inner class StatusJoinedRoomObserver(
            private val type: TypeJoined,
            private val result: ChatRoom?,
            private val uniqueId: String,
            private val roomId: String,
            private val appLinkAction: String?
    ): DisposableObserver<StatusRoomJoined>() {

        override fun onNext(statusRoom: StatusRoomJoined) {
            view?.onSuccessCheckStatusJoinedRoom(type, statusRoom, result, uniqueId, roomId)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            // If Utils.isDrop3() is false and an app-link action exists, the view gets a not-found
            // message instead of the generic error. If the view is already null, run yields null,
            // so the elvis also calls the presenter's onError.
            if(!Utils.isDrop3()) {
                appLinkAction?.run {
                    view?.onErrorNotFound()
                } ?: this@JoinChatRoomPresenter.onError(e)
            } else {
                this@JoinChatRoomPresenter.onError(e)
            }
        }

    }

    inner class JoinRoomObserver(
            private val chatRoom: ChatRoom?
    ): DisposableObserver<Boolean>() {

        override fun onNext(t: Boolean) {
            // The emitted Boolean is ignored: any emission counts as a successful join.
            chatRoom?.let { onFinishJoinLink(it) }
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@JoinChatRoomPresenter.onError(e)
        }

        override fun onStart() {}

    }

    /**
     * withCallback is false when the room was already joined, because the caller then picks the
     * view callback itself.
     */
    private fun onFinishJoinLink(room: ChatRoom, withCallback: Boolean = true) {
        EventBus.getDefault()
                .post(RoomCreatedEvent(room))

        // The update runs on a new thread and its callbacks on the main thread.
        // UpdateChannelsEvent is posted only when the update completes. Failures are only logged
        // via Timber, so the view hears nothing about them.
        roomUpdates.add(roomDbPersistence
                .updateRoom(room.toEntity(), "${room.id}")
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete {
                    EventBus.getDefault()
                            .post(UpdateChannelsEvent(true))
                }
                .subscribe({
                    if(withCallback){
                        view?.onSuccessJoinViaLink(room)
                    }
                }, {
                    Timber.e(it)
                }))
    }

    inner class RefreshTokenObserver(
            val joinLink: String,
            val appLinkAction: String?,
            val appLinkData: String?
    ) : DisposableObserver<DGRefreshTokenResponse>() {

        override fun onNext(t: DGRefreshTokenResponse) {
            // A successful refresh ends the retry streak.
            refreshRetry = 0
            // If PeldavikCore already has a user, the chat auth step is skipped and the view is told
            // at once.
            if(PeldavikCore.hasSetupUser()){
                view?.onSuccessCheckAuth(joinLink, appLinkAction, appLinkData)
                return
            }
            // Chat auth runs only when PeldavikCore has no user. On failure, the view receives
            // both the generic error and onErrorCheckAuth.
            authUseCase.execute(object : DisposableObserver<AuthResponse>(){
                override fun onNext(t: AuthResponse) {
                    view?.onSuccessCheckAuth(joinLink, appLinkAction, appLinkData)
                }

                override fun onError(e: Throwable) {
                    this@JoinChatRoomPresenter.onError(e)
                    view?.onErrorCheckAuth(joinLink, appLinkAction, appLinkData)
                }

                override fun onComplete() {}

            })
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@JoinChatRoomPresenter.onError(e)
            // The first failure moves refreshRetry from 0 to 1 and retries, and the second moves
            // it to 2 and retries again. The third failure sees 2, resets the counter and reports
            // onErrorCheckAuth, so there are at most three attempts. Every failure also shows the
            // generic error.
            if(refreshRetry >= 2){
                refreshRetry = 0
                view?.onErrorCheckAuth(joinLink, appLinkAction, appLinkData)
            } else {
                refreshRetry += 1
                onCheckAuth(joinLink, appLinkAction, appLinkData)
            }
        }
    }

    inner class GetRecommendedRoomsObserver : DisposableObserver<List<ChatRoom>>() {

        override fun onNext(t: List<ChatRoom>) {
            // Each page is forwarded as received. The screen is responsible for appending pages.
            view?.onSuccessLoadRecommendedRooms(t, false)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@JoinChatRoomPresenter.onError(e)
        }

        override fun onStart() {}

    }

    inner class GetTopGamesObserver : DisposableObserver<List<Game>>() {

        override fun onNext(t: List<Game>) {
            view?.onSuccessLoadTopGames(t, false)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@JoinChatRoomPresenter.onError(e)
        }

        override fun onStart() {}

    }

    inner class GetRoomByUniqueIdObserver(private val stopOnError: Boolean, private val forceJoin: Boolean = false) : DisposableObserver<ChatRoom>() {

        override fun onNext(t: ChatRoom) {
            // A null isJoined counts as not joined.
            if(t.isJoined == true){
                // Already-joined rooms still pass through onFinishJoinLink to post events and
                // refresh the local store. The view callback is chosen below instead of inside it.
                onFinishJoinLink(t, false)
                if(stopOnError) {
                    view?.onAlreadyJoinRoom(t)
                } else {
                    view?.onSuccessJoinViaLink(t)
                }
            } else {
                view?.onSuccessGetRoomDetail(t)
            }
            // The deep-link flag is cleared only after a room loads. An error leaves it set.
            onSetIsDeepLink(false)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@JoinChatRoomPresenter.onError(e)
        }

        override fun onStart() {}
    }

}
