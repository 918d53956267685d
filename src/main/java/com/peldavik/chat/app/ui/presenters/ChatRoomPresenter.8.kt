package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.app.infrastructures.events.ChannelDeletedEvent
import com.peldavik.chat.app.infrastructures.events.PendingCommentResendEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantBannedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantKickedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantSuspendedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantUnbannedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantUnsuspendedEvent
import com.peldavik.chat.app.infrastructures.handlers.PeldavikChatRoomEventHandler
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase
import com.peldavik.chat.domain.usecase.dg_call.StartConferenceCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.StartSingleCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetConnectedParticipantsCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetOnlineParticipantsCallUseCase
import com.peldavik.chat.domain.usecase.message.GetMentionsMessageUseCase
import com.peldavik.chat.domain.usecase.message.ReadMentionsMessageUseCase
import com.peldavik.chat.domain.usecase.message.ReadMessageUseCase
import com.peldavik.chat.domain.usecase.room.dm.AcceptStrangerDMUseCase
import com.peldavik.chat.domain.usecase.room.dm.GetOrCreateDMUseCase
import com.peldavik.chat.domain.usecase.room.dm.ReadDirectMessageUseCase
import com.peldavik.chat.domain.usecase.room.dm.SearchDirectMessageUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.JoinRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.room.SearchRoomMessageUseCase
import com.peldavik.chat.repository.MessageRepository
import com.peldavik.chat.usecase.BlockedParticipants
import com.peldavik.chat.usecase.CheckRoomJoinStatus
import com.peldavik.chat.usecase.GetMyRooms
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.chat.usecase.GetRoomByUniqueId
import com.peldavik.chat.usecase.JoinRoom
import com.peldavik.chat.usecase.StatusJoinedRoomById
import com.peldavik.sdk.chat.core.event.PeldavikMqttStatusEvent
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.google.gson.Gson
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import eventbus.Subscribe2
import timber.log.Timber

