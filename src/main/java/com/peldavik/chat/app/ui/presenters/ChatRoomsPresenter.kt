package com.peldavik.chat.app.ui.presenters

import android.content.Context
import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.data.persistences.repositories.DGAuthRepository
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase
import com.peldavik.chat.usecase.GetMyRooms
import com.peldavik.chat.usecase.GetRecommendedRooms
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.chat.usecase.GetRoomByUniqueId
import com.peldavik.chat.usecase.JoinRoom
import com.peldavik.chat.usecase.StatusJoinedRoomById
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId
import javax.inject.Named

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.ui.views.ChatRoomsView
import com.peldavik.chat.domain.ChatRoom
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

/**
 * Written for this build: no file held it. Only the members its callers use: the fields that
 * ChatRoomsPresenter_MembersInjector fills (AppComponent fills them when the presenter is made),
 * and the rooms tab's list of the user's rooms (the stored rooms, which the chat service keeps in
 * step with the server), reported to the view.
 */
class ChatRoomsPresenter(private var view: ChatRoomsView.View?) : BasePresenter() {

    @Inject
    lateinit var authRepository: DGAuthRepository
    @Inject
    lateinit var authUseCase: AuthChatRoomUseCase
    @Inject
    lateinit var channelDbPersistence: ChannelDbPersistence
    @Inject
    lateinit var context: Context
    @Inject
    @field:Named("DBGetChannels")
    lateinit var getChannelsDB: GetRoomChannelsUseCase
    @Inject
    @field:Named("APIGetMyRooms")
    lateinit var getMyRoomsAPI: GetMyRooms
    @Inject
    @field:Named("DBGetMyRooms")
    lateinit var getMyRoomsDB: GetMyRooms
    @Inject
    lateinit var getRecommendedRooms: GetRecommendedRooms
    @Inject
    @field:Named("DBGetRoom")
    lateinit var getRoom: GetRoom
    @Inject
    lateinit var getRoomByUniqueId: GetRoomByUniqueId
    @Inject
    lateinit var getTopGames: GetTopGamesUseCase
    @Inject
    @field:Named("SharedGson")
    lateinit var gson: Gson
    @Inject
    lateinit var joinRoom: JoinRoom
    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence
    @Inject
    @field:Named("DBRoomRepository")
    lateinit var roomDbRepository: RoomRepository
    @Inject
    lateinit var statusRoomJoinedById: StatusJoinedRoomById
    @Inject
    lateinit var statusRoomJoinedByUniqueId: StatusJoinedRoomByUniqueId
    @Inject
    lateinit var userData: UserData

    init {
        AppComponent.getComponent().inject(this)
    }

    /** The user's rooms, as the rooms tab lists them. */
    fun onLoadChatRooms() {
        getMyRoomsDB.execute(object : DisposableObserver<List<ChatRoom>>() {
            override fun onNext(rooms: List<ChatRoom>) {
                view?.onSuccessLoadChatRooms(rooms, false)
            }

            override fun onError(e: Throwable) {
                this@ChatRoomsPresenter.onError(e)
            }

            override fun onComplete() {
            }
        }, mutableMapOf())
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
    }

    fun onDestroy() {
        view = null
        getMyRoomsDB.dispose()
    }
}
