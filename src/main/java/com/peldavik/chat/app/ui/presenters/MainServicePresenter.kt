package com.peldavik.chat.app.ui.presenters

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.peldavik.call.dg.DgCall
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.app.infrastructures.db.sdk.SDKDbDao
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.AfterLogoutEvent
import com.peldavik.chat.app.infrastructures.events.AfterUpdateChannelsEvent
import com.peldavik.chat.app.infrastructures.events.ChannelCreatedEvent
import com.peldavik.chat.app.infrastructures.events.ChannelUpdatedEvent
import com.peldavik.chat.app.infrastructures.events.ModeVoiceEvent
import com.peldavik.chat.app.infrastructures.events.PendingCommentResendEvent
import com.peldavik.chat.app.infrastructures.events.RoomDeletedEvent
import com.peldavik.chat.app.infrastructures.events.RoomModerationEvent
import com.peldavik.chat.app.infrastructures.events.RoomSettingModerationEvent
import com.peldavik.chat.app.infrastructures.events.RoomUpdateEvent
import com.peldavik.chat.app.infrastructures.handlers.ActivityHandler
import com.peldavik.chat.app.infrastructures.mqtt.DGMqttClient
import com.peldavik.chat.app.infrastructures.mqtt.DGMqttListener
import com.peldavik.chat.app.infrastructures.mqtt.model.Connection
import com.peldavik.chat.app.infrastructures.mqtt.model.NewMessagePayloadData
import com.peldavik.chat.app.infrastructures.mqtt.model.Subscribe
import com.peldavik.chat.app.infrastructures.persistences.api.ChannelApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelParticipantDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.infrastructures.services.MainService
import com.peldavik.chat.app.misc.SettingData
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.misc.toPeldavikChatRoom
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.activities.CreateChannelActivity
import com.peldavik.chat.app.ui.activities.InviteFriendsActivity
import com.peldavik.chat.app.ui.activities.MyChatRoomsActivity
import com.peldavik.chat.app.ui.activities.RoomDetailActivity
import com.peldavik.chat.app.ui.views.MainServiceView
import com.peldavik.chat.data.payload.api.auth.AuthResponse as AuthChatRoomResponse
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.data.payload.api.call.EndVoiceCallRequest
import com.peldavik.chat.data.payload.api.call.StartConferenceCallRequest
import com.peldavik.chat.data.payload.api.call.StartVoiceCallRequest
import com.peldavik.chat.data.payload.db.entities.Channel
import com.peldavik.chat.data.payload.db.entities.ChannelParticipant
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper
import com.peldavik.chat.data.persistences.mappers.MeetDataMapper
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.ExtraPayload
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase
import com.peldavik.chat.domain.usecase.auth.UpdateUserDataAuthUseCase
import com.peldavik.chat.domain.usecase.dg_call.EndSingleCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.StartConferenceCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.StartSingleCallUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase
import com.peldavik.chat.usecase.GetMyRooms
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.garvono.PreferenceStore as SessionPreferences
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair

class MainServicePresenter : BasePresenter(), MainServiceView.Presenter, DGMqttListener {

    @Inject
    @Named("APIChannelParticipantRepository")
    lateinit var channelParticipantRepository: ChannelParticipantRepository

    @Inject
    @Named("SharedGson")
    lateinit var gson: Gson

    @Inject
    lateinit var sdkDbDao: SDKDbDao

    @Inject
    lateinit var userData: UserData

    @Inject
    @Named("APIGetChannel")
    lateinit var getChannel: GetRoomChannelUseCase

    @Inject
    @Named("APIGetRoom")
    lateinit var getRoom: GetRoom

    @Inject
    @Named("DBGetRoom")
    lateinit var getDBRoom: GetRoom

    @Inject
    lateinit var updateUserData: UpdateUserDataAuthUseCase

    @Inject
    @Named("APIGetMyRooms")
    lateinit var getMyRoomsAPI: GetMyRooms

    @Inject
    lateinit var authChatRoomUsCase: AuthChatRoomUseCase

    @Inject
    lateinit var startVoiceCall: StartSingleCallUseCase

    @Inject
    lateinit var endVoiceCall: EndSingleCallUseCase

    @Inject
    lateinit var startConferenceCall: StartConferenceCallUseCase

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var settingData: SettingData