class ChatRoomPresenter : BasePresenter(), ChatRoomView.Presenter,
    PeldavikChatRoomEventHandler.StateListener {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var getOnlineParticipants: GetOnlineParticipantsCallUseCase

    @Inject
    lateinit var getRoomsDB: GetMyRooms

    @Inject
    lateinit var getConnectedParticipants: GetConnectedParticipantsCallUseCase

    @Inject
    lateinit var acceptMessageRoom: AcceptStrangerDMUseCase

    @Inject
    lateinit var getApiRoom: GetRoom

    @Inject
    lateinit var getDBRoom: GetRoom

    @Inject
    lateinit var getChannelsDB: GetRoomChannelsUseCase

    @Inject
    lateinit var getChannelsAPI: GetRoomChannelsUseCase

    @Inject
    lateinit var joinRoom: JoinRoom

    @Inject
    lateinit var joinChannel: JoinRoomChannelUseCase

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var getStatusJoinedRoomUseCase: CheckRoomJoinStatus

    @Inject
    lateinit var statusJoined: StatusJoinedRoomById

    @Inject
    lateinit var blockedParticipants: BlockedParticipants

    @Inject
    lateinit var getRoomByUniqueId: GetRoomByUniqueId

    @Inject
    lateinit var roomAccessManager: RoomChatAccessManagerImpl

    @Inject
    lateinit var readMessage: ReadMessageUseCase

    @Inject
    lateinit var getRoomParticipants: GetRoomParticipantsUseCase

    @Inject
    lateinit var messageRepository: MessageRepository

    @Inject
    lateinit var startSingleCall: StartSingleCallUseCase

    @Inject
    lateinit var startConferenceCall: StartConferenceCallUseCase

    @Inject
    lateinit var roomRepository: RoomRepository

    @Inject
    lateinit var roomDB: RoomV2RepositoryImpl

    @Inject
    lateinit var findOrFindOrCreateDirectMessage: GetOrCreateDMUseCase

    @Inject
    lateinit var readDirectMessage: ReadDirectMessageUseCase

    @Inject
    lateinit var getChannel: GetRoomChannelUseCase

    @Inject
    lateinit var roomParticipantDbPersistence: RoomParticipantDbPersistence

    @Inject
    lateinit var profileDbPersistence: ProfileDbPersistence

    @Inject
    lateinit var readMention: ReadMentionsMessageUseCase

    @Inject
    lateinit var getUsersBadge: GetUsersBadgeUseCase

    @Inject
    lateinit var roomParticipantApiRepository: RoomParticipantRepository

    @Inject
    lateinit var roomParticipantDbRepository: RoomParticipantRepository

    @Inject
    lateinit var searchDirectMessage: SearchDirectMessageUseCase

    @Inject
    lateinit var searchRoomMessage: SearchRoomMessageUseCase

    @Inject
    lateinit var getMentions: GetMentionsMessageUseCase

    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence

    /**
     * Every view call uses ?., so results that arrive after the view is cleared are dropped.
     */
    var view: ChatRoomView.View? = null
    private var participants: List<Participant>? = null

    fun onGetParticipants(): List<Participant>? {
        return participants
    }

    override fun onReadMessage(data: Map<String, String>) {
        Timber.d("onReadMessage() called with: $data")
        readMessage.execute(ReadMessageObserver(), data)
    }

    override fun onReadDirectMessage(data: Map<String, String>) {
        Timber.d("onReadDirectMessage() called with: $data")
        readDirectMessage.execute(ReadDirectMessageObserver(), data)
    }

    fun onGetChannels(data: Map<String, String>) {
        Timber.d("onGetChannels() called with: $data")
        // The API fetch runs only for client-role users whose channel access setting is not 2. The
        // database read below runs in every case, so the view can get channels twice: once from
        // the API observer and once from the database observer.
        if (userData.getSettingParam().getChannelAccessRole() != 2 && userData.roleCode == RoleCodeClient) {
            val request: GetRoomChannelRequest = JsonUtils.fromMap(data, GetRoomChannelRequest::class.java)
            getChannel.execute(SendMessageChannelsObserver(), request)
        }
        // With this observer, an empty database result can trigger an API fetch, but only for the
        // opposite roles from the check above.
        getChannelsDB.execute(GetMessageChannelsObserver(data), data)
    }

    override fun onGetRooms(params: Map<String, String>) {
        getRoomsDB.execute(object : DisposableObserver<List<ChatRoom>>() {
            override fun onNext(t: List<ChatRoom>) {
                view?.onSuccessGetRooms(t)
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                this@ChatRoomPresenter.onError(e)
            }
        }, params)
    }

    fun onSuccessGetChannels(channels: List<Channel?>) {
        view?.onSuccessLoadChannels(channels)
    }

    fun onJoinViaRoomUnique(chatRoom: ChatRoom) {
        // If uniqueId is null, Kotlin's toString() yields the text "null", and that text is passed
        // on as the id.
        getRoomByUniqueId.execute(CheckRoomObserver(), chatRoom.uniqueId.toString())
    }

    /**
     * Logs the error, then hands it to the base presenter's handling.
     */
    override fun onError(t: Throwable) {
        Timber.e(t, "onError() called with: t = $t")
        super.onError(t)
    }

    /**
     * Loads channels from the database. A non-empty list goes straight to the view. An empty list
     * falls back to the API only when the access setting is 2 or the user is an agent.
     */
    open inner class GetMessageChannelsObserver : DisposableObserver<List<Channel>> {
        val data: Map<String, String>?

        constructor() {
            // With no request data, an empty database result never triggers the API fallback.
            data = null
        }

        constructor(data: Map<String, String>?) {
            this.data = data
        }

        override fun onNext(channels: List<Channel>) {
            Timber.d("onNext() called with: channels = $channels")
            if (channels.isNotEmpty()) {
                onSuccessGetChannels(channels)
            } else {
                if (userData.getSettingParam().getChannelAccessRole() == 2 || userData.roleCode == RoleCodeAgent) {
                    // The fallback request is built from the same map the database read used, so
                    // both sources see the same filters.
                    if (data != null) {
                        val request: GetRoomChannelRequest =
                            JsonUtils.fromMap(data, GetRoomChannelRequest::class.java)
                        getChannelsAPI.execute(SendMessageChannelsObserver(), request)
                    }
                }
            }
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }
        override fun onComplete() {}
    }

    /**
     * Handles an API channel result. It pushes the result to the view and then re-enters
     * onGetChannels with the data it was built with.
     */
    open inner class SendMessageChannelsObserver : DisposableObserver<List<Channel>> {
        val data: Map<String, String>?

        constructor() {
            data = null
        }

        constructor(data: Map<String, String>?) {
            this.data = data
        }

        override fun onNext(channels: List<Channel>) {
            Timber.d("onNext() called with: channels = $channels")
            onSuccessGetChannels(channels)
            // This runs onGetChannels again, so the database is re-read after the API result. For
            // client-role users it also calls the API again.
            onGetChannels(data)
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onComplete() {}
    }

    /**
     * Decides whether to show an invitation or open the room directly.
     */
    inner class CheckRoomObserver : DisposableObserver<ChatRoom>() {
        override fun onNext(t: ChatRoom) {
            // Only an explicit false counts as not joined. A null isJoined takes the
            // already-joined branch.
            if (t.isJoined == false) {
                view?.onSuccessLoadRoomInvitation(t)
            } else {
                view?.onAlreadyJoinRoom(t)
            }
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onComplete() {}
    }

    override fun onMemberUnbanned(payload: String) {
        val event = gson!!.fromJson(payload, RoomParticipantUnbannedEvent::class.java)
        onRoomParticipantUnbannedEvent(event)
    }

    @Subscribe2
    fun onRoomParticipantBannedEvent(event: RoomParticipantBannedEvent) {
        handleRoomEventForExit("banned", event.roomId, event.participantId)
    }

    fun onRoomParticipantUnbannedEvent(event: RoomParticipantUnbannedEvent) {
        // Every ban, suspend and kick event goes through this one handler. The first argument is
        // the label that tells the handler which action happened.
        handleRoomEventForExit(
            "unbanned",
            event.roomId,
            java.lang.Long.valueOf(event.participantId)
        )
    }

    @Subscribe2
    fun onRoomParticipantSuspendedEvent(event: RoomParticipantSuspendedEvent) {
        handleRoomEventForExit("suspend", event.roomId, event.participantId)
    }

    @Subscribe2
    fun onRoomParticipantUnsuspendedEvent(event: RoomParticipantUnsuspendedEvent) {
        handleRoomEventForExit("unsuspend", event.roomId, event.participantId)
    }

    @Subscribe2
    fun onRoomParticipantKickedEvent(event: RoomParticipantKickedEvent) {
        handleRoomEventForExit("kick", event.roomId, event.participantId)
    }

    @Subscribe2
    fun onChannelDeleted(event: ChannelDeletedEvent) {
        view?.onDeleteChannel(event.channelId)
    }

    @Subscribe2
    fun onPendingCommentResentEvent(event: PendingCommentResendEvent) {
        view?.refreshComment(event.comment)
    }

    @Subscribe2
    fun onMqttEvent(event: PeldavikMqttStatusEvent) {
        // Only CONNECTED counts as realtime. Every other MQTT status reports the connection as
        // down.
        view?.onRealtimeStatusChanged(event == PeldavikMqttStatusEvent.CONNECTED)
    }

    override fun onChangeLastDelivered(commentId: Long) {
        // The view update is posted to the UI thread rather than run on the caller's thread. The
        // same applies to the two listener callbacks below.
        PeldavikAndroidUtil.runOnUIThread { view?.onChangeLastDelivered(commentId) }
    }

    override fun onChangeLastRead(commentId: Long) {
        PeldavikAndroidUtil.runOnUIThread { view?.onChangeLastRead(commentId) }
    }

    override fun onUserTyping(user: String?, typing: Boolean) {
        PeldavikAndroidUtil.runOnUIThread { view?.onUserTyping(user, typing) }
    }

    override fun onCheckQuotaProduct(
        productId: String?,
        params: Map<String, String>?
    ) {
        // A null productId makes no request, so the view gets no quota callback at all.
        if (productId != null) {
            checkQuotaProduct.execute(CheckQuotaProductsObserver(params), productId)
        }
    }

    /**
     * Keeps the caller's params so the view receives them back with the quota count.
     */
    inner class CheckQuotaProductsObserver(val data: Map<String, String>?) : DisposableObserver<Int>() {
        override fun onNext(t: Int) {
            view?.onSuccessCheckQuotaProduct(t, data)
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onComplete() {}
    }
}
