/*
 * Drives a routing step that makes sure chat authentication is set up, then loads whichever target
 * the view asks for: a direct message room, a group room with one of its channels, a game, or a
 * friend's status. Auth and direct-room loading retry on failure and share a single errorTry
 * counter. The room-and-channel load is a two-step chain, and the channel request is only made
 * after the room passes its membership check. Work runs through RxJava 2 use cases and
 * disposables, plus one RxJava 1 subscription for the direct room, and onDestroy detaches the view
 * and releases all of them.
 */
package com.peldavik.chat.app.ui.v2.presenters

import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.v2.views.RoutingView
import com.peldavik.chat.data.payload.api.channel.GetChannelRequest
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.friend.FriendCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import javax.inject.Named

class RoutingPresenter(var view: RoutingView.View?) : BasePresenter(),
    RoutingView.Presenter {

    @Inject
    lateinit var authChatRoomUseCase: AuthChatRoomUseCase
    @Inject
    lateinit var compositeDisposable: io.reactivex.disposables.CompositeDisposable
    @Inject
    lateinit var directMapper: DirectMessageDataMapper
    @Inject
    @Named("APIGetRoom")
    lateinit var getApiRoom: GetRoom
    @Inject
    @Named("APIGetChannel")
    lateinit var getChannel: GetRoomChannelUseCase
    @Inject
    lateinit var getGames: GetGamesUseCase

    /**
     * Shared by the auth retry and the direct-room retry. With the "<= 3" check, a call that keeps
     * failing runs five times (the first try plus retries at counts 0 to 3) before the error is
     * reported.
     */
    private var errorTry: Int = 0

    private var detailSubscription: rx.Subscription? = null

    init {
        AppComponent.getComponent().inject(this)
    }

    override fun onCheckAuth() {
        // Only when the chat room part is not set up does the presenter run authentication itself;
        // the other two outcomes go straight to the view.
        PeldavikApplication.getAuthenticationStatus(
                onSetupComplete = {
                    view?.onSuccessAuthChat()
                },
                onMainAppNotSetup = {
                    view?.onNeedAuthApp()
                },
                onChatRoomNotSetup = {
                    onAuthChatRoom()
                }
        )
    }

    override fun onAuthChatRoom() {
        // Dispose runs before each attempt, including each retry made from the error callback.
        authChatRoomUseCase.dispose()
        onAuthChatRoom(authChatRoomUseCase,
                onSuccess = {
                    errorTry = 0
                    view?.onSuccessAuthChat()
                },
                onError = {
                    // retry a few times before reporting the failure
                    if (errorTry <= 3) {
                        errorTry++
                        onAuthChatRoom()
                    } else {
                        errorTry = 0
                        view?.onErrorAuthChat(it)
                    }
                }
        )
    }

    override fun onGetDetailPersonalChatRoom(roomId: String) {
        // Each retry replaces detailSubscription, so onDestroy unsubscribes only the latest one.
        // toLong throws NumberFormatException for a non-numeric id before any subscription is
        // made.
        detailSubscription = PeldavikApi.getInstance().getChatRoomWithMessages(roomId.toLong())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val peldavikRoom: PeldavikChatRoom? = response.first
                    response.second!!

                    // A null SDK room reaches the view as a null DirectMessage rather than as an
                    // error.
                    val room: DirectMessage? = if (peldavikRoom == null) {
                        null
                    } else {
                        directMapper.convertPeldavikRoomFromSDK(peldavikRoom)
                    }
                    view?.onSuccessGetDetailPersonalChatRoom(room)
                }, {
                    // Unlike the auth path, a success here does not reset errorTry, so retries
                    // already used by earlier calls reduce the retries left for later ones.
                    if (errorTry <= 3) {
                        errorTry++
                        onGetDetailPersonalChatRoom(roomId)
                    } else {
                        errorTry = 0
                        view?.onErrorGetDetailPersonalChatRoom()
                    }
                })
    }

    override fun onGetRoomAndChannel(roomId: String, channeld: String) {
        getApiRoom.execute(object : DisposableObserver<ChatRoom>() {
            override fun onNext(chatRoom: ChatRoom) {
                // The explicit true/false checks send a null isJoined or null isBanned to the
                // not-found view, the same as a room that is not joined or is banned.
                if (chatRoom.isJoined == true && chatRoom.isBanned == false) {
                    val params = GetChannelRequest(roomId, channeld)
                    getChannel.execute(object : DisposableObserver<Channel>() {
                        override fun onNext(channel: Channel) {
                            view?.onSuccessGetRoomAndChannel(
                                    chatRoom = chatRoom,
                                    channel = channel
                            )
                        }

                        override fun onComplete() {

                        }

                        override fun onError(e: Throwable) {
                            // Failures from both the room request and the channel request end up
                            // in error().
                            error(e)
                        }

                    }, params)
                } else {
                    view?.gotoNotFoundView()
                }
            }

            override fun onError(e: Throwable) {
                error(e)
            }

            override fun onComplete() {

            }

        }, roomId)
    }

    internal fun error(e: Throwable) {
        // An HTTP 404 opens the not-found view, and other HTTP codes reach the view as an error.
        // Non-HTTP errors become a generic Error with code 0.
        if (e is retrofit2.HttpException) {
            if (e.code() == 404) {
                view?.gotoNotFoundView()
            } else {
                view?.onError(defaultError(e))
            }
        } else {
            view?.onError(Error(0, "", emptyList()))
        }
    }

    override fun onGetGame(name: String) {
        getGames.execute(GetGamesObserver(name), mutableMapOf<String, String>().apply { put("name", name) })
    }

    override fun onDestroy() {
        // The view is cleared first, so any callback arriving afterwards does nothing, because
        // every view call uses a safe call.
        view = null
        authChatRoomUseCase.dispose()
        getApiRoom.dispose()
        getChannel.dispose()
        getGames.dispose()
        compositeDisposable.dispose()
        // The direct-room request is an RxJava 1 subscription, so it is released separately from
        // the RxJava 2 disposables.
        detailSubscription?.unsubscribe()
    }

    inner class GetGamesObserver(private val gameName: String) : DisposableObserver<List<Game>>() {

        override fun onStart() {

        }

        override fun onNext(t: List<Game>) {
            // An empty result is reported as an error carrying the requested name, rather than
            // being ignored.
            if (t.isEmpty()) {
                view?.onErrorGetGame(gameName)
            } else {
                view?.onSuccessGetGame(t.first())
            }
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            // Failures skip error(), so the view only receives the name and never the cause.
            view?.onErrorGetGame(gameName)
        }
    }

    override fun onCheckStatusFriend(dgId: String) {
        // Adding the request to the composite lets onDestroy cancel it. After that composite has
        // been disposed, RxJava 2 disposes any later addition straight away.
        compositeDisposable.add(
                FriendCore.instance.friendRepository.checkFriendStatus(dgId).toObservable()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({
                            view?.onSuccessCheckStatusBlock(it)
                        }, {
                            view?.onError(defaultError(it))
                        })
        )
    }
}