    @Inject
    lateinit var channelDbPersistence: ChannelDbPersistence

    @Inject
    lateinit var channelParticipantDbPersistence: ChannelParticipantDbPersistence

    @Inject
    lateinit var channelApiPersistence: ChannelApiPersistence

    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var channelMapper: ChannelDataMapper

    @Inject
    lateinit var meetDataMapper: MeetDataMapper

    private var page = 0

    init {
        AppComponent.getComponent().inject(this)
    }

    private fun refreshUserData() {
        AppComponent.getComponent().inject(this)
    }

    override fun onConnectionLost() {
    }

    override fun onSuccessConnected() {
        val subscribe = Subscribe(userData.dgUserId.toString(), "/dg/n")
        DGMqttClient.getInstance()?.subscribeTopic(subscribe)
    }

    override fun onFailed() {
    }

    override fun onSuccessDisconnected() {
        DGMqttClient.getInstance()?.disconnectFromServer()
    }

    override fun onAuthChatRoom() {
        authChatRoomUsCase.execute(object : DisposableObserver<AuthChatRoomResponse>() {
            override fun onComplete() {
            }

            override fun onStart() {
            }

            override fun onNext(t: AuthChatRoomResponse) {
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    override fun onStartVoiceCall(id: String) {
        startVoiceCall.execute(StartVoiceCallObserver(), StartVoiceCallRequest(id))
    }

    override fun onEndVoiceCall(id: String) {
        endVoiceCall.execute(EndVoiceCallObserver(), EndVoiceCallRequest(id))
    }

    override fun onStartConferenceCall(id: String) {
        startConferenceCall.execute(StartConferenceCallObserver(), StartConferenceCallRequest(id))
    }

    var joinedChannels: MutableList<PeldavikChatRoom> = CopyOnWriteArrayList()

    fun unsubscribeRooms() {
        if (joinedChannels.isEmpty()) {
            return
        }
        val rooms = ArrayList<PeldavikChatRoom>()
        rooms.addAll(joinedChannels)
        for (chatRoom in rooms) {
            PeldavikPusherApi.getInstance().unsubsribeChatRoom(chatRoom)
        }
    }

    fun handleLogoutEvent() {
        userData.clear()
        CoroutineScope(Dispatchers.IO).launch {
            appDatabase.clearAllTables()
        }
        UserData.getInstance().clear()
        UserData.getInstance().updateUsername("")
        UserData.getInstance().updateAvatar("")
        UserData.getInstance().updateDgUserId("")
        UserData.getInstance().updateIdentifyToken("")
        PeldavikCore.clearUser()
        unsubscribeRooms()
        DgCall.endCall()
        DgCall.clearCurrentCall()
        EventBus.getDefault().post(AfterLogoutEvent())
    }

    fun handleDeleteRoom(roomId: String) {
        val chatRoomActivity = ActivityHandler.getInstance().findActivity(MyChatRoomsActivity::class.java)
        if (chatRoomActivity != null) {
            return
        }

        channelDbPersistence.listChannels(roomId, mutableMapOf())
            .flatMap { f ->
                Observable.fromIterable(f.data)
            }
            .flatMap { f ->
                channelDbPersistence.deleteChannel(f.dgRoomId.toString(), f.id.toString()).map {
                    Pair(f, it)
                }
            }
            .flatMap { f ->
                PeldavikCore.getDataStore().deleteCommentsByRoomId(f.first.roomId)
                roomDbPersistence.deleteRoom(f.first.dgRoomId.toString())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("$it")
            }, {
                Timber.e(it)
            })
    }

    fun handleChannelParticipantKicked(channelId: Long, userId: Long, peldavikUserId: Long) {
        Observable.fromCallable {
            appDatabase.channelParticipantDao().getById(channelId, userId, peldavikUserId)
        }.flatMap { m ->
            Observable.fromCallable {
                appDatabase.channelDao().getChannelById(m.roomId, m.channelId)
            }.map { f ->
                Pair(m, f)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.first.peldavikUserId == userData.peldavikUserId) {
                    processMeKickedFromChannel(it.second)
                }
            }, {
                Timber.e(it)
            })
    }

    private fun processMeKickedFromChannel(it: Channel) {
        it.isParticipant = false
        channelDbPersistence.updateChannel(it.roomId.toString(), it.id.toString(), it)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("$it")
            }, {
                Timber.e(it)
            })
    }

