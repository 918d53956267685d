package com.peldavik.chat.app.ui.presenters

import android.content.Context
import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter
import com.peldavik.chat.app.infrastructures.exception.CallException
import com.peldavik.chat.app.infrastructures.handlers.PeldavikChatRoomEventHandler
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase
import com.peldavik.chat.domain.usecase.dg_call.StartConferenceCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.StartSingleCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetConnectedParticipantsCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetOnlineParticipantsCallUseCase
import com.peldavik.chat.domain.usecase.dg_product.GetAvailableDGProductUseCase
import com.peldavik.chat.domain.usecase.message.DeleteMessageUseCase
import com.peldavik.chat.domain.usecase.message.GetMentionsMessageUseCase
import com.peldavik.chat.domain.usecase.message.ReadMentionsMessageUseCase
import com.peldavik.chat.domain.usecase.message.ReadMessageUseCase
import com.peldavik.chat.domain.usecase.room.dm.GetOrCreateDMUseCase
import com.peldavik.chat.domain.usecase.room.dm.ReadDirectMessageUseCase
import com.peldavik.chat.domain.usecase.room.dm.SearchDirectMessageUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelsUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.JoinRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.room.SearchRoomMessageUseCase
import com.peldavik.chat.repository.MessageRepository
import com.peldavik.chat.usecase.CheckBlockedParticipants
import com.peldavik.chat.usecase.CheckRoomJoinStatus
import com.peldavik.chat.usecase.GetMyRooms
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.chat.usecase.GetRoomByUniqueId
import com.peldavik.chat.usecase.JoinRoom
import com.peldavik.chat.usecase.StatusJoinedRoomById
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import disposables.CompositeDisposable
import io.reactivex.observers.b_2
import java.net.UnknownHostException
import javax.inject.Inject
import mainthread.MainScheduler
import schedulers.IoSchedulers