    fun handleRoomParticipantKicked(roomId: Long, id: Long) {
        Observable.fromCallable {
            appDatabase.roomParticipantDao().getById(roomId, id)!!
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.peldavikUserId == userData.peldavikUserId) {
                    processMeKickedFromRoom(roomId)
                } else {
                    processParticipantKickedFromRoom(roomId, it.id)
                }
            }, {
                Timber.e(it)
            })
    }

    private fun processParticipantKickedFromRoom(roomId: Long, id: Long) {
        Observable.fromCallable {
            appDatabase.roomParticipantDao().delete(roomId, id)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("processParticipantKicked Success")
            }, {
                Timber.e(it)
            })
    }

    private fun processMeKickedFromRoom(roomId: Long) {
        roomDbPersistence.deleteRoom(roomId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("$it")
            }, {
                Timber.e(it)
            })

        Observable.fromCallable {
            appDatabase.roomParticipantDao().deleteByRoomId(roomId)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Delete $roomId Success")
            }, {
                Timber.e(it)
            })
    }

    fun handleRoomParticipantSuspended(roomId: Long, id: Long) {
        Observable.fromCallable {
            appDatabase.roomParticipantDao().updateSuspendedStatus(Utils.getDateTimeNow(), roomId, id)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("handleRoomParticipantSuspended $id")
            }, {
                Timber.e(it)
            })
    }

    fun handleRoomParticipantUnsuspended(roomId: Long, id: Long) {
        Observable.fromCallable {
            appDatabase.roomParticipantDao().updateSuspendedStatus(null, roomId, id)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("handleRoomParticipantUnsuspended $id")
            }, {
                Timber.e(it)
            })
    }

    fun handleRoomParticipantBanned(roomId: Long, id: Long) {
        Observable.fromCallable {
            appDatabase.roomParticipantDao().updateBannedStatus(Utils.getDateTimeNow(), roomId, id)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("handleRoomParticipantBanned $id")
            }, {
                Timber.e(it)
            })
    }

    fun handleRoomParticipantUnbanned(roomId: Long, id: Long) {
        Observable.fromCallable {
            appDatabase.roomParticipantDao().updateBannedStatus(null, roomId, id)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("handleRoomParticipantUnbanned $id")
            }, {
                Timber.e(it)
            })
    }

    private fun handleRoomModeration(peldavikComment: PeldavikComment) {
        val payload = gson.fromJson(peldavikComment.extraPayload, ExtraPayload::class.java)
        val roomId = payload?.payload?.roomId

        if (userData.email == payload.payload?.subject?.id) {
            when (peldavikComment.message) {
                "channel_left" -> {
                    EventBus.getDefault().post(
                        RoomModerationEvent(
                            peldavikComment.extras.getLong("rooms_id").toString(),
                            peldavikComment.message,
                        ),
                    )
                    EventBus.getDefault().post(RoomDeletedEvent(peldavikComment.extras.getString("rooms_id")))
                }

                "room_suspended", "room_unbanned", "room_banned", "room_kicked", "room_unsuspended" -> {
                    getRoom.execute(GetRoomObserver(peldavikComment.message), roomId.toString())
                }
            }
        }

        when (peldavikComment.message) {
            "channel_left", "room_suspended", "room_unbanned", "room_banned", "room_kicked", "room_unsuspended" -> {
                EventBus.getDefault().post(
                    RoomSettingModerationEvent(peldavikComment.message, payload.payload?.subject?.id),
                )
            }
        }

        if (userData.email == payload.payload?.objectUsername?.id && peldavikComment.message == "block_user") {
            userData.updateUserCallNow(null)
            DgCall.endCall()
            DgCall.clearCurrentCall()
        }
    }

    fun handleEndVoiceConference(data: JSONObject) {
        if (data.optBoolean("directCall")) {
            val isCurrentCall = UserData.getInstance().isCurrentCallWhenPauseJob
            if (isCurrentCall == true) {
                UserData.getInstance().upadteIsCurrentCallWhenPauseJob(false)
                val room = meetDataMapper.convertDgCallPayloadToPersonalRoom(data)
                ChatRoomActivity.launch(
                    context,
                    room.toParcelable(),
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
                    isFromNotification = false,
                    isCallFromMeet = true,
                )
                return
            }
        }

        if ((data.has("type") && data.get("type") == DgCall.Type.CHANNEL.name) || data.opt("directCall") == false) {
            val isCurrentCall = UserData.getInstance().isCurrentCallWhenPauseJob
            if (isCurrentCall == true) {
                UserData.getInstance().upadteIsCurrentCallWhenPauseJob(false)
                val room = meetDataMapper.convertDgCallPayloadToChatRoom(data)
                ChatRoomActivity.launch(
                    context,
                    room.toParcelable(),
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
                    isCallFromMeet = true,
                )
            }
        }
    }

    fun handleIncomingMessage(event: PeldavikCommentReceivedEvent) {
        val chatRoomsActivity = ActivityHandler.getInstance().currentActivity()
        if (chatRoomsActivity == MyChatRoomsActivity::class.java) {
            return
        }
        if (MainService.lastIncomingComment == event.peldavikComment.id) {
            return
        }
        MainService.lastIncomingComment = event.peldavikComment.id
        val roomId = event.peldavikComment.roomId

        appDatabase.channelDao().getChannelByChannelRoomId(roomId).toObservable()
            .flatMap { f1 ->
                Observable.fromCallable {
                    appDatabase.chatRoomDao().getRoom(f1.dgRoomId)
                }.map { f2 ->
                    Pair(f1, f2)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val channel = it.first
                val rooms = it.second

                if (rooms.currentChannelId == null || rooms.currentChannelId != channel.id) {
                    channel.unreadCounts = if (channel.unreadCounts == null) 1 else channel.unreadCounts!!.plus(1)
                    updateUnreadCounts(channel)
                }
            }, {
                Timber.e(it)
            })
    }

    fun handleClearComments(roomId: Long) {
        appDatabase.channelDao().getChannelByChannelRoomId(roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.unreadCounts = 0
                updateUnreadCounts(it)
            }, {
                Timber.e(it)
            })
    }

    fun handleSendPendingMessages() {
        sdkDbDao.getSendingComments()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { comments ->
                for (comment in comments.filter { !it.isAttachment }) {
                    PeldavikApi.getInstance().sendMessage(comment)
                        .doOnError { Timber.e(it) }
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({
                            comment.state = PeldavikComment.STATE_ON_PELDAVIK
                            PeldavikCore.getDataStore().addOrUpdate(comment)
                            EventBus.getDefault().post(PendingCommentResendEvent(comment))
                        }, {
                            Timber.e(it)
                        })
                }
            }
    }

    fun handleUpdateUserData() {
        updateUserData.execute(UpdateUserDataObserver())
    }

    fun handleMeetCustomEvent(data: JSONObject, event: JSONObject) {
        try {
            val channel = meetDataMapper.convertDgCallPayloadToChatRoom(data)
            val command = event.get("type")

            when (command) {
                "switch-chat-event" -> {
                    EventBus.getDefault().post(ModeVoiceEvent(false))
                    ChatRoomActivity.launch(
                        context,
                        channel.toParcelable(),
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
                        isCallFromMeet = true,
                    )
                }

                "room-info" -> {
                    RoomDetailActivity.launch(
                        context,
                        channel.toParcelable(),
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK,
                    )
                }

                "add-people" -> {
                    InviteFriendsActivity.launch(
                        context,
                        channel.toParcelable(),
                        isFreshInvite = false,
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK,
                    )
                }

                "end-call" -> {
                    UserData.getInstance().updateUserCallNow(null)
                    handleEndVoiceConference(data)
                }

                "room-channel" -> {
                    val channelId = channel.currentChannelId
                    ChatRoomActivity.launch(
                        context,
                        channel.toParcelable(isGeneral = true, toChannelId = channelId),
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
                        isCallFromMeet = true,
                    )
                }

                "new-dg-token" -> {
                    val newDgToken = data.get("access_token").toString()
                    val refreshDgToken = data.get("refresh_token").toString()
                    SessionPreferences.saveToken(newDgToken)
                    SessionPreferences.saveRefreshToken(refreshDgToken)
                }

                "channel-created" -> {
                    val createdChannel = meetDataMapper.convertDgCallPayloadToChannel(data)
                    EventBus.getDefault().post(ChannelCreatedEvent(createdChannel))
                }

                "add-channel" -> {
                    CreateChannelActivity.launch(
                        context,
                        channel.toParcelable(),
                        null,
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                    )
                }

                "close-bottom-sheet", "open-bottom-sheet" -> {}

                else -> {
                    throw Exception("Not implemented")
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun updateUnreadCounts(channel: Channel) {
        channelDbPersistence.updateChannel(channel.dgRoomId.toString(), channel.id.toString(), channel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                EventBus.getDefault().post(ChannelUpdatedEvent(channelMapper.convertChannelFromDb(channel)))
            }, {
                Timber.e(it)
            })
    }

    fun handleExitFromMeet(data: JSONObject) {
        try {
            if (data.get("type") == DgCall.Type.DIRECT.name && data.optString("roomName").isNotEmpty()) {
                val isCurrentCall = UserData.getInstance().isCurrentCallWhenPauseJob
                if (isCurrentCall == true) {
                    val room = meetDataMapper.convertDgCallPayloadToPersonalRoom(data)
                    ChatRoomActivity.launch(
                        context,
                        room.toParcelable(),
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
                        isFromNotification = false,
                        isCallFromMeet = true,
                    )
                    return
                }
            }

            if (data.get("type") == DgCall.Type.CHANNEL.name) {
                if (SessionPreferences.isChannelSheetOpen()) {
                    SessionPreferences.setChannelSheetState(false)
                } else {
                    val channel = meetDataMapper.convertDgCallPayloadToChatRoom(data)
                    ChatRoomActivity.launch(
                        context,
                        channel.toParcelable(),
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
                        isCallFromMeet = true,
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun connectToDGMqtt() {
        val isConnected = DGMqttClient.getInstance()?.isConnected()
        if (isConnected == null || !isConnected) {
            DGMqttClient.getInstance()?.setConnection(
                Connection(
                    PeldavikApplication.context,
                    "realtime.example",
                    "YOUR_APP_ID",
                    1885,
                    false,
                ),
            )
            DGMqttClient.getInstance()?.setActionListener(this)
            DGMqttClient.getInstance()?.connectToServer()
        }
    }

    fun disconnetToDGMqtt() {
        DGMqttClient.getInstance()?.unSubscribeTopic(
            Subscribe(userData.dgUserId.toString(), "/dg/n"),
            object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                }
            },
        )
    }

    fun handleGetGeneralChannels(data: List<ChatRoom>? = null) {
        if (!settingData.refreshedChannel && data != null) {
            Observable.just(data)
                .flatMap { f ->
                    Observable.fromIterable(f)
                }
                .flatMap { f ->
                    channelApiPersistence.getChannelById(
                        f.id.toString(),
                        f.channels!![0].id.toString(),
                    ).map { m ->
                        Pair(f, m)
                    }
                }
                .map {
                    channelMapper.convertChannel(it.second, it.first.id.toString())
                }
                .flatMap { f ->
                    channelDbPersistence.updateChannel(f.dgRoomId.toString(), f.id.toString(), f.toEntity()).map { m ->
                        Pair(f, m)
                    }
                }
                .doOnComplete {
                    loadChannelsForSubscribe()
                    EventBus.getDefault().post(AfterUpdateChannelsEvent())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    // fetch all channels through database
                    loadChannelsForSubscribe()
                    Timber.e(it)
                })
        }
    }

    fun handleUpdateChannels(initialFetch: Boolean) {
        val lastRefreshing = settingData.lastRefresh
        val timeRange = Utils.getTimeRangeInMillis("day")
        val isOneDay = lastRefreshing + timeRange <= Utils.getTimeNowInMillis()

        Observable.fromCallable {
            appDatabase.channelDao().getChannels()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isEmpty() || isOneDay || initialFetch) {
                    processUpdateChannels()
                    settingData.lastRefresh = Utils.getTimeNowInMillis()
                    settingData.refreshedChannel = true
                    settingData.save()
                }
            }, {
                Timber.e(it)
            })
    }

    fun loadChannelsForSubscribe() {
        joinedChannels.clear()
        Observable.fromCallable {
            appDatabase.channelDao().getChannels()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscribeRoom(it)
            }, {
                Timber.e(it)
            })
    }

    private fun processUpdateChannels() {
        // fetch all rooms
        roomDbPersistence.getMyRooms(mutableMapOf())
            .map { r -> r.data }
            .flatMap { r ->
                Observable.fromIterable(r)
            }
            // fetch all channels
            .flatMap { f ->
                channelApiPersistence.listChannels(f.id.toString(), mutableMapOf()).map { m ->
                    Pair(f, m)
                }
            }
            .map { f ->
                channelMapper.convertChannelList(f.second, f.first.id.toString())
            }
            .flatMap { r ->
                Observable.fromIterable(r)
            }
            .flatMap {
                channelDbPersistence.updateChannel(it.dgRoomId.toString(), it.id.toString(), it.toEntity()).map { m ->
                    Pair(it, m)
                }
            }
            .doOnComplete {
                loadChannelsForSubscribe()
                EventBus.getDefault().post(AfterUpdateChannelsEvent())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d(it.toString())
            }, {
                // fetch all channels through database
                loadChannelsForSubscribe()
                Timber.e(it)
            })
    }

    private fun isInChatRoom(): Boolean {
        return ActivityHandler.getInstance().currentActivity() == ChatRoomActivity::class.java
    }

    fun updateUnreadCountsRoom(event: NewMessagePayloadData) {
        if (isInChatRoom()) return

        getDBRoom.execute(UpdateRoomObserver(event.email == userData.userEmail), event.extras.roomId.toString())
    }

    inner class UpdateRoomObserver(private val isMessageFromMe: Boolean) : DisposableObserver<ChatRoom>() {
        override fun onError(e: Throwable) {
            this@MainServicePresenter.onError(e)
        }

        override fun onComplete() {
        }

        override fun onStart() {
        }

        override fun onNext(t: ChatRoom) {
            val dbRoom = t.toEntity()

            if (!isMessageFromMe) {
                dbRoom.unreadCounts = (t.unreadCount ?: 0) + 1
            }

            roomDbPersistence.updateRoom(dbRoom, dbRoom.id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("$it")
                }, {
                    Timber.e(it)
                })
        }
    }

    private fun saveChannelParticipant(data: com.peldavik.chat.domain.Channel, it: List<Participant>) {
        for (item in it) {
            val channelParticipant = ChannelParticipant(
                id = System.currentTimeMillis(),
                roomId = data.dgRoomId,
                channelId = data.id,
                uid = item.id,
                fullName = item.userName,
                avatar = item.avatar ?: "",
                dgUserId = item.dgUserId,
                peldavikUserId = item.peldavikUserId,
                role = item.role ?: "",
                bannedAt = null,
                suspendedAt = null,
                canChat = item.canChat ?: false,
            )

            channelParticipantDbPersistence.addParticipants(data.dgRoomId.toString(), data.id.toString(), channelParticipant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("$it")
                }, {
                    Timber.e(it)
                })
        }
    }

    fun onGetRooms(params: Map<String, String>) {
        if (PeldavikCore.hasSetupUser()) {
            val hasLogin = userData.hasLogin

            if (hasLogin!!) {
                page = page.plus(1)

                val pageParams = mutableMapOf<String, String>()
                pageParams["page"] = "$page"

                getMyRoomsAPI.execute(GetMyRoomsObserver(), pageParams)
            }
        }
    }

    inner class StartVoiceCallObserver : DisposableObserver<Boolean>() {
        override fun onError(e: Throwable) {
            this@MainServicePresenter.onError(e)
        }

        override fun onComplete() {
        }

        override fun onStart() {
        }

        override fun onNext(response: Boolean) {
        }
    }

    inner class EndVoiceCallObserver : DisposableObserver<Boolean>() {
        override fun onError(e: Throwable) {
            this@MainServicePresenter.onError(e)
        }

        override fun onComplete() {
        }

        override fun onStart() {
        }

        override fun onNext(response: Boolean) {
        }
    }

    inner class StartConferenceCallObserver : DisposableObserver<Boolean>() {
        override fun onError(e: Throwable) {
            this@MainServicePresenter.onError(e)
        }

        override fun onComplete() {
        }

        override fun onStart() {
        }

        override fun onNext(response: Boolean) {
        }
    }

    override fun onDestroy() {
        startVoiceCall.dispose()
        endVoiceCall.dispose()
        startConferenceCall.dispose()
        getRoom.dispose()
        getChannel.dispose()
        getDBRoom.dispose()
        getMyRoomsAPI.dispose()
        authChatRoomUsCase.dispose()
    }

    inner class GetRoomObserver(val type: String) : DisposableObserver<ChatRoom>() {
        override fun onError(e: Throwable) {
            this@MainServicePresenter.onError(e)
        }

        override fun onComplete() {
        }

        override fun onStart() {
        }

        override fun onNext(t: ChatRoom) {
            EventBus.getDefault().post(RoomModerationEvent(t.id.toString(), type))

            roomDbPersistence.updateRoom(t.toEntity(), t.id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("$it")
                }, {
                    Timber.e(it)
                })
        }
    }

    inner class GetChannelObserver(private val roomId: String, private val channelId: String) :
        DisposableObserver<com.peldavik.chat.domain.Channel>() {
        override fun onError(e: Throwable) {
            this@MainServicePresenter.onError(e)
        }

        override fun onComplete() {
        }

        override fun onStart() {
        }

        override fun onNext(t: com.peldavik.chat.domain.Channel) {
            channelDbPersistence
                .updateChannel(roomId, channelId, t.toEntity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadChannelsForSubscribe()
                }, {
                    Timber.e(it)
                })
        }
    }

    inner class UpdateUserDataObserver : DisposableObserver<AuthResponse>() {
        override fun onError(e: Throwable) {
            e.printStackTrace()
            this@MainServicePresenter.onError(e)
        }

        override fun onComplete() {
        }

        override fun onStart() {
        }

        override fun onNext(t: AuthResponse) {
            val displayName = t.data.user.meta.peldavikUser.displayName
            val email = t.data.user.meta.peldavikUser.email

            sdkDbDao.updateCommentSenderByEmail(displayName, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("updateCommentSenderByEmail $email")
                }, {
                    Timber.e(it)
                })

            val usersId = t.data.user.usersId
            appDatabase.chatRoomDao().updateRoomCreator(displayName, usersId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("updateRoomCreator $usersId")
                }, {
                    Timber.e(it)
                })

            userData.updateAuth(
                identityToken = t.data.peldavikIdentityToken,
                userId = t.data.user.usersId,
                dgUserId = t.data.user.dgUsersId,
                peldavikUserId = t.data.user.peldavikUsersId,
                userName = t.data.user.meta.userName,
                fullName = t.data.user.meta.fullName,
                phone = t.data.user.meta.phone,
                avatar = t.data.user.meta.peldavikUser.avatarUrl,
                email = t.data.user.meta.peldavikUser.email,
            )

            refreshUserData()
        }
    }

    inner class GetMyRoomsObserver : DisposableObserver<List<ChatRoom>>() {
        override fun onError(e: Throwable) {
            this@MainServicePresenter.onError(e)
        }

        override fun onComplete() {
            EventBus.getDefault().post(RoomUpdateEvent())
        }

        override fun onStart() {
        }

        override fun onNext(t: List<ChatRoom>) {
            Observable.fromIterable(t)
                .flatMap {
                    roomDbPersistence.updateRoom(it.toEntity(), it.id.toString())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    if (t.isEmpty()) {
                        page = 0
                    } else {
                        onGetRooms(mutableMapOf())
                    }
                }
                .subscribe({
                    Timber.d("$it")
                }, {
                    Timber.e(it)
                })
        }
    }

    private fun subscribeRoom(data: List<Channel>) {
        // Each new subscription waits 220 ms longer than the previous one
        var delayMillis: Long = 0

        for (channel in data) {
            val joinedChannel = joinedChannels.firstOrNull { it.id == channel.roomId }
            if (joinedChannel == null) {
                val room = channel.toPeldavikChatRoom()
                delayMillis += 220
                val roomDelay = delayMillis
                GlobalScope.launch {
                    delay(roomDelay)
                    PeldavikPusherApi.getInstance().subscribeChatRoom(room)
                    joinedChannels.add(room)
                }
            }
        }
    }
}