class ChatRoomPresenter : BasePresenter(), ChatRoomView.Presenter,
    PeldavikChatRoomEventHandler.StateListener {

    companion object

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var getApiRoom: GetRoom

    @Inject
    lateinit var getDBRoom: GetRoom

    @Inject
    lateinit var getChannelsAPI: GetRoomChannelsUseCase

    @Inject
    lateinit var getChannelsDB: GetRoomChannelsUseCase

    @Inject
    lateinit var joinRoom: JoinRoom

    @Inject
    lateinit var getRoomsDB: GetMyRooms

    @Inject
    lateinit var roomParticipantApiRepository: RoomParticipantRepository

    @Inject
    lateinit var roomParticipantDbRepository: RoomParticipantRepository

    @Inject
    lateinit var channelParticipantApiRepository: ChannelParticipantRepository

    @Inject
    lateinit var channelParticipantDBRepository: ChannelParticipantRepository

    @Inject
    lateinit var roomDB: RoomV2RepositoryImpl

    @Inject
    lateinit var dbRoomV2: RoomV2RepositoryImpl

    @Inject
    lateinit var getRoomByUniqueId: GetRoomByUniqueId

    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence

    @Inject
    lateinit var channelDbPersistence: ChannelDbPersistence

    @Inject
    lateinit var messageRepository: MessageRepository

    @Inject
    lateinit var readDirectMessage: ReadDirectMessageUseCase

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var findOrFindOrCreateDirectMessage: GetOrCreateDMUseCase

    @Inject
    lateinit var checkQuotaProduct: GetAvailableDGProductUseCase

    @Inject
    lateinit var getConnectedParticipants: GetConnectedParticipantsCallUseCase

    @Inject
    lateinit var getOnlineParticipants: GetOnlineParticipantsCallUseCase

    @Inject
    lateinit var profileDbPersistence: ProfileDbPersistence

    @Inject
    lateinit var roomParticipantDbPersistence: RoomParticipantDbPersistence

    @Inject
    lateinit var searchRoomMessage: SearchRoomMessageUseCase

    @Inject
    lateinit var readMention: ReadMentionsMessageUseCase

    @Inject
    lateinit var getMentions: GetMentionsMessageUseCase

    @Inject
    lateinit var roomRepository: RoomRepository

    @Inject
    lateinit var startSingleCall: StartSingleCallUseCase

    @Inject
    lateinit var startConferenceCall: StartConferenceCallUseCase

    @Inject
    lateinit var getChannel: GetRoomChannelUseCase

    @Inject
    lateinit var joinChannel: JoinRoomChannelUseCase

    @Inject
    lateinit var statusJoined: StatusJoinedRoomById

    @Inject
    lateinit var searchDirectMessage: SearchDirectMessageUseCase

    @Inject
    lateinit var callEncrypter: CallEncrypter

    @Inject
    lateinit var checkBlockedParticipants: CheckBlockedParticipants

    @Inject
    lateinit var getUsersBadge: GetUsersBadgeUseCase

    @Inject
    lateinit var getRoomParticipants: GetRoomParticipantsUseCase

    @Inject
    lateinit var getStatusJoinedRoomUseCase: CheckRoomJoinStatus

    @Inject
    lateinit var deleteChannelsDBByRoom: DeleteRoomChannelsUseCase

    @Inject
    lateinit var deleteMessage: DeleteMessageUseCase

    @Inject
    lateinit var roomAccessManager: RoomChatAccessManagerImpl

    /**
     * Every callback calls the view through a safe call. Results that arrive after the view is set
     * to null are dropped without error.
     */
    var view: ChatRoomView.View? = null

    private var room: PeldavikChatRoom? = null

    /**
     * Drives the call button. Loading is shown on subscribe and cleared on every terminal path.
     * The isGroup flag picks a conference call or a single call.
     */
    inner class CallObserver(private val isGroup: Boolean) : b_2<Boolean>() {
        override fun onStart() {
            view?.onLoading(true)
        }

        /**
         * The Boolean value is not read: any emitted item starts the call. Loading is cleared only
         * after the view has been told to start.
         */
        override fun onNext(t: Boolean) {
            doStartCall()
            view?.onLoading(false)
        }

        override fun onError(e: Throwable) {
            view?.onLoading(false)
            // A failed host lookup is shown to the user as a fixed "You cannot make this call"
            // message instead of the raw network error. Every other failure goes through
            // defaultError unchanged.
            if (e is UnknownHostException) {
                view?.onError(defaultError(CallException("You cannot make this call")))
                return
            }
            view?.onError(defaultError(e))
        }

        override fun onComplete() {
            view?.onLoading(false)
        }

        private fun doStartCall() {
            if (isGroup) view?.onStartConferenceCall()
            else view?.onStartSingleCall()
        }
    }

    /**
     * Hands the quota count and the caller's data map to the view untouched. The map may be null.
     * Errors go to the presenter's shared onError rather than straight to the view.
     */
    inner class CheckQuotaProductsObserver(val data: Map<String, String>?) : b_2<Int>() {
        override fun onComplete() {}

        override fun onNext(t: Int) {
            view?.onSuccessCheckQuotaProduct(t, data)
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }
    }

    /**
     * On success the joined-room check reports the original chatRoom. The emitted string is
     * ignored.
     */
    inner class GetStatusJoinedRoomObserver(private val chatRoom: ChatRoom) : b_2<String>() {
        override fun onStart() {
        }

        override fun onNext(t: String) {
            view?.onSuccessCheckJoinRequestChatRoom(chatRoom)
        }

        override fun onError(e: Throwable) {
            val error = defaultError(e)
            // A 403 is not shown as an error. The room is fetched from getApiRoom by its id
            // instead, and the return keeps the view from also getting onError.
            if (error.code == 403) {
                getApiRoom.execute(GetRoomObserver(true), chatRoom.id.toString())
                return
            }
            view?.onError(error)
        }

        override fun onComplete() {
        }
    }

    /**
     * When isNoNeedToUpdateUnread is false, the stored unread count is one more than the count on
     * the emitted ChatRoom. For example, unread 3 is saved as 4. When it is true, the unread count
     * from toEntity is kept.
     */
    inner class UpdateRoomObserver(private val isNoNeedToUpdateUnread: Boolean) :
        b_2<ChatRoom>() {
        override fun onStart() {

        }

        override fun onNext(t: ChatRoom) {
            val room = t.toEntity()
            if (!isNoNeedToUpdateUnread) {
                room.unreadCounts = t.unread + 1
            }

            // The database write runs on the IO scheduler, and its result is observed on the main
            // thread. Success does nothing. A failure is only printed and never reaches the view,
            // so the UI is not told when the local copy goes stale.
            roomDbPersistence.updateRoom(room, room.id.toString())
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({

                }, {
                    it.printStackTrace()
                })
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onComplete() {

        }

    }

}
