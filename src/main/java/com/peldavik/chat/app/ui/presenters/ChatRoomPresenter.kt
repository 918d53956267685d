/*
 * Runs a chat-room screen. It loads and pages comments from the PeldavikCore data store and
 * PeldavikApi. It sends, resends, forwards, deletes and downloads comments, and it serves room,
 * channel, participant, badge, call, mention and read requests through injected use cases whose
 * observers report back to the view. Most methods share the `room` field: loadComments,
 * loadOlderCommentThan, onFindRemoteMessage and onGotoMessage create it or change its id, and
 * methods that read it unguarded need one of those to have run first. Each send is tracked in
 * pendingComments so it can be cancelled, and commentSuccess and commentFail settle the comment's
 * stored state. The constructor registers with the default EventBus, and onDestroy undoes that,
 * disposes the use cases and nulls the view.
 */
package com.peldavik.chat.app.ui.presenters

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.webkit.MimeTypeMap
import androidx.core.util.Pair
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter
import com.peldavik.chat.app.infrastructures.events.AfterJoinRoomEvent
import com.peldavik.chat.app.infrastructures.events.ChannelCreatedEvent
import com.peldavik.chat.app.infrastructures.events.ChannelDeletedEvent
import com.peldavik.chat.app.infrastructures.events.ChannelParticipantKickedEvent
import com.peldavik.chat.app.infrastructures.events.ChannelRefreshed
import com.peldavik.chat.app.infrastructures.events.PendingCommentResendEvent
import com.peldavik.chat.app.infrastructures.events.RoomCreatedEvent
import com.peldavik.chat.app.infrastructures.events.RoomDeletedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantBannedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantKickedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantSuspendedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantUnbannedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantUnsuspendedEvent
import com.peldavik.chat.app.infrastructures.events.SubscribeChannels
import com.peldavik.chat.app.infrastructures.exception.CallException
import com.peldavik.chat.app.infrastructures.handlers.PeldavikChatRoomEventHandler
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.PeldavikImageUtil
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.UserData.Companion.RoleCodeAgent
import com.peldavik.chat.app.misc.UserData.Companion.RoleCodeClient
import com.peldavik.chat.app.misc.addOrUpdateParticipant
import com.peldavik.chat.app.misc.addOrUpdateRoom
import com.peldavik.chat.app.misc.disposeComposite
import com.peldavik.chat.app.misc.getCustomTypeFileAttachment
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersRequest
import com.peldavik.chat.data.payload.api.call.StartConferenceCallRequest
import com.peldavik.chat.data.payload.api.call.StartVoiceCallRequest
import com.peldavik.chat.data.payload.api.channel.GetChannelRequest
import com.peldavik.chat.data.payload.api.channel.GetChannelsRequest
import com.peldavik.chat.data.payload.api.channel.JoinChannelRequest
import com.peldavik.chat.data.payload.api.dm.FindOrCreateDirectMessageRequest
import com.peldavik.chat.data.payload.api.message.DeleteMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.DeleteMessageRequest
import com.peldavik.chat.data.payload.api.message.GetMentionMessageRequest
import com.peldavik.chat.data.payload.api.message.ReadMentionMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.ReadMentionMessageRequest
import com.peldavik.chat.data.payload.api.message.ReadMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.ReadMessageRequest
import com.peldavik.chat.data.payload.api.participant.BlockedUserParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsRequest
import com.peldavik.chat.data.payload.api.room.SearchRoomMessageBodyRequest
import com.peldavik.chat.data.payload.api.room.SearchRoomMessageRequest
import com.peldavik.chat.data.payload.db.channel.UpdateChannelResponse
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.data.payload.db.room.UpdateRoomResponse
import com.peldavik.chat.data.payload.db.channel.GetChannelsResponse
import com.peldavik.chat.data.payload.db.entities.addOrUpdateProfile
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl
import com.peldavik.chat.domain.BlockUser
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatBotExtraPayload
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Mention
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.StatusRoomJoined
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
import com.peldavik.chat.domain.usecase.room.dm.AcceptStrangerDMUseCase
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
import com.peldavik.chat.usecase.BlockedParticipants
import com.peldavik.chat.usecase.CheckBlockedParticipants
import com.peldavik.chat.usecase.CheckRoomJoinStatus
import com.peldavik.chat.usecase.GetMyRooms
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.chat.usecase.GetRoomByUniqueId
import com.peldavik.chat.usecase.JoinRoom
import com.peldavik.chat.usecase.StatusJoinedRoomById
import com.peldavik.friend.FriendCore
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikContact
import com.peldavik.sdk.chat.core.data.model.PeldavikLocation
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikResendCommentHelper
import com.peldavik.sdk.chat.core.event.PeldavikClearCommentsEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentResendEvent
import com.peldavik.sdk.chat.core.event.PeldavikMqttStatusEvent
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import org.greenrobot.eventbus.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers as IoSchedulers
import java.io.File
import java.io.IOException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * The view is nullable and every call on it uses `?.`, so results that arrive after onDestroy has
 * set it to null are dropped. The class is also the StateListener handed to each
 * PeldavikChatRoomEventHandler it builds, so the handler calls back into onChatRoomNameChanged,
 * onChatRoomMemberAdded/Removed, onChangeLastDelivered, onChangeLastRead and onUserTyping.
 */
class ChatRoomPresenter(
    var view: ChatRoomView.View?
) : BasePresenter(), ChatRoomView.Presenter, PeldavikChatRoomEventHandler.StateListener {

    /**
     * Values for the "file_type" key in a comment's extras. The send paths below write the same
     * strings as literals.
     */
    companion object {
        private const val VALUE_MEDIA = "media"
        private const val VALUE_DOC = "doc"
        private const val VALUE_OTHERS = "others"
        private const val VALUE_LINK = "link"
        private const val PARAM_FILE_TYPE = "file_type"
    }

    /**
     * Handles the result of findOrCreateDM. On success it opens the chat through startChatUser
     * with the returned target id, then tells the view. Errors go to the presenter's onError,
     * which shows them on the view.
     */
    inner class FindOrCreateDirectMessageObserver : DisposableObserver<DirectMessage>() {
        override fun onNext(t: DirectMessage) {
            startChatUser(t.targetId)
            view?.onSuccessFindOrCreateDM()
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }
    }

    /**
     * Has the same type as getDBRoom. onLoadRoomDetail picks getApiRoom when refresh is false.
     * GetStatusJoinedRoomObserver also uses it to open the invitation screen after a 403.
     */
    @Inject
    lateinit var getApiRoom: GetRoom

    /**
     * Picked by onLoadRoomDetail when refresh is true. It is also the use case that
     * loadBannedStatus runs.
     */
    @Inject
    lateinit var getDBRoom: GetRoom

    @Inject
    lateinit var getMentions: GetMentionsMessageUseCase

    @Inject
    lateinit var acceptMessageRoom: AcceptStrangerDMUseCase

    @Inject
    lateinit var getOnlineParticipants: GetOnlineParticipantsCallUseCase

    @Inject
    lateinit var getConnectedParticipants: GetConnectedParticipantsCallUseCase

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var blockedParticipants: BlockedParticipants

    @Inject
    lateinit var checkBlockedParticipants: CheckBlockedParticipants

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var getUsersBadge: GetUsersBadgeUseCase

    @Inject
    lateinit var messageRepository: MessageRepository

    @Inject
    lateinit var getRoomsDB: GetMyRooms

    @Inject
    lateinit var callEncrypter: CallEncrypter

    @Inject
    lateinit var channelParticipantApiRepository: ChannelParticipantRepository

    @Inject
    lateinit var roomDB: RoomV2RepositoryImpl

    @Inject
    lateinit var getChannel: GetRoomChannelUseCase

    /**
     * Has the same type as getChannelsAPI. onLoadChannels uses this one when refresh is false, and
     * onGetChannels always queries it first.
     */
    @Inject
    lateinit var getChannelsDB: GetRoomChannelsUseCase

    @Inject
    lateinit var deleteChannelsDBByRoom: DeleteRoomChannelsUseCase

    /**
     * Used by onLoadChannels when refresh is true, by GetChannelsObserver for the follow-up fetch,
     * and by GetMessageChannelsObserver when the local result is empty.
     */
    @Inject
    lateinit var getChannelsAPI: GetRoomChannelsUseCase

    @Inject
    lateinit var getStatusJoinedRoomUseCase: CheckRoomJoinStatus

    @Inject
    lateinit var getRoomByUniqueId: GetRoomByUniqueId

    @Inject
    lateinit var statusJoined: StatusJoinedRoomById

    @Inject
    lateinit var joinRoom: JoinRoom

    @Inject
    lateinit var dbRoomV2: RoomV2RepositoryImpl

    @Inject
    lateinit var channelDbPersistence: ChannelDbPersistence

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var readMessage: ReadMessageUseCase

    @Inject
    lateinit var roomRepository: RoomRepository

    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence

    @Inject
    lateinit var roomParticipantDbPersistence: RoomParticipantDbPersistence

    /**
     * Has the same type as roomParticipantApiRepository. This one backs onLoadVoiceParticipants
     * and the delayed participant lookup in handleRoomEventForExit.
     */
    @Inject
    lateinit var roomParticipantDbRepository: RoomParticipantRepository

    @Inject
    lateinit var roomParticipantApiRepository: RoomParticipantRepository

    @Inject
    lateinit var readMention: ReadMentionsMessageUseCase

    @Inject
    lateinit var startSingleCall: StartSingleCallUseCase

    @Inject
    lateinit var deleteMessage: DeleteMessageUseCase

    @Inject
    lateinit var profileDbPersistence: ProfileDbPersistence

    @Inject
    lateinit var startConferenceCall: StartConferenceCallUseCase

    @Inject
    lateinit var checkQuotaProduct: GetAvailableDGProductUseCase

    @Inject
    lateinit var findOrFindOrCreateDirectMessage: GetOrCreateDMUseCase

    @Inject
    lateinit var searchDirectMessage: SearchDirectMessageUseCase

    @Inject
    lateinit var readDirectMessage: ReadDirectMessageUseCase

    @Inject
    lateinit var roomAccessManager: RoomChatAccessManagerImpl

    @Inject
    lateinit var searchRoomMessage: SearchRoomMessageUseCase

    @Inject
    lateinit var joinChannel: JoinRoomChannelUseCase

    @Inject
    lateinit var channelParticipantDBRepository: ChannelParticipantRepository

    @Inject
    lateinit var getRoomParticipants: GetRoomParticipantsUseCase

    /**
     * Orders comments newest first. The comparator returns 1 when comment1 belongs after comment2.
     * Example: timestamps 100 and 200 give 1, so the comment at 200 comes first. When the
     * timestamps are equal, the higher id comes first: ids 5 and 7 give 1, so 7 leads. The `!!`
     * means a null comment throws.
     */
    private val commentComparatorDesc = Func2<PeldavikComment, PeldavikComment, Int> { comment1, comment2 ->
        var result: Int
        // Covers both the "older" case and the equal-timestamp case. The inner branch then decides
        // the equal case by id.
        if (comment2!!.getUnixTimestamp() >= comment1!!.getUnixTimestamp()) {
            result = 1
            if (comment2.getUnixTimestamp() == comment1.getUnixTimestamp()) {
                if (comment2.getId() == comment1.getId()) {
                    result = 0
                } else if (comment2.getId() <= comment1.getId()) {
                    result = -1
                }
            }
        } else {
            result = -1
        }
        result
    }

    /**
     * Orders by timestamp oldest first, the mirror of commentComparatorDesc. Ties on timestamp
     * still put the higher id first. Example: equal timestamps with ids 7 and 5 return -1 for (7,
     * 5), so 7 is placed before 5.
     */
    private val commentComparatorAsc = Func2<PeldavikComment, PeldavikComment, Int> { comment1, comment2 ->
        var result: Int
        if (comment2!!.getUnixTimestamp() <= comment1!!.getUnixTimestamp()) {
            result = 1
            if (comment2.getUnixTimestamp() == comment1.getUnixTimestamp()) {
                if (comment2.getId() == comment1.getId()) {
                    result = 0
                } else if (comment2.getId() <= comment1.getId()) {
                    result = -1
                }
            }
        } else {
            result = -1
        }
        result
    }

    /**
     * Keyed by the comment itself, so a lookup only matches as PeldavikComment equality allows.
     * Insertion order is kept.
     */
    private val pendingComments: MutableMap<PeldavikComment, Subscription> = LinkedHashMap()

    /**
     * Methods that read this field without an isInitialized check need it set first, by
     * loadComments, loadOlderCommentThan, onFindRemoteMessage, onGotoMessage, onChatRoomLoaded,
     * onDirectChatStarted or onChatRoomLoadFailed. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var room: PeldavikChatRoom
    /**
     * Set only by GetRoomObserver on a room-detail load, not on an invitation load.
     * updateUnreadCountRoomByChannels does nothing while it is null.
     */
    private var currentChatRoom: ChatRoom? = null

    /**
     * Allows only one search request at a time in onSearchComments. Both search observers clear it
     * on complete or error, and setChatRoom clears it after a load.
     */
    private var isLoadingSearchMessage = false
    /**
     * Holds the id of the last comment passed on by onCommentReceivedEvent. Only an immediate
     * repeat of the same id is dropped.
     */
    private var lastIncomingComment = 0L
    private var currentChannelId = 0L
    /**
     * Page counter for onLoadChannels. It is reset to 0 when the group's channels changed and
     * incremented before each request, so the first request asks for page 1. An empty API page
     * sets it to -1, and after that onLoadChannels returns at once.
     */
    private var channelPage = 0
    /**
     * Marks badge requests that are still in flight. The key is the hashCode of the first user id
     * of the request. onLoadUsersBadges skips a request whose first id is already marked, and
     * GetUsersBadgeObserver removes the mark.
     */
    private var listLoadBadges = SparseArray<String>()

    /**
     * Returns a new list that leaves out every comment whose id is -1, the same id that
     * isOlderCommentMatch treats as "match everything". The input list is not changed, and an
     * empty input gives an empty list.
     */
    private fun cleanFailedComments(comments: List<PeldavikComment>): List<PeldavikComment> {
        val cleanComments = ArrayList<PeldavikComment>()
        for (comment in comments) {
            if (comment.id != -1L) {
                cleanComments.add(comment)
            }
        }
        return cleanComments
    }

    /**
     * Stops the tracked send for this comment if its subscription is still active, then forgets
     * it. The lookup depends on PeldavikComment key equality, and a comment that is not tracked is
     * a no-op.
     */
    private fun cancelPendingComment(peldavikComment: PeldavikComment) {
        if (pendingComments.containsKey(peldavikComment)) {
            val subscription = pendingComments[peldavikComment]
            if (!subscription!!.isUnsubscribed) {
                subscription.unsubscribe()
            }
            pendingComments.remove(peldavikComment)
        }
    }

    /**
     * Runs after a read request succeeds. It zeroes the local room's unread count, clears its last
     * comment and writes the room back to the data store. Before any room is set it does nothing.
     */
    private fun clearUnreadCount() {
        if (::room.isInitialized) {
            room.unreadCount = 0
            room.lastComment = null
            PeldavikCore.getDataStore().addOrUpdate(room)
        }
    }

    /**
     * Accumulates participants from every member page and member search through
     * addOrUpdateParticipant. onGetParticipants and onVoiceParticipantsLoaded read this list.
     */
    private var participants: MutableList<Participant> = ArrayList()

    /**
     * Looks the chat room up in the data store on an IO thread. With no stored room, or when the
     * lookup fails, it goes through findOrCreateDM. With a stored room it opens the chat directly
     * through startChatUser.
     */
    override fun chatUser(userId: String) {
        Observable.fromCallable { PeldavikCore.getDataStore().getChatRoom(userId) }
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ peldavikChatRoom ->
                if (peldavikChatRoom == null) {
                    findOrCreateDM(userId)
                } else {
                    startChatUser(userId)
                }
            }, { e ->
                Timber.e(e)
                findOrCreateDM(userId)
            })
    }

    /**
     * Merged profiles from the local-database and API badge loads. The whole list is sent to the
     * view every time, not only the new entries.
     */
    private var listProfile: MutableList<Profile> = ArrayList()

    /**
     * Member paging starts at page 1. GetRoomParticipantsObserver moves a counter on after a
     * non-empty page and sets it to -1 after an empty one. memberPage stops onLoadRoomMembers and
     * searchMemberPage stops onSearchRoomMembers. A new search resets its counter to 1, as
     * onSearchComments does for searchMesagePage.
     */
    private var memberPage = 1
    private var searchMemberPage = 1
    private var searchMesagePage = 1

    init {
        AppComponent.getComponent().inject(this)
        val bus = EventBus.getDefault()
        bus.registerGracefully(this)
    }

    /**
     * Called with the comment the server returned, so the stored copy is found by its uniqueId.
     * The comment is first set to STATE_ON_PELDAVIK and then written to the data store.
     */
    private fun commentSuccess(comment: PeldavikComment) {
        pendingComments.remove(comment)
        comment.state = PeldavikComment.STATE_ON_PELDAVIK
        val savedComment = PeldavikCore.getDataStore().getComment(comment.uniqueId)
        if (savedComment != null) {
            // A state already stored that is higher than STATE_ON_PELDAVIK is kept, so a late send
            // result never lowers it.
            if (savedComment.state > comment.state) {
                comment.state = savedComment.state
            }
        }
        PeldavikCore.getDataStore().addOrUpdate(comment)
    }

    /**
     * Settles a failed send. If the data store no longer holds the comment, for example after a
     * local delete, nothing is written. Errors that mustFailed accepts give STATE_FAILED; any
     * other error leaves the comment STATE_PENDING. A stored state above STATE_SENDING is never
     * replaced, so a failure arriving after a later state was stored leaves that state alone.
     */
    private fun commentFail(throwable: Throwable, comment: PeldavikComment) {
        pendingComments.remove(comment)
        if (!PeldavikCore.getDataStore().isContains(comment)) {
            return
        }
        var commentState = PeldavikComment.STATE_PENDING

        if (mustFailed(throwable, comment)) {
            commentState = PeldavikComment.STATE_FAILED
            comment.isDownloading = false
        }
        val savedComment = PeldavikCore.getDataStore().getComment(comment.uniqueId)
        if (savedComment != null) {
            if (savedComment.state > PeldavikComment.STATE_SENDING) {
                return
            }
        }
        comment.state = commentState
        PeldavikCore.getDataStore().addOrUpdate(comment)
    }

    /**
     * The id that chatUser and onDirectChatFailed pass in under the name userName goes straight
     * into the request. FindOrCreateDirectMessageObserver handles the result.
     */
    private fun findOrCreateDM(userName: String) {
        findOrFindOrCreateDirectMessage.execute(
            FindOrCreateDirectMessageObserver(),
            FindOrCreateDirectMessageRequest(userName)
        )
    }

    /**
     * Each forwarded comment is rebuilt on the main looper as a new comment of the current room,
     * so `room` must be set. Image, video, file and audio comments reuse the remote attachment
     * URI, and contact and location comments keep their data. Every other type is resent as plain
     * text. A null list does nothing.
     */
    override fun forward(forwardComments: List<PeldavikComment>?) {
        forwardComments?.forEachIndexed { index, _ ->
            Handler(Looper.getMainLooper()).post {
                val forwardComment = forwardComments[index]
                val comment = when (forwardComment.type) {
                    PeldavikComment.Type.IMAGE,
                    PeldavikComment.Type.VIDEO,
                    PeldavikComment.Type.FILE,
                    PeldavikComment.Type.AUDIO -> PeldavikComment.generateFileAttachmentMessage(
                        room.id, forwardComment.attachmentUri.toString(),
                        forwardComment.caption, forwardComment.attachmentName
                    )

                    PeldavikComment.Type.CONTACT -> PeldavikComment.generateContactMessage(
                        room.id,
                        forwardComment.contact
                    )

                    PeldavikComment.Type.LOCATION -> PeldavikComment.generateLocationMessage(
                        room.id,
                        forwardComment.location
                    )

                    else -> PeldavikComment.generateMessage(room.id, forwardComment.message)
                }
                // With no channel, resendComment sends an attachment through resendFile, where an
                // http URI skips the upload and goes to forwardFile.
                resendComment(comment, null)
            }
        }
    }

    /**
     * The comment must be non-null because of the `!!`. The server deletes it by uniqueId. Only
     * after the server succeeds is the view told and the local copy removed, so a failed request
     * leaves the local copy in place.
     */
    override fun deleteCommentPersonalChat(comment: PeldavikComment?, isForMe: Boolean) {
        PeldavikApi.getInstance().deleteMessages(listOf(comment!!.uniqueId))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                view?.dismissLoading()
                view?.onCommentDeleted(comment)
                PeldavikCore.getDataStore().delete(comment)
            }, { throwable ->
                Timber.e(throwable)
                view?.dismissLoading()
                view?.showError("Error")
            })
    }

    /**
     * Gathers every uniqueId into one list and sends a single delete request. The view receives
     * whatever the API returns as the deleted comments. This path never touches the local data
     * store.
     */
    private fun deleteComments(comment: List<PeldavikComment>) {
        Observable.from(comment)
            .map { it.uniqueId }
            .toList()
            .flatMap { uniqueIds -> PeldavikApi.getInstance().deleteMessages(uniqueIds) }
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ deletedComments ->
                view?.dismissLoading()
                view?.onSuccessDelete(deletedComments)
            }, { throwable ->
                Timber.e(throwable)
                view?.dismissLoading()
                view?.showError("Failed delete")
            })
    }

    /**
     * The isDownloading flag stops a second download of the same comment while one runs. The
     * progress callback writes the comment's progress as an integer.
     */
    override fun downloadFile(comment: PeldavikComment) {
        if (comment.isDownloading) {
            return
        }

        comment.isDownloading = true
        view?.notifyChatDataChanged()
        PeldavikApi.getInstance()
            .downloadFile(
                comment.attachmentUri.toString(),
                comment.attachmentName
            ) { progress -> comment.progress = progress.toInt() }
            .doOnNext { file ->
                PeldavikFileUtil.notifySystem(context, file)
                comment.isDownloading = false
                PeldavikCore.getDataStore()
                    .addOrUpdateLocalPath(comment.roomId, comment.id, file.absolutePath)
            }
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ file ->
                view?.notifyChatDataChanged()
                // After the download, audio starts playing. A file or video opens only when
                // MimeTypeMap knows its extension. An image only refreshes the list.
                if (comment.type == PeldavikComment.Type.AUDIO) {
                    comment.playAudio()
                } else if (comment.type == PeldavikComment.Type.FILE || comment.type == PeldavikComment.Type.VIDEO) {
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(comment.extension())
                    if (mimeType != null) {
                        view?.onFileDownloaded(file, mimeType)
                    }
                }
            }, { throwable ->
                Timber.e(throwable)
                comment.isDownloading = false
                view?.showError("Failed download")
            })
    }

    /**
     * Sends a comment whose attachment is already remote, so progress jumps straight to 100 and no
     * upload happens. When the send emits, the comment is marked read through the pusher API, and
     * when it completes the comment is written to the data store.
     */
    private fun forwardFile(comment: PeldavikComment) {
        comment.progress = 100
        val task = PeldavikApi.getInstance().sendMessage(comment)
            .doOnCompleted { PeldavikCore.getDataStore().addOrUpdate(comment) }
            .doOnNext { commentSending -> PeldavikPusherApi.getInstance().markAsRead(comment.roomId, comment.id) }
            .doOnError { throwable -> commentFail(throwable, comment) }
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ commentSending -> commentSuccess(commentSending) }) { throwable -> commentFail(throwable, comment) }

        // Tracking the subscription lets cancelPendingComment stop this send if the comment is
        // deleted first.
        pendingComments.put(comment, task)

    }

    /**
     * Built on the first room data by getInitRoomData, and rebuilt by onChatRoomLoaded and
     * onDirectChatStarted. onGotNewComment passes it comments from other users, and onDestroy
     * detaches it.
     */
    private lateinit var roomEventHandler: PeldavikChatRoomEventHandler

    private fun forwardFileSuccess(original: PeldavikComment, comment: PeldavikComment) {
        original.isDownloading = false
        commentSuccess(comment)
    }

    private fun forwardFileError(original: PeldavikComment, e: Throwable) {
        original.isDownloading = false
        commentFail(e, original)
    }

    private fun onForwardSent(comment: PeldavikComment) {
        val roomId = comment.roomId
        // A send can finish after the screen has switched rooms, so the view is told only when the
        // comment belongs to the room shown now.
        if (roomId == room.id) {
            view?.onSuccessSendComment(comment)
        }
    }

    private fun onForwardFailure(original: PeldavikComment, throwable: Throwable) {
        Timber.e(throwable)
        val roomId = original.roomId
        if (roomId == room.id) {
            view?.onFailedSendComment(original)
        }
    }

    /**
     * The message body wraps the location in file tags. For example, url "a.jpg" gives "[file]
     * a.jpg [/file]". A plain send gets rawType "file_attachment" and an attachment payload. A
     * reply gets "custom" and a reply_file_attachment payload that describes the replied comment.
     */
    private fun generateFileAttachmentMessage(
        roomId: Long,
        url: String,
        caption: String,
        fileName: String,
        size: Int?,
        repliedComment: PeldavikComment?
    ): PeldavikComment {
        val commentSource = String.format("[file] %s [/file]", url)
        val comment = PeldavikComment.generateMessage(roomId, commentSource)
        comment.rawType =
            if (repliedComment == null) "file_attachment" else "custom"
        comment.extraPayload =
            if (repliedComment != null) generateReplyContentFile(caption, fileName, size, repliedComment) else generatePayloadAttachment(
                url,
                caption,
                fileName,
                size
            )
        return comment
    }

    /**
     * JSONObject.put drops the key when given null, so a null size leaves "size" out of the
     * payload.
     */
    private fun generatePayloadAttachment(url: String, caption: String, fileName: String, size: Int?): String {
        val json = JSONObject()
        json.put("url", url).put("caption", caption).put("file_name", fileName).put("size", size)
        return json.toString()
    }

    /**
     * Wraps the caption, file data and a copy of the replied comment under "content", with type
     * "reply_file_attachment". The replied comment's time is written as a string of epoch
     * milliseconds. Its own payload passes through isReplyComment, so only one level of reply is
     * nested.
     */
    private fun generateReplyContentFile(caption: String, fileName: String, size: Int?, comment: PeldavikComment): String {
        val contentJson = JSONObject()
        contentJson.put("caption", caption).put("file_name", fileName).put("size", size)
            .put("replied_comment_id", comment.id)
            .put("replied_comment_unique_id", comment.uniqueId)
            .put("replied_comment_message", comment.message)
            .put("replied_comment_sender_username", comment.sender)
            .put("replied_comment_sender_email", comment.senderEmail)
            .put("replied_comment_type", comment.rawType)
            .put("replied_comment_timestamp", comment.time.time.toString())
            .put("replied_comment_payload", isReplyComment(comment))

        val json = JSONObject()
        json.put("type", "reply_file_attachment")
        json.put("content", contentJson)

        return json.toString()
    }

    /**
     * Builds the same replied-comment fields as generateReplyContentFile, without the file data,
     * and tags the result "reply_text". sendReplyComment stores this as the new comment's
     * extraPayload.
     */
    private fun generateReplyContentText(comment: PeldavikComment): String {
        val contentJson = JSONObject()
        contentJson.put("replied_comment_id", comment.id)
            .put("replied_comment_unique_id", comment.uniqueId)
            .put("replied_comment_message", comment.message)
            .put("replied_comment_sender_username", comment.sender)
            .put("replied_comment_sender_email", comment.senderEmail)
            .put("replied_comment_type", comment.rawType)
            .put("replied_comment_timestamp", comment.time.time.toString())
            .put("replied_comment_payload", isReplyComment(comment))

        val json = JSONObject()
        json.put("type", "reply_text")
        json.put("content", contentJson)

        return json.toString()
    }

    /**
     * Fetches 20 comments from the API: after the given id when asc is true, before it when false.
     * Each comment is stored, then stamped with the current room id, and the list is sorted with
     * the comparator that matches the direction. Only the subscribe thread is set, so callers
     * choose where to observe.
     */
    private fun getCommentsFromNetwork(
        comment: Long,
        asc: Boolean
    ): Observable<List<PeldavikComment>> {
        val sortById =
            if (asc) commentComparatorAsc else commentComparatorDesc

        val request =
            if (asc) PeldavikApi.getInstance().getNextMessagesById(
                room.id,
                20, comment
            ) else
                PeldavikApi.getInstance().getPreviousMessagesById(room.id, 20, comment)
        return request.doOnNext { c ->
            PeldavikCore.getDataStore().addOrUpdate(c)
            c.roomId = room.id
        }.toSortedList(sortById).subscribeOn(Schedulers.io())
    }

    /**
     * Search results are paged 10 at a time from searchMesagePage. Each result comment is stored
     * locally, and isReset is passed on to the view. After a page arrives the counter moves up,
     * and an empty page sets it to -1 so onSearchComments sends no more requests. Example: page 3
     * comes back empty, the counter goes to 4 and then to -1.
     */
    private fun getDirectMessage(roomId: Long, query: String, isReset: Boolean) {
        searchDirectMessage.execute(object :
            DisposableObserver<DataCollection<List<PeldavikComment>>>() {
            override fun onError(e: Throwable) {
                isLoadingSearchMessage = false
                view?.onError(defaultError(e))
            }

            override fun onNext(collection: DataCollection<List<PeldavikComment>>) {
                searchMesagePage++
                for (c in collection.data) {
                    PeldavikCore.getDataStore().addOrUpdate(c)
                }
                if (collection.data.isEmpty()) searchMesagePage = -1
                view?.onSuccessSearchComments(collection, isReset)
            }

            override fun onComplete() {
                isLoadingSearchMessage = false
            }
        }, SearchRoomMessageRequest(roomId.toString(),
            SearchRoomMessageBodyRequest(
                query, "", "10",
                searchMesagePage.toString()
            )
        ))
    }

    /**
     * fromServer arrives here as shouldLoadLocale. True reads room and comments from
     * roomRepository, false calls the API. The room event handler is created on the first emission
     * and updated on later ones. Comments are sorted newest first, but only when the list is
     * mutable, then stored.
     */
    private fun getInitRoomData(shouldLoadLocale: Boolean): Observable<Pair<PeldavikChatRoom, List<PeldavikComment>?>> {
        return (if (shouldLoadLocale)
            roomRepository.getPeldavikRoomWithComments(room.id.toString()) as Observable<Pair<PeldavikChatRoom, List<PeldavikComment>?>>
        else PeldavikApi.getInstance().getChatRoomWithMessages(room.id))
            .doOnNext { roomData ->
                if (!::roomEventHandler.isInitialized) {
                    roomEventHandler = PeldavikChatRoomEventHandler(roomData.first, this@ChatRoomPresenter)
                } else {
                    roomEventHandler.setChatRoom(roomData.first)
                }

                (roomData.second as? MutableList<PeldavikComment>)?.sortWith { comment1, comment2 ->
                    commentComparatorDesc.call(comment1, comment2)
                }

                // A null comment list throws here. Like any other error in this chain, it becomes
                // the empty pair through onErrorReturn, and loadComments filters that pair out.
                for (c in roomData.second!!) {
                    PeldavikCore.getDataStore().addOrUpdate(c)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .onErrorReturn { throwable -> getInitRoomDataError(throwable) }
    }

    /**
     * Reads twice the requested count from the data store, sorts newest first and keeps the first
     * `count` entries. Example: count 20 reads up to 40 stored comments and returns the newest 20.
     */
    private fun getLocalComments(
        topicId: Long,
        count: Int
    ): Observable<List<PeldavikComment>> {
        return PeldavikCore
            .getDataStore()
            .getObservableComments(topicId, count * 2)
            .flatMap { list -> flattenComments(list) }
            .toSortedList(commentComparatorDesc)
            .map { list ->
                if (list.size > count)
                    list.subList(0, count)
                else
                    list
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Works the same way as getDirectMessage, through the room search use case: 10 per page,
     * results stored, and the page set to -1 after an empty page.
     */
    private fun getRoomMessage(roomId: Long, query: String, isReset: Boolean) {
        searchRoomMessage.execute(object :
            DisposableObserver<DataCollection<List<PeldavikComment>>>() {
            override fun onError(e: Throwable) {
                isLoadingSearchMessage = false
                view?.onError(defaultError(e))
            }

            override fun onNext(collection: DataCollection<List<PeldavikComment>>) {
                searchMesagePage++
                for (c in collection.data) {
                    PeldavikCore.getDataStore().addOrUpdate(c)
                }
                if (collection.data.isEmpty()) searchMesagePage = -1
                view?.onSuccessSearchComments(collection, isReset)
            }

            override fun onComplete() {
                isLoadingSearchMessage = false
            }
        }, SearchRoomMessageRequest(roomId.toString(),
            SearchRoomMessageBodyRequest(
                query, "", "10",
                searchMesagePage.toString()
            )
        ))
    }

    /**
     * A hard delete removes the comment from the view. Any other delete only refreshes it, so the
     * comment stays on screen in its changed state.
     */
    private fun handleDeleteComment(event: PeldavikCommentDeletedEvent) {
        if (event.isHardDelete) {
            view?.onCommentDeleted(event.peldavikComment)
        } else {
            view?.refreshComment(event.peldavikComment)
        }
    }

    /**
     * Returns the text to embed as replied_comment_payload. For a CUSTOM comment whose payload
     * type is reply_text or reply_file_attachment, the copy has its own
     * content.replied_comment_payload replaced by "{}", so a reply to a reply carries only one
     * level. Every other comment, and any parse exception, gives back the raw extraPayload.
     */
    private fun isReplyComment(comment: PeldavikComment): String {
        return try {
            val payload = Gson().fromJson(
                comment.extraPayload, ChatBotExtraPayload::class.java
            )

            if (comment.type == PeldavikComment.Type.CUSTOM && payload.type == "reply_text" || comment.type == PeldavikComment.Type.CUSTOM && payload.type == "reply_file_attachment") {
                val jsonObjectPayload = JsonParser.parseString(comment.extraPayload).asJsonObject
                val replyPayloadObject = jsonObjectPayload.get("content").asJsonObject

                replyPayloadObject.addProperty("replied_comment_payload", "{}")
                jsonObjectPayload.add("content", replyPayloadObject)

                return jsonObjectPayload.toString()
            } else {
                comment.extraPayload
            }
        } catch (e: Exception) {
            comment.extraPayload
        }
    }

    /**
     * Adds the anchor comment when there is one and sorts the list in place by id, ascending.
     * Entries with id -1 are dropped. The walk keeps each comment whose id equals the next one's
     * commentBeforeId and stops at the first gap, so the last comment is never kept. The anchor is
     * removed at the end. Example: ids 10, 11, 12 linked in order with anchor 10 give [10, 11],
     * then [11].
     */
    private fun isValidChainingComments(
        originalComments: MutableList<PeldavikComment>,
        comment: PeldavikComment?
    ): List<PeldavikComment> {
        if (comment != null) {
            originalComments.add(comment)

            if (originalComments.size > 1)
                originalComments
                    .sortBy { it.id }
        }

        val cleanComments = cleanFailedComments(originalComments)
        val validComments = ArrayList<PeldavikComment>()
        for (i in 0 until cleanComments.size - 1) {
            if (cleanComments[i].id == cleanComments[i + 1].commentBeforeId) {
                validComments.add(cleanComments[i])
            } else {
                break
            }
        }

        comment?.let {
            validComments.remove(it)
        }

        return validComments
    }

    /**
     * Expects the list newest first, as loadOlderCommentThan passes it. Each comment is kept while
     * its commentBeforeId equals the next comment's id, and the walk stops at the first gap. The
     * last comment is never kept. Example: ids 30, 29, 28 linked in order give [30, 29].
     */
    private fun isValidOlderComments(
        originalComments: List<PeldavikComment>,
        comment: PeldavikComment
    ): ArrayList<PeldavikComment> {
        val validComments = ArrayList<PeldavikComment>()
        if (originalComments.isEmpty()) return validComments
        val cleanComments = cleanFailedComments(originalComments)
        if (cleanComments.size > 0) {
            comment.id.compareTo(-1L)
        }
        // With fewer than two clean comments the range is empty, so the result is empty.
        for (i in 0.. (cleanComments.size - 1 - 1)) {
            if (cleanComments[i].commentBeforeId == cleanComments[i + 1].id) {
                validComments.add(cleanComments[i])
            } else {
                break
            }
        }
        return validComments
    }

    /**
     * Each emission replaces `room` with the loaded room and fills in its members from the local
     * store. loadComments concatenates a local source and a room-data source, so this can run
     * twice and call initRoomData twice. A null comment list reaches the view as an empty list.
     */
    private fun onCommentsLoaded(topMostReached: Boolean?, pair: Pair<PeldavikChatRoom, List<PeldavikComment>?>) {
        room = pair.first!!
        room.memberCount = loadLocalRoomMember().size
        room.member = loadLocalRoomMember()
        view?.initRoomData(pair.first!!, pair.second ?: emptyList(), topMostReached)
        view?.dismissLoading()
    }

    private fun onCommentsLoadError(e: Throwable) {
        view?.onLoadCommentsError(e)
        view?.dismissLoading()
    }

    /**
     * `c` is the anchor and `comment` is the candidate being tested. An anchor with id -1 matches
     * every candidate. With anchor id 50: newer keeps ids above 50; older keeps ids below 50;
     * older with topMostReached true also keeps 50 itself.
     */
    private fun isOlderCommentMatch(
        c: PeldavikComment,
        newer: Boolean,
        topMostReached: Boolean?,
        comment: PeldavikComment
    ): Boolean {
        return c.id == -1L || (if (!newer && topMostReached == true) comment.id <= c.id
        else if (newer) comment.id > c.id
        else comment.id < c.id)
    }

    /**
     * Returns a sublist view of the first 20 entries when there are more, otherwise the list
     * itself.
     */
    private fun takeTwentyComments(comments: List<PeldavikComment>): List<PeldavikComment> {
        return if (comments.size > 20) {
            comments.subList(0, 20)
        } else comments

    }

    /**
     * Checks whether the filtered local comments form an unbroken chain from the anchor:
     * isValidChainingComments for newer comments, isValidOlderComments for older ones. Only a
     * chain of more than one comment is served from local data. Otherwise 20 comments around the
     * anchor id are fetched from the API.
     */
    private fun loadOlderChain(
        newer: Boolean,
        c: PeldavikComment,
        sortType: Func2<PeldavikComment, PeldavikComment, Int>,
        comments: MutableList<PeldavikComment>
    ): Observable<List<PeldavikComment>> {
        var validComment: List<PeldavikComment>
        if (newer)
            validComment = isValidChainingComments(comments, c)
        else
            validComment = isValidOlderComments(comments, c)

        return if (validComment.size > 1) {
            Observable.from(validComment)
                .toSortedList(sortType)
        } else getCommentsFromNetwork(c.id, newer)
    }

    private fun onOlderLoaded(newer: Boolean, comments: List<PeldavikComment>) {
        view?.onLoadMore(comments, newer)
        view?.dismissLoading()
    }

    private fun onOlderLoadError(throwable: Throwable) {
        Timber.e(throwable)
        view?.onLoadCommentsError(throwable)
        view?.dismissLoading()
    }

    // Emits the comments of a list one by one.
    private fun flattenComments(comments: List<PeldavikComment>): Observable<PeldavikComment> =
        Observable.from(comments)

    // Pairs locally stored comments with the current room, in the form the room data stream uses.
    private fun toRoomData(comments: List<PeldavikComment>): Pair<PeldavikChatRoom, List<PeldavikComment>?> =
        Pair(room, comments)

    // Only pairs that carry a room reach the view; the error fallback carries none.
    private fun hasRoomData(pair: Pair<PeldavikChatRoom, List<PeldavikComment>?>): Boolean =
        pair.first != null

    // A failed room load is logged and becomes an empty pair, which hasRoomData filters out.
    private fun getInitRoomDataError(throwable: Throwable): Pair<PeldavikChatRoom, List<PeldavikComment>?> {
        Timber.e(throwable)
        return Pair(null, null)
    }

    // The target comment was not in the loaded range: the view gets an empty list.
    private fun onUntilCommentEmpty(presenter: ChatRoomPresenter) {
        presenter.view?.onMessageLoaded(emptyList())
    }

    // A new comment of this room is shown.
    private fun onGotNewCommentInternal2(comment: PeldavikComment) {
        view?.onNewComment(comment)
    }

    /**
     * The callbacks from here down to onUnreadCountFailed only log the outcome of background
     * database updates. None of them touch the view.
     */
    private fun onUnreadCountsSaved(total: Int) {
        Timber.i("unread counts saved: %d", total)
    }

    private fun onUpdateRoomInternal(response: UpdateRoomResponse) {
        Timber.i("room updated")
    }

    private fun onUpdateRoomFailed(throwable: Throwable) {
        Timber.e(throwable)
    }

    // The fresh room info replaces the room and is stored; the view is told the room changed.
    private fun onChatRoomInfoLoaded(roomInfo: PeldavikChatRoom) {
        room = roomInfo
        PeldavikCore.getDataStore().addOrUpdate(roomInfo)
        view?.onRoomChanged(roomInfo)
    }

    private fun onChatRoomInfoFailed(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Returns the response's data list as it is, for the unread-count sums that read it.
     */
    private fun toChannelEntities(response: GetChannelsResponse): List<com.peldavik.chat.data.payload.db.entities.Channel> =
        response.data

    private fun onUnreadCountUpdated(counts: Int) {
        Timber.i("unread counts updated: %d", counts)
    }

    private fun onUnreadCountFailed(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun deleteLocalComment(comment: PeldavikComment) {
        PeldavikCore.getDataStore().delete(comment)
    }

    /**
     * Reports only the single comment to the view. Its local copy was already removed before the
     * request was sent.
     */
    private fun onPersonalCommentDeleted(comment: PeldavikComment, deleted: List<PeldavikComment>) {
        view?.dismissLoading()
        view?.onCommentDeleted(comment)
    }

    private fun onDeleteCommentFailed(throwable: Throwable) {
        Timber.e(throwable)
        view?.dismissLoading()
        view?.showError("Error")
    }

    // The room's comments were cleared: everything sent until now goes from the view.
    private fun onClearCommentsEvent(event: PeldavikClearCommentsEvent) {
        // Uses the current wall-clock time as the cutoff, not a time carried by the event.
        view?.clearCommentsBefore(System.currentTimeMillis())
    }

    // The SDK asks for a comment to be sent again.
    private fun onRetryCommentEvent(event: PeldavikCommentResendEvent) {
        // No channel is passed. For a text comment, updateLastMessage therefore receives room id 0
        // and skips the database update.
        resendComment(event.peldavikComment, null)
    }

    /**
     * Shows the participants connected to a call in the view. Errors go to the presenter's
     * onError.
     */
    inner class GetConnectedParticipantsObserver :
            DisposableObserver<List<Participant>>() {

        override fun onNext(t: List<Participant>) {
            this@ChatRoomPresenter.view?.onSuccessLoadConnectedParticipants(t)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }
    }

    /**
     * Acts only on an empty result, and tells the view on the UI thread.
     */
    private fun loadUntilCommentResult(presenter: ChatRoomPresenter,
                                       comments: List<PeldavikComment>) {
        if (comments.isEmpty()) {
            PeldavikAndroidUtil.runOnUIThread { onUntilCommentEmpty(presenter) }
        }
    }

    /**
     * Tests the chain on a mutable copy with no anchor. If any link is found, the whole input is
     * returned sorted newest first; otherwise an empty list is returned.
     */
    private fun loadUntilCommentChain(presenter: ChatRoomPresenter,
                                      comments: List<PeldavikComment>): Observable<List<PeldavikComment>> {
        return if (presenter.isValidChainingComments(comments.toMutableList(), null).isNotEmpty()) {
            Observable.from(comments).toSortedList(presenter.commentComparatorDesc)
        } else {
            Observable.just(ArrayList<PeldavikComment>())
        }
    }

    /**
     * Decides between a final failure and a retry. Any HTTP status of 400 or more, a JSON error,
     * or any attachment comment is final. Other errors leave the comment pending. Example: a
     * timeout on a text comment gives STATE_PENDING; a 500 gives STATE_FAILED.
     */
    private fun mustFailed(throwable: Throwable, comment: PeldavikComment): Boolean {
        return (throwable is HttpException && throwable.code() >= 400)
                || throwable is JSONException
                || comment.isAttachment
    }

    /**
     * A null member still makes the view refresh the room. Only the join callback is skipped.
     */
    private fun onMemberAdded(member: PeldavikRoomMember?, presenter: ChatRoomPresenter) {
        if (member != null) {
            presenter.view?.onMemberJoinedRoom(member)
        }
        presenter.view?.onRoomChanged(presenter.room)
    }

    /**
     * The screen closes only when the kicked participant is the signed-in user.
     */
    private fun onParticipantKicked(participant: Participant, presenter: ChatRoomPresenter) {
        if (participant.peldavikUserId == presenter.userData.peldavikUserId) {
            presenter.view?.onFinishActivity()
        }
    }

    /**
     * Every listener learns of the deletion through the posted RoomDeletedEvent. The screen closes
     * only when it shows that room, compared as a string id.
     */
    private fun onRoomDeleted(roomId: String, presenter: ChatRoomPresenter) {
        EventBus.getDefault().post(RoomDeletedEvent(roomId))
        if (presenter.view?.chatRoomId == roomId) {
            presenter.view?.onFinishActivity()
        }
    }

    private fun saveFoundRemoteMessage(presenter: ChatRoomPresenter, comment: PeldavikComment) {
        PeldavikCore.getDataStore().addOrUpdate(comment)
        comment.roomId = presenter.room.id
    }

    /**
     * Only the first comment is checked. The lookup fails when the list is null or empty, the
     * first comment has no time, it is deleted, or its id is not the one requested.
     */
    private fun onFindRemoteMessageResult(presenter: ChatRoomPresenter,
                                          scrollToComment: Boolean,
                                          messageId: Long,
                                          it: List<PeldavikComment>?) {
        when {
            it.isNullOrEmpty() ||
            it[0].time == null -> view?.onFailedFindMessage(scrollToComment)
            it[0].isDeleted -> view?.onFailedFindMessage(scrollToComment)
            it[0].id != messageId -> view?.onFailedFindMessage(scrollToComment)
            else -> view?.onSuccessFindMessage(it[0], scrollToComment)
        }
    }

    /**
     * The first comment is used as the position, or the target itself when nothing came back. With
     * fewer than 10 comments, more older ones are requested from that position with reload false.
     * Non-empty results are shown as well.
     */
    private fun onGotoMessageResult(presenter: ChatRoomPresenter,
                                    targetComment: PeldavikComment, additionalTrial: Long,
                                    it: List<PeldavikComment>) {
        val targetPosition = if (it.isEmpty()) {
            targetComment
        } else {
            it.first()
        }
        if (it.size < 10) {
            presenter.loadOlderCommentThan(targetPosition, false, additionalTrial, false)
        }

        if (it.isNotEmpty()) {
            presenter.view?.onSuccessGotoMessage(it, targetComment)
        }
    }

    private fun onGotoMessageError(presenter: ChatRoomPresenter, throwable: Throwable) {
        Timber.e(throwable)
        view?.onLoadCommentsError(throwable)
        view?.dismissLoading()
    }

    /**
     * A comment sent by the signed-in user (email compared ignoring case) confirms its own send
     * through commentSuccess on a background thread. Comments from others go to the room event
     * handler once it exists. Either way, a comment of the current room is shown on the UI thread.
     */
    private fun onGotNewComment(comment: PeldavikComment) {
        val own = comment.senderEmail.equals(userData.email, true)
        if (own) {
            PeldavikAndroidUtil.runOnBackgroundThread { commentSuccess(comment) }
        } else if (::roomEventHandler.isInitialized) {
            roomEventHandler.onGotComment(comment)
        }

        if (comment.roomId == room.id) {
            PeldavikAndroidUtil.runOnUIThread { onGotNewCommentInternal2(comment) }
        }
    }

    /**
     * The call service is asked with the room name as callEncrypter encodes it, under the key
     * "room".
     */
    private fun onLoadConnectedParticipant(roomId: String) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["room"] = callEncrypter.getEncryptedRoomName(roomId)
        getConnectedParticipants.execute(GetConnectedParticipantsObserver(), map)
    }

    private fun onUsersBadgesLoaded(presenter: ChatRoomPresenter, it: List<Profile>) {
        presenter.listProfile.addOrUpdateProfile(it)
        presenter.view?.onSuccessGetUsersBadges(presenter.listProfile)
    }

    /**
     * Requests connected participants for the channel's channelRoomId. The view gets the
     * presenter's accumulated participant list.
     */
    private fun onVoiceParticipantsLoaded(presenter: ChatRoomPresenter, channel: Channel,
                                          collection: DataCollection<List<Participant>>) {
        presenter.onLoadConnectedParticipant(channel.channelRoomId.toString())
        presenter.view?.onSuccessLoadLocalParticipants(presenter.participants ?: emptyList())
    }

    /**
     * Sums the unread counts of every locally stored channel of the room, counting null as 0, and
     * writes the sum to the room entity. Example: counts 3, null and 2 give 5.
     */
    private fun onDefaultChannelSaved(presenter: ChatRoomPresenter, channel: Channel,
                                      eRoom: com.peldavik.chat.data.payload.db.entities.ChatRoom,
                                      response: UpdateChannelResponse) {
        presenter.channelDbPersistence.listChannels(channel.dgRoomId.toString(), LinkedHashMap())
                .map {
                    toChannelEntities(it)
                }
                .map {
                    var total = 0
                    it.forEach {
                        total += it.unreadCounts ?: 0
                    }
                    total
                }
                .doOnNext {
                    eRoom.unreadCounts = it ?: 0
                    presenter.onUpdateRoom(eRoom, channel.dgRoomId)
                }
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({
                    onUnreadCountsSaved(it)
                }, { it.printStackTrace() })
    }

    /**
     * Callers pass a room id as channelId: dgRoomId from onDefaultChannelSaved, and the room id
     * from updateUnreadCountRoomByChannels.
     */
    private fun onUpdateRoom(room: com.peldavik.chat.data.payload.db.entities.ChatRoom, channelId: Long) {
        roomDbPersistence.updateRoom(room, channelId.toString())
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({
                    onUpdateRoomInternal(it)
                }, {
                    onUpdateRoomFailed(it)
                })
    }

    /**
     * An http URI means the file is already uploaded, so the comment is only sent again. A local
     * file that no longer exists fails at once and the view is told. Otherwise "file_type" is set
     * from the attachment type, the file is uploaded with progress, the attachment URL is replaced
     * by the uploaded one, and the message is sent.
     */
    private fun resendFile(comment: PeldavikComment) {
        if (comment.attachmentUri.toString().startsWith("http")) {
            forwardFile(comment)
            return
        }
        val file = File(
                comment.attachmentUri.toString())
        if (!file.exists()) {
            comment.isDownloading = false
            comment.state = PeldavikComment.STATE_FAILED
            PeldavikCore.getDataStore().addOrUpdate(comment)
            view?.onFailedSendComment(comment)
            return
        }
        val extras = if (comment.extras != null) {
            comment.extras
        } else {
            JSONObject()
        }
        val type = comment.getCustomTypeFileAttachment()
        extras.put("file_type", when (type) {
            PeldavikComment.Type.FILE -> {
                "doc"
            }
            PeldavikComment.Type.IMAGE, PeldavikComment.Type.VIDEO -> {
                "media"
            }
            else -> {
                "others"
            }
        })

        comment.extras = extras
        comment.isDownloading = true
        comment.progress = 0
        val presenter = this
        val upload = PeldavikApi.getInstance().upload(file, { percentage: Long ->
            comment.progress = percentage.toInt()
        })
                .doOnSubscribe { PeldavikCore.getDataStore().addOrUpdate(comment) }
                .flatMap { uri: Uri ->
                    comment.updateAttachmentUrl(uri.toString())
                    PeldavikApi.getInstance().sendMessage(comment)
                }
                .doOnNext { savedPeldavikComment: PeldavikComment ->
                    PeldavikCore.getDataStore()
                            .addOrUpdateLocalPath(savedPeldavikComment.roomId, savedPeldavikComment.id, file.absolutePath)
                    comment.isDownloading = false
                    presenter.commentSuccess(savedPeldavikComment)
                }.doOnError { throwable ->
                    if (mustFailed(throwable, comment)) {
                        comment.isDownloading = false
                        comment.state = PeldavikComment.STATE_FAILED
                        PeldavikCore.getDataStore().addOrUpdate(comment)
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ peldavikComment: PeldavikComment ->
                    if (peldavikComment.roomId == presenter.room.id) {
                        presenter.view?.onSuccessSendComment(peldavikComment)
                    }
                }) { throwable: Throwable ->
                    Timber.e(throwable)
                    if (comment.roomId == presenter.room.id) {
                        presenter.view?.onFailedSendComment(comment)
                    }
                }
        // Tracked so a delete can cancel the upload and send chain.
        pendingComments[comment] = upload
    }

    /**
     * The view shows the comment as sending before anything runs. A LINK comment, or any message
     * containing a URL, is tagged "file_type" = "link". The comment is stored when the send is
     * subscribed, so it is listed before the server answers. Errors that mustFailed accepts mark
     * it failed; other errors leave its state as it was.
     */
    private fun sendComment(comment: PeldavikComment, channel: Channel? = null) {
        view?.onSendingComment(comment)

        if (comment.type == PeldavikComment.Type.LINK ||
                PeldavikTextUtil.extractUrl(comment.message).isNotEmpty()) {
            val extras = if (comment.extras != null) {
                comment.extras
            } else {
                JSONObject()
            }

            extras.put("file_type", "link")
            comment.extras = extras
        }
        val presenter = this
        val sendMessage: Observable<PeldavikComment> = PeldavikApi.getInstance()
                .sendMessage(comment)
                .doOnSubscribe { PeldavikCore.getDataStore().addOrUpdate(comment) }
                .doOnNext { peldavikComment: PeldavikComment ->
                    presenter.commentSuccess(peldavikComment)
                }.doOnError { throwable ->
                    if (mustFailed(throwable, comment)) {
                        comment.state = PeldavikComment.STATE_FAILED
                        PeldavikCore.getDataStore().addOrUpdate(comment)
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val subscription = sendMessage
                .subscribe({ peldavikComment: PeldavikComment ->
                    updateLastMessage(channel?.dgRoomId ?: 0,
                            channel?.name ?: "",
                            peldavikComment.message, "text",
                            peldavikComment.id,
                            peldavikComment.time.time.toString())
                    if (peldavikComment.roomId == presenter.room.id) {
                        presenter.view?.onSuccessSendComment(peldavikComment)
                    }
                }) { throwable ->
                    Timber.e(throwable)
                    if (comment.roomId == presenter.room.id) {
                        presenter.view?.onFailedSendComment(comment)
                    }
                }
        pendingComments[comment] = subscription
    }

    private fun sendFileError(comment: PeldavikComment, presenter: ChatRoomPresenter, throwable: Throwable) {
        Timber.e(throwable)
        if (comment.roomId == presenter.room.id) {
            presenter.view?.onFailedSendComment(comment)
        }
    }

    private fun onFileSent(presenter: ChatRoomPresenter,
                           channel: Channel?, caption: String,
                           fileType: String, file: File,
                           comment: PeldavikComment) {
        updateLastMessage(channel?.dgRoomId ?: 0,
                channel?.name ?: "",caption, fileType, comment.id,
                comment.time.time.toString())
        if (comment.roomId == presenter.room.id) {
            comment.isDownloading = false
            presenter.view?.onSuccessSendComment(comment)
            PeldavikCore.getDataStore().addOrUpdateLocalPath(comment.roomId, comment.id, file.absolutePath)
        }
    }

    /**
     * Needs `room` and otherwise returns at once. With a channel the reply goes through
     * messageRepository.sendCommentMessageRoom, with the same store-on-subscribe, failure and view
     * handling as sendComment, and the channel's last message is updated.
     */
    private fun sendReplyMessage(comment: PeldavikComment, channel: Channel? = null) {

        if (!::room.isInitialized) {
            return
        }
        view?.onSendingComment(comment)
        // Without a channel, the reply goes through the plain PeldavikApi send.
        if (channel == null) {
            sendComment(comment)
            return
        }
        val presenter = this
        val subscription = messageRepository.sendCommentMessageRoom(comment)
                .doOnSubscribe { PeldavikCore.getDataStore().addOrUpdate(comment) }
                .doOnNext { peldavikComment: PeldavikComment ->
                    presenter.commentSuccess(peldavikComment)
                }.doOnError { throwable ->
                    if (mustFailed(throwable, comment)) {
                        comment.state = PeldavikComment.STATE_FAILED
                        PeldavikCore.getDataStore().addOrUpdate(comment)
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ peldavikComment: PeldavikComment ->
                    updateLastMessage(channel.dgRoomId,
                            channel.name ?: "",
                            peldavikComment.message, "text",
                            peldavikComment.id,
                            peldavikComment.time.time.toString())
                    if (peldavikComment.roomId == presenter.room.id) {
                        presenter.view?.onSuccessSendComment(peldavikComment)
                    }
                }) { throwable ->
                    Timber.e(throwable)
                    if (comment.roomId == presenter.room.id) {
                        presenter.view?.onFailedSendComment(comment)
                    }
                }
        pendingComments[comment] = subscription
    }

    private fun onReplyMessageSent(channel: Channel?, comment: PeldavikComment) {
        updateLastMessage(channel?.dgRoomId ?: 0L, channel?.name ?: "", comment.message, "text", comment.id,
                comment.time.time.toString())
        if (comment.roomId == room.id) {
            view?.onSuccessSendComment(comment)
        }
    }

    private fun onReplyMessageFailed(comment: PeldavikComment, throwable: Throwable) {
        Timber.e(throwable)
        if (comment.roomId == room.id) {
            view?.onFailedSendComment(comment)
        }
    }

    /**
     * Keeps the room and builds a fresh event handler for it. The comparator uses uniqueId when
     * comment1 has id 0 and comment2 does not, and otherwise compares ids ascending. Example: ids
     * 3 and 8 give -1. Every comment is then written to the data store.
     */
    private fun onChatRoomLoaded(pair: Pair<PeldavikChatRoom, MutableList<PeldavikComment>>) {
        val chatRoom = pair.first
        if (chatRoom != null) {
            room = chatRoom
            roomEventHandler = PeldavikChatRoomEventHandler(chatRoom, this)
            pair.second?.sortWith(Comparator { comment1, comment2 ->
                if (comment1.id == 0L && comment2.id != 0L) {
                    if (comment1.uniqueId < comment2.uniqueId) -1
                    else if (comment1.uniqueId > comment2.uniqueId) 1
                    else 0
                } else {
                    if (comment1.id < comment2.id) -1
                    else if (comment1.id > comment2.id) 1
                    else 0
                }
            })

            pair.second?.forEach {
                PeldavikCore.getDataStore()
                        .addOrUpdate(it)
            }
        }
    }

    // Falls back to a placeholder room with an anonymous member when the room can't be loaded
    private fun onChatRoomLoadFailed(roomId: Long, e: Throwable) {
        // The placeholder keeps the requested id, so later requests that read room.id still target
        // that room.
        val chatRoom = PeldavikChatRoom()
        val member = PeldavikRoomMember()
        member.email = "noname@noname.peldavik"
        chatRoom.id = roomId
        chatRoom.member = listOf(member)
        room = chatRoom
        view?.onSuccessSetRoom(chatRoom)
    }

    /**
     * A room whose last comment is a system event is stored through the addOrUpdateRoom extension;
     * any other room goes through the data store's own addOrUpdate. A RoomCreatedEvent is posted
     * for other screens, and the full room info is then fetched and applied through
     * onChatRoomInfoLoaded.
     */
    private fun onDirectChatStarted(chatRoom: PeldavikChatRoom) {
        room = chatRoom
        roomEventHandler = PeldavikChatRoomEventHandler(chatRoom, this)
        if (chatRoom.lastComment != null && chatRoom.lastComment.type == PeldavikComment.Type.SYSTEM_EVENT) {
            PeldavikCore.getDataStore().addOrUpdateRoom(chatRoom)
        } else {
            PeldavikCore.getDataStore().addOrUpdate(chatRoom)
        }
        view?.onSuccessFindOrCreateDM()
        EventBus.getDefault()
.post(RoomCreatedEvent(DirectMessage(room.id)))
        PeldavikApi.getInstance().getChatRoomInfo(chatRoom.id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe({ roomInfo -> onChatRoomInfoLoaded(roomInfo) }, { e -> onChatRoomInfoFailed(e) })
    }

    /**
     * A failed direct-chat start is logged and retried through findOrCreateDM.
     */
    private fun onDirectChatFailed(userId: String, tr: Throwable) {
        Timber.e(tr)
        findOrCreateDM(userId)
    }

    /**
     * Room id 0 is the fallback that callers use when no channel is given, so such calls write
     * nothing. The update runs on a new thread and only logs its result.
     */
    private fun updateLastMessage(roomId: Long, name: String, message: String, type: String,
                          commentId: Long, time: String) {
        if (roomId == 0L) return

        roomDB.updateLastMessageRoom(roomId, name,
                type, message, commentId, time
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { Timber.i("complete") },
                        { Timber.e(it) }
                )
    }

    /**
     * For each REPLY comment, the replied sender's name is taken from the first room member with
     * the same email. Comments with no matching member keep the name they had.
     */
    private fun updateRepliedSender(comments: List<PeldavikComment>) {
        comments.forEach { comment ->
            if (comment.type == PeldavikComment.Type.REPLY) {
                comment.replyTo?.let { replyTo ->
                    for (member in room.member) {
                        if (replyTo.senderEmail == member.email) {
                            replyTo.sender = member.username
                            comment.replyTo = replyTo
                            break
                        }
                    }
                }
            }
        }
    }

    private fun loadBannedStatus(roomId: String, emitter: io.reactivex.CompletableEmitter) {
        getDBRoom.execute(UpdateStatusBannedObserver(this), roomId)
        Timber.i("complete")
    }

    /**
     * Needs currentChatRoom. The entity's isMuted and currentChannelId are set to null before the
     * update. Unread counts of all the room's local channels are summed, with null counted as 0,
     * and written back. Example: 1, 4 and null give 5.
     */
    private fun updateUnreadCountRoomByChannels(roomId: String) {
        if (currentChatRoom != null) {
            val roomEntity = currentChatRoom?.toEntity()
            roomEntity?.isMuted = null
            roomEntity?.currentChannelId = null

            channelDbPersistence.listChannels(roomId, LinkedHashMap())
                    .map { response -> toChannelEntities(response) }
                    .map { channels ->
                        channels.fold(0) { acc, ch ->
                            acc + (ch.unreadCounts ?: 0)
                        }
                    }
                    .doOnNext { counts ->
                        roomEntity?.unreadCounts = counts ?: 0
                        onUpdateRoom(roomEntity!!, roomId.toLong())
                    }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ counts -> onUnreadCountUpdated(counts) }, { e -> onUnreadCountFailed(e) })
        }
    }

    /**
     * The tracked send and the SDK resend helper's pending entry are cancelled first, so neither
     * can re-add the comment. The local copy is deleted at once on a background thread, before the
     * server answers, unlike the single-argument overload.
     */
    fun deleteCommentPersonalChat(roomId: String, comment: PeldavikComment) {
        cancelPendingComment(comment)
        PeldavikResendCommentHelper.cancelPendingComment(comment)
        PeldavikAndroidUtil.runOnBackgroundThread { deleteLocalComment(comment) }
        Observable.from(Array(1) { comment })
                .map { it.uniqueId }
                .toList()
                .flatMap { uniqueIds -> PeldavikApi.getInstance().deleteMessages(uniqueIds) }
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ result -> onPersonalCommentDeleted(comment, result) }, { e -> onDeleteCommentFailed(e) })
    }

    /**
     * Cancels any pending send or resend of the comment. The delete is sent with both its id and
     * uniqueId. The local copy is removed only after the use case reports success.
     */
    fun deleteCommentRoom(roomId: String, channelId: String, comment: PeldavikComment) {
        cancelPendingComment(comment)
        PeldavikResendCommentHelper.cancelPendingComment(comment)
        val request = DeleteMessageRequest(roomId, channelId, DeleteMessageBodyRequest(comment.id, comment.uniqueId))
        deleteMessage.execute(object : DisposableObserver<Boolean>() {
            override fun onError(e: Throwable) {
                Timber.e(e)
                view?.dismissLoading()
                view?.showError("Error")
            }

            override fun onNext(t: Boolean) {
                view?.dismissLoading()
                view?.onCommentDeleted(comment)
                PeldavikCore.getDataStore().delete(comment)
            }

            override fun onComplete() {

            }
        }, request)
    }

    /**
     * Fetches the mentions for a room and channel and shows them on the view.
     */
    override fun getMentions(roomId: String, channelId: String) {
        val request = GetMentionMessageRequest(roomId, channelId)
        getMentions.execute(object : DisposableObserver<List<Mention>>() {
            override fun onNext(t: List<Mention>) {
                view?.onSuccessGetMentions(t)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                this@ChatRoomPresenter.onError(e)
            }
        }, request)
    }

    /**
     * These handlers compare against room.id, so they need `room` to be set. They move to the UI
     * thread because EventBus calls them on the thread that posted the event.
     */
    @Subscribe
    fun handleClearCommentsEvent(event: PeldavikClearCommentsEvent) {
        if (event.roomId == room.id) {
            PeldavikAndroidUtil.runOnUIThread { onClearCommentsEvent(event) }
        }
    }

    @Subscribe
    fun handleDeleteCommentEvent(event: PeldavikCommentDeletedEvent) {
        if (event.peldavikComment.roomId == room.id) {
            PeldavikAndroidUtil.runOnUIThread { handleDeleteComment(event) }
        }
    }

    @Subscribe
    fun handleRetryCommentEvent(event: PeldavikCommentResendEvent) {
        if (event.peldavikComment.roomId == room.id) {
            PeldavikAndroidUtil.runOnUIThread { onRetryCommentEvent(event) }
        }
    }

    /**
     * Keeps the existing room object and changes only its id, or creates an empty one. Local
     * comments are emitted first, then the room data, and the filter drops the empty pair that a
     * failed room load turns into. reload is passed on as topMostReached.
     */
    fun loadComments(roomId: Long, count: Int, reload: Boolean?, fromServer: Boolean) {
        if (::room.isInitialized) {
            room.id = roomId
        } else {
            room = PeldavikChatRoom()
            room.id = roomId
        }
        Observable.concat(getLocalComments(room.id, count).map { comments -> toRoomData(comments) },
                getInitRoomData(fromServer))
                .filter { pair -> hasRoomData(pair) }
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ pair -> onCommentsLoaded(reload, pair) }, { e -> onCommentsLoadError(e) })
    }

    /**
     * Fetches the next 20 comments after the given one from the API and stores each. The list is
     * sorted newest first and then reversed, so the view gets them oldest first as newer comments.
     */
    fun loadCommentsAfter(comment: PeldavikComment) {
        PeldavikApi.getInstance().getNextMessagesById(room.id, 20, comment.id)
                .doOnNext { nextComment -> saveFoundRemoteMessage(this, nextComment) }
                .toSortedList(commentComparatorDesc)
                .doOnNext { Collections.reverse(it) }
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ comments -> onOlderLoaded(true, comments) }, { e -> onOlderLoadError(e) })
    }

    /**
     * A null roomId keeps the current room, which must then be set. After the anchor, all stored
     * comments are read; before it, 20 are. Only those that isOlderCommentMatch accepts are sorted
     * and capped at 20. loadOlderChain then decides whether they are enough or whether the network
     * must fill the gap.
     */
    fun loadOlderCommentThan(commentQ: PeldavikComment, isAfter: Boolean, roomId: Long?, reload: Boolean?) {
        if (roomId != null) {
            if (::room.isInitialized) {
                room.id = roomId
            } else {
                room = PeldavikChatRoom()
                room.id = roomId
            }
        }
        val observableComments = if (isAfter) {
            PeldavikCore.getDataStore().getObservableCommentsAfter(commentQ, room.id)
        } else {
            PeldavikCore.getDataStore().getObservableOlderCommentsThan(commentQ, room.id, 20)
        }
        val comparator = if (isAfter) commentComparatorAsc else commentComparatorDesc
        observableComments
                .flatMap { comments -> flattenComments(comments) }
                .filter { olderComment -> isOlderCommentMatch(commentQ, isAfter, reload, olderComment) }
                .toSortedList(comparator)
                .map { comments -> takeTwentyComments(comments) }
                .flatMap { comments -> loadOlderChain(isAfter, commentQ, comparator, comments.toMutableList()) }
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ comments -> onOlderLoaded(isAfter, comments) }, { e -> onOlderLoadError(e) })
    }

    /**
     * The room's local channels are deleted only after the room's own deletion completes. The view
     * hears success or failure of the room deletion.
     */
    override fun onDeleteRoom(roomId: String) {
        roomDbPersistence.deleteRoom(roomId).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete {
                    deleteAllChannelsByRoom(roomId)
                }
                .subscribe({
                    view?.onSuccess()
                }, {
                    view?.onFailure()
                })
    }

    /**
     * Asks FriendCore's repository for the friend status of a username and shows the result, or
     * onFailure on error.
     */
    fun onCheckFriendStatus(username: String) {
        FriendCore.instance.friendRepository.checkFriendStatusByUsername(username)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    view?.onShowFriendStatus(it)
                }, {
                    view?.onFailure()
                })
    }

    fun onClearDirectMessage(id: Long, peldavikUserId: String) {
        val comments: MutableList<Long> = mutableListOf()
        comments.clear()
        comments.add(id)
        view?.onSuccessDeleteAllMessage(peldavikUserId)
    }

    /**
     * The observer is declared over Any and is cast to the type the use case expects.
     */
    fun onLoadOnlineParticipant(channels: MutableList<Channel>) {
        getOnlineParticipants.execute(GetOnlineParticipantsObserver() as DisposableObserver<List<Channel>>, channels)
    }

    /**
     * BlockedParticipantsObserver reports false to the view on success and true on error.
     */
    override fun onBlockedUser(peldavikUserId: String) {
        blockedParticipants.execute(BlockedParticipantsObserver(peldavikUserId), BlockedUserParticipantsRequest(peldavikUserId))
    }

    /**
     * The accept request carries the room id under "peldavik_room_id". The result is cast to
     * Boolean, so any other value throws ClassCastException in onNext.
     */
    override fun onAcceptMessageRoom(roomId: String) {
        acceptMessageRoom.execute(object : DisposableObserver<Any>() {
            override fun onNext(t: Any) {
                (t as Boolean).let {
                    view?.onSuccessAcceptMessageRoom(it)
                }
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                this@ChatRoomPresenter.onError(e)
            }
        } as DisposableObserver<Boolean>, mapOf(kotlin.Pair("peldavik_room_id", roomId)))
    }

    /**
     * The result, together with the user id it was asked for, goes to onSuccessCheckBlockedUser.
     */
    fun onCheckBlockedUser(peldavikUserId: String) {
        checkBlockedParticipants.execute(
                CheckBlockedParticipantsObserver(peldavikUserId),
                BlockedUserParticipantsRequest(peldavikUserId))
    }

    /**
     * StateListener callback. It renames the room object directly, then notifies the view on the
     * UI thread.
     */
    override fun onChatRoomNameChanged(roomName: String?) {
        this.room.name = roomName
        PeldavikAndroidUtil.runOnUIThread {
            view?.onChatRoomNameChanged()
        }
    }

    /**
     * Removal and the view update happen only when the member is in the list, which depends on
     * PeldavikRoomMember equality.
     */
    override fun onChatRoomMemberRemoved(member: PeldavikRoomMember?) {
        if (room.member.indexOf(member) >= 0) {
            room.member.remove(member)
            PeldavikAndroidUtil.runOnUIThread {
                view?.onChatRoomMembersChanged()
            }
        }
    }

    /**
     * A member already in the list is ignored, so a repeated event does not add a duplicate.
     */
    override fun onChatRoomMemberAdded(member: PeldavikRoomMember?) {
        if (!room.member.contains(member)) {
            room.member.add(member)
            PeldavikAndroidUtil.runOnUIThread {
                onMemberAdded(member, this)
            }
        }
    }

    /**
     * Returns at once once paging has reached the end (-1). Otherwise it requests the current
     * page, and GetRoomParticipantsObserver moves the page on.
     */
    fun onLoadRoomMembers(roomId: String) {

        if (memberPage == -1) {
            return
        }

        val queries = mutableMapOf<String, String>()
        queries["page"] = "$memberPage"

        val request = GetRoomParticipantsRequest(roomId.toString(), queries)

        getRoomParticipants.execute(
                GetRoomParticipantsObserver(roomId.toLong()), request)
    }

    /**
     * Reads the stored comments after the given one. If the given comment is not among them, the
     * list is emptied and the view hears it at once. The rest are sorted newest first and limited
     * to comments of the current room.
     */
    fun loadUntilComment(comment: PeldavikComment) {
        PeldavikCore.getDataStore()
                .getObservableCommentsAfter(comment, room.id)
                .map { comments -> if (comments.contains(comment)) comments else mutableListOf() }
                .doOnNext { comments ->
                    if (comments.isEmpty()) {
                        PeldavikAndroidUtil.runOnUIThread { view?.onMessageLoaded(comments) }
                    }
                }
                .flatMap { Observable.from(it) }
                .toSortedList(commentComparatorDesc)
                .flatMap { comments -> Observable.just(comments.filter { it.roomId == room.id }) }
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ comments ->
                    view?.onMessageLoaded(comments)
                }, {
                    throwable -> throwable.printStackTrace()
                })
    }

    /**
     * The request carries the channel's room id and channel id. isDetail reaches the view again
     * through JoinChannelObserver.
     */
    override fun onJoinChannel(channel: Channel, isDetail: Boolean) {

        val request = JoinChannelRequest(channel.dgRoomId.toString(), channel.id.toString())
        joinChannel.execute(JoinChannelObserver(channel, isDetail), request)
    }

    /**
     * Example: a changed group with refresh and hasNewToken both true resets the page to 0,
     * deletes the room's local channels and requests page 1 from the API with isNeedAll true.
     * Without refresh, the local page is read first, and its observer follows up with an API
     * fetch.
     */
    override fun onLoadChannels(
            roomId: String,
            refresh: Boolean,
            hasGroupChannelChanged: Boolean?,
            originConstant: String,
            hasMaxChannel: Boolean?,
            hasNewToken: Boolean?) {

        if (hasGroupChannelChanged == true) channelPage = 0

        if (hasGroupChannelChanged == true) {
            if (refresh && hasNewToken == true) {
                deleteAllChannelsByRoom(roomId)
            }
        }

        val queries = mutableMapOf<String, String>()

        // Checked after the reset above, so a changed group can restart paging that had ended.
        if (channelPage == -1) return

        channelPage++

        queries["page"] = "$channelPage"

        val request = GetChannelsRequest(roomId, queries)
        if (!refresh) {
            getChannelsDB.execute(GetChannelsObserver("db", request), request)
        } else {
            getChannelsAPI.execute(GetChannelsObserver("api", request, true, hasNewToken), request)
        }
    }

    override fun onGetDetailChannelById(roomId: String, channelId: String) {

        getChannel.execute(object : DisposableObserver<Channel>() {

            override fun onNext(channel: Channel) {
                view?.onSuccessGetDetailChannelById(channel)
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                view?.onError(defaultError(t))
            }

        }, GetChannelRequest(roomId, channelId))

    }

    /**
     * refresh false loads through getApiRoom, true through getDBRoom. Both share
     * GetRoomObserver(false), and the next member page is always requested as well.
     */
    override fun onLoadRoomDetail(roomId: String, refresh: Boolean) {
        if (!refresh) {
            getApiRoom.execute(GetRoomObserver(false), roomId)
        } else {
            getDBRoom.execute(GetRoomObserver(false), roomId)
        }
        onLoadRoomMembers(roomId)
    }

    /**
     * Only a non-empty request whose first user id is not already in flight proceeds. Locally
     * stored profiles are shown first when there are any, then the API badge request runs.
     * Example: [a, b] and then [a, c] before the first finishes, so the second request is skipped.
     */
    override fun onLoadUsersBadges(userIds: List<String>) {
        if (userIds.isNotEmpty()) {
            if (listLoadBadges.get(userIds.first().hashCode()) == null) {
                profileDbPersistence.getProfilesById(userIds)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSuccess {
                            if (it.isNotEmpty()) {
                                onUsersBadgesLoaded(this, it)
                            }
                        }
                        .subscribe({ }, { Timber.e(it) })

                listLoadBadges.put(userIds.first().hashCode(), userIds.first())

                getUsersBadge.execute(GetUsersBadgeObserver(), GetBadgeUsersRequest(userIds))
            }
        }
    }

    /**
     * Reads the channel's room participants from the local repository, filtered by the channel's
     * channelRoomId. The result goes to onVoiceParticipantsLoaded.
     */
    override fun onLoadVoiceParticipants(channel: Channel) {
        val queries = mutableMapOf<String, String>()
        queries["room"] = channel.channelRoomId.toString()

        roomParticipantDbRepository.getParticipants(channel.dgRoomId.toString(), queries)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { participants ->
                    onVoiceParticipantsLoaded(this, channel, participants)
                }
    }

    override fun onCheckJoinRequestChatRoom(chatRoom: ChatRoom) {
        getStatusJoinedRoomUseCase.execute(GetStatusJoinedRoomObserver(chatRoom), chatRoom.id.toString())
    }

    /**
     * A null room puts the text "null" into room_id. When this check fails,
     * StatusJoinedRoomByIdObserver retries by unique id.
     */
    override fun onCheckStatusJoinedRoomById(room: ChatRoom?) {

        val params = mutableMapOf<String, String>()
        params["room_id"] = "${room?.id}"

        statusJoined.execute(StatusJoinedRoomByIdObserver(room), params)
    }

    override fun onCheckStatusJoinedRoomByUniqueId(room: ChatRoom?) {

        val params = mutableMapOf<String, String>()
        params["unique_id"] = "${room?.uniqueId}"

        statusJoined.execute(StatusJoinedRoomByUniqueObserver(room), params)
    }

    /**
     * Sets the room id, then fetches 10 comments after originPosition from the API, oldest first.
     * isShowRoom decides whether the view opens the room at that position or only loads the
     * comments.
     */
    override fun onFindRemoteMessage(originId: Long, originPosition: Long, commentUniqueId: String, isShowRoom: Boolean) {
        if (::room.isInitialized) {
            room.id = originId
        } else {
            room = PeldavikChatRoom().apply { id = originId }
        }

        PeldavikApi.getInstance().getNextMessagesById(room.id, 10, originPosition)
                .doOnNext { comment ->
                    comment.roomId = room.id
                }
                .toSortedList(commentComparatorAsc)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ comments ->
                    if (isShowRoom) view?.onSuccessLoadGoToMessage(comments, room.id, originPosition)
                    else view?.onSuccessLoadOnlyMessage(comments, room.id, originPosition)
                }, {
                    view?.onFailure()
                })
    }

    /**
     * Reads 10 stored comments older than the target, sorts them oldest first and appends the
     * target at the end, so it is the newest entry in what the view receives.
     */
    override fun onGotoMessage(comment: PeldavikComment, roomId: Long) {
        if (::room.isInitialized) {
            room.id = roomId
        } else {
            room = PeldavikChatRoom().apply { id = roomId }
        }

        PeldavikCore.getDataStore().getObservableOlderCommentsThan(comment, room.id, 10)
                .flatMap { Observable.from(it) }
                .toSortedList(commentComparatorAsc)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    it?.add(comment)
                    view?.onSuccessLoadGoToMessage(it, roomId, comment.id)
                }, {
                    it.printStackTrace()
                    view?.onFailure()
                })
    }

    /**
     * Detaches the room handler, unregisters from EventBus, disposes the composite and each listed
     * use case, then drops the view. The read observers also call this when isExitChatRoom is set.
     * After it, no view callback can reach the screen.
     */
    override fun onDestroy() {
        if (::roomEventHandler.isInitialized)
            roomEventHandler.detach()
        EventBus.getDefault().unregisterGracefully(this)
        compositeDisposable.disposeComposite()
        joinRoom.dispose()
        getApiRoom.dispose()
        getDBRoom.dispose()
        getRoomByUniqueId.dispose()
        joinChannel.dispose()
        getRoomParticipants.dispose()
        getChannelsAPI.dispose()
        getChannelsDB.dispose()
        getUsersBadge.dispose()
        checkQuotaProduct.dispose()
        readMessage.dispose()
        readDirectMessage.dispose()
        deleteMessage.dispose()
        startConferenceCall.dispose()
        startSingleCall.dispose()
        getConnectedParticipants.dispose()
        getOnlineParticipants.dispose()
        findOrFindOrCreateDirectMessage.dispose()
        acceptMessageRoom.dispose()
        deleteChannelsDBByRoom.dispose()
        view = null
    }

    // Passes the error on to the base presenter, then shows it on the view.
    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
    }

    /**
     * Shows online voice channels. The Any-typed onNext casts the item to a channel list and
     * delegates to the typed overload, which ignores an empty list.
     */
    inner class GetOnlineParticipantsObserver : DisposableObserver<Any>() {

        override fun onNext(item: Any) {
            onNext(item as MutableList<Channel>)
        }

        fun onNext(t: MutableList<Channel>) {
            if (t.isNotEmpty()) {
                view?.onSuccessLoadOnlineVoiceChannels(t)
            }
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }
    }

    inner class CheckBlockedParticipantsObserver(val peldavikUserId: String) : DisposableObserver<BlockUser>() {

        override fun onNext(t: BlockUser) {
            view?.onSuccessCheckBlockedUser(t, peldavikUserId)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

    }

    /**
     * When the check by id fails, the error is reported and the same room is checked again by its
     * unique id.
     */
    inner class StatusJoinedRoomByIdObserver(private val chatRoom: ChatRoom?) : DisposableObserver<StatusRoomJoined>() {
        override fun onNext(t: StatusRoomJoined) {
            view?.onSuccessCheckStatusJoinedRoom(t, chatRoom)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
            onCheckStatusJoinedRoomByUniqueId(chatRoom)
        }
    }

    /**
     * Second step of the join-status check, without a further fallback.
     */
    inner class StatusJoinedRoomByUniqueObserver(private val chatRoom: ChatRoom?) : DisposableObserver<StatusRoomJoined>() {
        override fun onNext(t: StatusRoomJoined) {
            view?.onSuccessCheckStatusJoinedRoom(t, chatRoom)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

    }

    /**
     * Drops only an immediate repeat. Example: ids 5, 5, 6, 5 are handled as 5, 6, 5.
     */
    @Subscribe
    fun onCommentReceivedEvent(event: PeldavikCommentReceivedEvent) {
        val comment = event.peldavikComment
        if (lastIncomingComment == comment.id) {
            return
        }
        lastIncomingComment = comment.id
        onGotNewComment(comment)
    }

    /**
     * Passes only the new channel to the view's refresh, not a reloaded list.
     */
    @Subscribe
    fun onChannelCreated(event: ChannelCreatedEvent) {
        val newChannels = mutableListOf<Channel>()
        newChannels.add(event.channel)
        view?.onRefreshChannelList(newChannels)
    }

    /**
     * Looks up the kicked participant in the local channel store. The screen then closes only if
     * that participant is the signed-in user.
     */
    @Subscribe
    fun onChannelParticipantKickedEvent(event: ChannelParticipantKickedEvent) {
        channelParticipantDBRepository.getParticipantById(event.roomId.toString(), event.channelId.toString(), event.participantId.toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ participant ->
                    onParticipantKicked(participant, this)
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Channel id "0" sends nothing. The read body carries the comment id, its uniqueId and its
     * time converted from milliseconds to nanoseconds. Example: 2 ms becomes 2,000,000. isRoom
     * picks the room or direct-message use case. Success clears the unread count and, when leaving
     * the room, runs onDestroy.
     */
    override fun onReadMessageRoom(
        roomId: String,
        channelId: String,
        comment: PeldavikComment,
        isExitChatRoom: Boolean,
        isRoom: Boolean
    ) {
        if (channelId != "0") {

            val requestRead = ReadMessageRequest(
                roomId = roomId,
                channelId = channelId,
                request = ReadMessageBodyRequest(
                    comment.id.toInt(),
                    comment.uniqueId,
                    comment.time.time * 1000000
                ),
            )
            if (isRoom) {
                readMessage.execute(object : DisposableObserver<Boolean>() {
                    override fun onNext(result: Boolean) {
                        clearUnreadCount()
                        if (isExitChatRoom) {
                            onDestroy()
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {
                        this@ChatRoomPresenter.onError(e)
                    }

                }, requestRead)
            } else {
                readDirectMessage.execute(object : DisposableObserver<Boolean>() {
                    override fun onNext(result: Boolean) {
                        clearUnreadCount()
                        if (isExitChatRoom) {
                            onDestroy()
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {
                        this@ChatRoomPresenter.onError(e)
                    }

                }, requestRead)
            }

        }

    }

    /**
     * A new search starts again at page 1. Nothing is sent while a search is loading or after the
     * last page (-1). Example: a second call during a request is ignored.
     */
    override fun onSearchComments(id: Long, query: String, isRoom: Boolean, isNewSearch: Boolean) {
        if (isNewSearch) {
            searchMesagePage = 1
        }
        if (!isLoadingSearchMessage && searchMesagePage != -1) {
            isLoadingSearchMessage = true
            if (isRoom) {
                getRoomMessage(id, query, isNewSearch)
            } else {
                getDirectMessage(id, query, isNewSearch)
            }
        }
    }

    /**
     * Unlike onSearchComments, this has no in-flight guard. Only the end of paging (-1) stops it,
     * and each page moves on through GetRoomParticipantsObserver with the search flag set.
     */
    fun onSearchRoomMembers(roomId: String, username: String, isNewSearch: Boolean) {
        if (isNewSearch) {
            searchMemberPage = 1
        }
        if (searchMemberPage != -1) {
            val params: MutableMap<String, String> = LinkedHashMap()
            params["page"] = searchMemberPage.toString()
            params["username"] = username
            val requestParticipant = GetRoomParticipantsRequest(
                roomId = roomId,
                request = params
            )
            getRoomParticipants.execute(
                GetRoomParticipantsObserver(
                    roomId.toLong(),
                    true
                ), requestParticipant
            )
        }
    }

    /**
     * isConference picks the conference or the single-call use case. CallObserver then tells the
     * view which kind of call to start.
     */
    override fun onStartCall(
        isConference: Boolean,
        id: String,
    ) {
        if (isConference) {
            val request = StartConferenceCallRequest(
                id,
            )
            startConferenceCall.execute(CallObserver(true), request)
        } else {
            val request = StartVoiceCallRequest(
                id,
            )
            startSingleCall.execute(CallObserver(false), request)
        }
    }

    /**
     * On success the view marks the mention with this comment id as read.
     */
    override fun readMentions(roomId: String, channelId: String, peldavikCommentId: String) {
        val request = ReadMentionMessageRequest(
            roomId = roomId,
            channelId = channelId,
            ReadMentionMessageBodyRequest(peldavikCommentId),
        )
        readMention.execute(object : DisposableObserver<Boolean>() {
            override fun onNext(result: Boolean) {
                view?.let {
                    it.onSuccessReadMention(peldavikCommentId)
                }
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
              this@ChatRoomPresenter.onError(e)
            }

        }, request)

    }

    /**
     * Resets the comment to sending with the current time. Any payload whose JSON has a "content"
     * object counts as a reply: optLong returns 0 for a missing id, which is still non-null. A
     * payload that is not JSON leaves replyId null. Attachments take precedence over replies, then
     * everything else goes through sendComment.
     */
    fun resendComment(comment: PeldavikComment, channel: Channel?) {
        comment.state = PeldavikComment.STATE_SENDING
        comment.time = Date()
        var replyId: Long? = null
        try {
            val jsonObject = JSONObject(comment.extraPayload)
            val content = jsonObject.optJSONObject("content")
            if (content != null) {
                replyId = content.optLong("replied_comment_id")
            }
        } catch (e: Exception) {
        }
        if (comment.isAttachment) {
            resendFile(comment)
        } else if (replyId != null) {
            sendReplyMessage(comment, channel)
        } else {
            sendComment(comment, channel)
        }
    }

    /**
     * Records the channel as current and optionally zeroes its unread count. The channel's local
     * record is updated, then a room entity with empty placeholder fields and this
     * currentChannelId is inserted or updated. Errors are ignored.
     */
    fun saveDefaultChannel(channel: Channel, resetUnread: Boolean) {
        val entity = channel.toEntity().apply {
            if (resetUnread) {
                unreadCounts = 0
            }
        }
        currentChannelId = channel.id

        val roomEntity = com.peldavik.chat.data.payload.db.entities.ChatRoom(
            channel.dgRoomId, "", 0L, "", "", "", "", "", false, false, "", 0, 0, 0, 0,
            currentChannelId = channel.id
        )

        channelDbPersistence
            .updateChannel(channel.dgRoomId.toString(), channel.id.toString(), entity)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext { dbRoomV2.insertOrUpdate(roomEntity) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { /* no-op */ },
                {}
            )
    }

    /**
     * Sent without a channel, so no channel ids go into extras and updateLastMessage is skipped.
     */
    fun sendCommentPostBack(content: String, payload: String) {
        sendComment(
            PeldavikComment.generatePostBackMessage(
                room.id,
                content,
                payload
            )
        )
    }

    fun sendContact(peldavikContact: PeldavikContact) {
        sendComment(PeldavikComment.generateContactMessage(room.id, peldavikContact))
    }

    /**
     * Sends a file with an empty caption. When a comment is given, the file is sent as a reply to
     * it.
     */
    @Throws(IOException::class)
    fun sendFile(
        file: File,
        channel: Channel?,
        isImage: Boolean? = false,
        peldavikComment: PeldavikComment? = null
    ) {
        sendFile(file, null, channel, isImage, peldavikComment)
    }

    fun sendLocation(peldavikLocation: PeldavikLocation) {
        sendComment(PeldavikComment.generateLocationMessage(room.id, peldavikLocation))
    }

    /**
     * Needs `room`. The reply text comment carries the replied comment in its payload and the
     * channel's ids in its extras, with 0 for each when there is no channel. A LINK comment, or
     * text with a URL, is tagged "file_type" = "link".
     */
    fun sendReplyComment(content: String, originComment: PeldavikComment, channel: Channel?) {
        if (!::room.isInitialized) {
            return
        }
        val comment = PeldavikComment.generateMessage(
            room.id,
            content
        )
        comment.rawType = "custom"
        comment.extraPayload = generateReplyContentText(originComment)
        val obj = comment.extras ?: JSONObject()
        obj.put("rooms_id", channel?.dgRoomId?.toInt() ?: 0)
        obj.put("channels_id", channel?.id?.toInt() ?: 0)
        obj.put("peldavik_room_id", channel?.channelRoomId?.toInt() ?: 0)
        if (comment.type !== PeldavikComment.Type.LINK) {
            val urls = PeldavikTextUtil.extractUrl(comment.message)
            if (!urls.isEmpty()) {
                obj.put("file_type", "link")
            }
        } else {
            obj.put("file_type", "link")
        }
        comment.extras = obj
        sendReplyMessage(comment, channel)
    }

    /**
     * Loads the local room with its comments. doOnNext runs after observeOn, on the main thread,
     * and sets up the adapter only while `room` is set. This method never assigns `room`. A null
     * room in the result throws on `first!!`, and the error goes to the error handler.
     */
    fun setChatRoom(roomId: Long) {
        roomRepository.getPeldavikRoomWithComments(roomId.toString())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext { result ->
                if (::room.isInitialized) {
                    view?.let {
                        it.setupMessageAdapter()
                    }
                }
            }
            .doOnError { error ->
                Timber.e(error, "Failed to load room %d", roomId)
            }
            .subscribe(
                { result ->
                    view?.let {
                        it.initChatWithParticipants(result.first!!)
                    }
                    isLoadingSearchMessage = false
                },
                { error ->
                    Timber.e(error)
                }
            )
    }

    /**
     * Starts the chat through the API, passing null as the second argument, and the view builds
     * the screen from the returned room.
     */
    fun startChatUser(userId: String) {
        PeldavikApi.getInstance().chatUser(userId, null)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { room ->
                    view?.let {
                        it.generateChatRoom(room)
                    }
                },
                { error ->
                    onError(error)
                }
            )
    }

    /**
     * Reads the room by integer id on an IO thread, sets the flag and writes the room back. The
     * disposable joins compositeDisposable, so onDestroy stops it. The try block covers only the
     * synchronous setup.
     */
    override fun updateStatusBanned(roomId: String, isBanned: Boolean) {
        try {
            compositeDisposable.add(
                io.reactivex.Observable.fromCallable {
                    val roomDb = dbRoomV2.getRoomById(roomId.toInt())
                    roomDb.isBanned = isBanned
                    return@fromCallable dbRoomV2.insertOrUpdate(roomDb)
                }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { result ->
                    }
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Works like updateStatusBanned, but sets the suspended flag.
     */
    override fun updateStatusSuspend(roomId: String, isSuspended: Boolean) {
        try {
            compositeDisposable.add(
                io.reactivex.Observable.fromCallable {
                    val roomDb = dbRoomV2.getRoomById(roomId.toInt())
                    roomDb.isSuspended = isSuspended
                    return@fromCallable dbRoomV2.insertOrUpdate(roomDb)
                }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { result ->
                    }
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Passes true to the repository's unread update. Success is silent and errors are logged.
     */
    override fun updateUnreadCount(roomId: Long) {
        dbRoomV2.updateUnreadCountRoom(roomId, true)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
            }, { e ->
                Timber.e(e)
            })
    }

    /**
     * Images are copied when they are GIFs and compressed otherwise; a NullPointerException during
     * compression shows an error and stops. Other files are copied. The existence check reads the
     * original file, not the copy. The comment's location is the copy's path, while its name and
     * size come from the original.
     */
    @Throws(IOException::class)
    private fun sendFile(
        file: File,
        url: String?,
        channel: Channel?,
        isImage: Boolean? = false,
        peldavikComment: PeldavikComment? = null
    ) {
        var sourceFile = file

        if (PeldavikImageUtil.isImage(file)) {
            if (file.name.endsWith(".gif")) {
                sourceFile = PeldavikFileUtil.saveFile(context, file)
            } else {
                try {
                    sourceFile = PeldavikImageUtil.compressImage(context, file)
                } catch (e: NullPointerException) {
                    view?.let { it.showError("Error") }
                    return
                }

            }
        } else {
            sourceFile = PeldavikFileUtil.saveFile(context, file)
        }

        if (!file.exists()) {
            view?.let { it.showError("Error") }
            return
        }

        var peldavikComment1 = generateFileAttachmentMessage(
            room.id,
            sourceFile.path,
            url ?: "",
            file.name,
            file.length().toInt(),
            peldavikComment
        )
        val obj = peldavikComment1.extras ?: JSONObject()
        obj.put("rooms_id", channel?.dgRoomId?.toInt() ?: 0)
        obj.put("channels_id", channel?.id?.toInt() ?: 0)
        obj.put("peldavik_room_id", channel?.channelRoomId?.toInt() ?: 0)
        peldavikComment1.extras = obj
        // Set before the view is told, so the comment appears as uploading.
        peldavikComment1.isDownloading = true
        view?.let { it.onSendingComment(peldavikComment1) }

        var type = peldavikComment1.extras ?: JSONObject()

        // put returns the same JSONObject, so `type` stays the extras object with "file_type"
        // added.
        type = when (peldavikComment1.getCustomTypeFileAttachment()) {
            PeldavikComment.Type.IMAGE, PeldavikComment.Type.VIDEO -> type.put(
                "file_type",
                "media"
            )

            PeldavikComment.Type.FILE -> type.put(
                "file_type",
                "doc"
            )

            else -> type.put("file_type", "others")
        }

        peldavikComment1.extras = type

        // The event and type2 labels are used only in the success log. When isImage is false,
        // image files log as photos and other files as video. When isImage is true or null, the
        // file name is logged.
        val event =
            if (isImage == false && PeldavikImageUtil.isImage(file)) "file_attachment_image" else if (isImage == false && !PeldavikImageUtil.isImage(
                    file
                )
            ) "file_attachment_video" else "file_attachment"
        val type2 =
            if (isImage == false && PeldavikImageUtil.isImage(file)) "Photos" else if (isImage == false && !PeldavikImageUtil.isImage(
                    file
                )
            ) "Video" else file.name
        val finalSourceFile = sourceFile
        val finalPeldavikComment = peldavikComment1

        val finalType2 = type2

        // Uploads with progress. Success stores the result through commentSuccess, and completion
        // clears isDownloading. Any error marks the comment failed whatever its cause, and
        // sendFileError then tells the view if it belongs to the current room.
        val subscription = PeldavikApi.getInstance()
            .sendFileMessage(finalPeldavikComment, finalSourceFile) { percentage ->
                finalPeldavikComment.progress = percentage.toInt()
            }
            .doOnCompleted { finalPeldavikComment.isDownloading = false }
            .doOnNext { comment -> commentSuccess(comment) }
            .doOnError { throwable ->
                Timber.e(throwable)
                finalPeldavikComment.isDownloading = false
                finalPeldavikComment.state = PeldavikComment.STATE_FAILED
                PeldavikCore.getDataStore().addOrUpdate(finalPeldavikComment)
            }
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("%s: %s (%s) channel %s", event, finalType2, finalSourceFile.name, channel?.id)
                },
                { error ->
                    sendFileError(finalPeldavikComment, this, error)
                }
            )
        pendingComments[finalPeldavikComment] = subscription
    }

    /**
     * No isInitialized check here, so `room` must already be set.
     */
    fun sendComment(content: String) {
        sendComment(PeldavikComment.generateMessage(room.id, content))
    }

    /**
     * The channel's ids are written to extras, with 0 for each when there is no channel, so that
     * updateLastMessage can later find the channel's room.
     */
    fun sendComment(content: String, channel: Channel?) {
        if (!::room.isInitialized) {
            return
        }

        val comment = PeldavikComment.generateMessage(room.id, content)
        val obj = comment.extras ?: JSONObject()
        obj.put("rooms_id", channel?.dgRoomId?.toInt() ?: 0)
        obj.put("channels_id", channel?.id?.toInt() ?: 0)
        obj.put("peldavik_room_id", channel?.channelRoomId?.toInt() ?: 0)
        comment.extras = obj

        sendComment(comment, channel)
    }

    /**
     * Deletes every locally stored channel of the room. Errors go to onError.
     */
    private fun deleteAllChannelsByRoom(roomId: String) {
        deleteChannelsDBByRoom.execute(object : DisposableObserver<Boolean>() {
            override fun onNext(result: Boolean) {
                Timber.d("Success delete all channels")
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
                this@ChatRoomPresenter.onError(e)
            }
        }, roomId)
    }

    // Looks the participant up in the local store 4 seconds after the room event.
    private fun handleRoomEventForExit(type: String, roomId: Long, participantId: Long) {
        // A fresh Timer per event. Cancelling it inside the task ends that timer's thread after
        // its single run.
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                roomParticipantDbRepository.getParticipantById(
                    roomId.toString(),
                    participantId.toString()
                )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        { participant -> view?.onParticipantEvent(type, participant) },
                        { e -> Timber.e(e) }
                    )
                timer.cancel()
            }
        }
        timer.schedule(task, 4000)
    }

    /**
     * Deletes the comments on the server with one request and does not touch local copies.
     */
    fun deleteCommentsForEveryone(comments: List<PeldavikComment>) = deleteComments(comments)

    private fun loadLocalRoomMember(): List<PeldavikRoomMember> {
        return PeldavikCore.getDataStore()
            .getRoomMembers(room.id)
    }

    /**
     * Returns the participants accumulated from member pages and searches.
     */
    fun onGetParticipants(): List<Participant>? {
        return participants
    }

    /**
     * The map is turned into a read request through toReadMessageRequest. Success clears the
     * unread count.
     */
    override fun onReadMessage(data: Map<String, String>) {
        Timber.d("onReadMessage() called with: $data")
        readMessage.execute(ReadMessageObserver(), toReadMessageRequest(data))
    }

    override fun onReadDirectMessage(data: Map<String, String>) {
        Timber.d("onReadDirectMessage() called with: $data")
        readDirectMessage.execute(ReadDirectMessageObserver(), toReadMessageRequest(data))
    }

    // The map carries roomId, channelId and the read body's fields under their JSON names.
    private fun toReadMessageRequest(data: Map<String, String>) = ReadMessageRequest(
        data["roomId"].orEmpty(), data["channelId"].orEmpty(),
        gson.fromJson(gson.toJson(data), ReadMessageBodyRequest::class.java)
    )

    /**
     * The room-read and direct-read observers both clear the local unread count on success. Errors
     * go to onError.
     */
    inner class ReadMessageObserver : DisposableObserver<Boolean>() {
        override fun onNext(result: Boolean) {
            clearUnreadCount()
        }

        override fun onComplete() {}

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }
    }

    inner class ReadDirectMessageObserver : DisposableObserver<Boolean>() {
        override fun onNext(result: Boolean) {
            clearUnreadCount()
        }

        override fun onComplete() {}

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }
    }

    /**
     * A client whose channel access role is not 2 first gets the single channel named in data,
     * read through a Gson round trip from map to GetChannelRequest. Every caller then queries
     * local channels with the whole map as query. If that query comes back empty for an agent or
     * for access role 2, GetMessageChannelsObserver fetches the channels from the API.
     */
    fun onGetChannels(data: Map<String, String>) {
        Timber.d("onGetChannels() called with: $data")
        if (userData.getSettingParam().getChannelAccessRole() != 2 && userData.roleCode == RoleCodeClient) {
            val request: GetChannelRequest = gson!!.fromJson(gson!!.toJson(data), GetChannelRequest::class.java)
            getChannel.execute(object : DisposableObserver<Channel>() {
                override fun onNext(channel: Channel) {
                    onSuccessGetChannels(listOf(channel))
                }

                override fun onError(e: Throwable) {
                    this@ChatRoomPresenter.onError(e)
                }

                override fun onComplete() {}
            }, request)
        }
        getChannelsDB.execute(GetMessageChannelsObserver(data), GetChannelsRequest(data["roomId"].orEmpty(), data.toMutableMap()))
    }

    /**
     * Loads the user's rooms with the given params and shows them on the view.
     */
    override fun onGetRooms(params: MutableMap<String, String>) {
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

    fun onSuccessGetChannels(channels: List<Channel>) {
        view?.onSuccessLoadChannels(channels)
    }

    /**
     * Looks the room up by unique id. CheckRoomObserver then decides between the invitation screen
     * and the joined room.
     */
    fun onJoinViaRoomUnique(chatRoom: ChatRoom) {
        getRoomByUniqueId.execute(CheckRoomObserver(), chatRoom.uniqueId.toString())
    }

    /**
     * The no-argument constructor leaves data null. When the local list is empty, the API fallback
     * then never runs.
     */
    open inner class GetMessageChannelsObserver : DisposableObserver<List<Channel>> {
        val data: Map<String, String>?

        constructor() {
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
                    if (data != null) {
                        val request: GetChannelRequest =
                            gson!!.fromJson(gson!!.toJson(data), GetChannelRequest::class.java)
                        getChannelsAPI.execute(SendMessageChannelsObserver(), GetChannelsRequest(request.roomId, data.toMutableMap()))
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
     * GetMessageChannelsObserver creates it without data, so that path shows the API channels once
     * and stops. Given data, it would also run onGetChannels again with that data.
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
            data?.let { onGetChannels(it) }
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onComplete() {}
    }

    /**
     * isJoined false opens the invitation. True or null means already joined.
     */
    inner class CheckRoomObserver : DisposableObserver<ChatRoom>() {
        override fun onNext(t: ChatRoom) {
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

    /**
     * Each room participant event passes its own type string to handleRoomEventForExit. The view
     * then receives that string with the participant looked up after the delay.
     */
    @Subscribe
    fun onRoomParticipantBannedEvent(event: RoomParticipantBannedEvent) {
        handleRoomEventForExit("banned", event.roomId, event.participantId)
    }

    fun onRoomParticipantUnbannedEvent(event: RoomParticipantUnbannedEvent) {
        handleRoomEventForExit(
            "unbanned",
            event.roomId,
            java.lang.Long.valueOf(event.participantId)
        )
    }

    @Subscribe
    fun onRoomParticipantSuspendedEvent(event: RoomParticipantSuspendedEvent) {
        handleRoomEventForExit("suspend", event.roomId, event.participantId)
    }

    @Subscribe
    fun onRoomParticipantUnsuspendedEvent(event: RoomParticipantUnsuspendedEvent) {
        handleRoomEventForExit("unsuspend", event.roomId, event.participantId)
    }

    @Subscribe
    fun onRoomParticipantKickedEvent(event: RoomParticipantKickedEvent) {
        handleRoomEventForExit("kick", event.roomId, event.participantId)
    }

    @Subscribe
    fun onChannelDeleted(event: ChannelDeletedEvent) {
        view?.onDeleteChannel(event.channelId)
    }

    @Subscribe
    fun onPendingCommentResentEvent(event: PendingCommentResendEvent) {
        view?.refreshComment(event.comment)
    }

    /**
     * Reports true only for CONNECTED; every other status counts as offline.
     */
    @Subscribe
    fun onMqttEvent(event: PeldavikMqttStatusEvent) {
        view?.onRealtimeStatusChanged(event == PeldavikMqttStatusEvent.CONNECTED)
    }

    /**
     * The StateListener callbacks below only pass their values to the view on the UI thread.
     */
    override fun onChangeLastDelivered(commentId: Long) {
        PeldavikAndroidUtil.runOnUIThread { view?.onChangeLastDelivered(commentId) }
    }

    override fun onChangeLastRead(commentId: Long) {
        PeldavikAndroidUtil.runOnUIThread { view?.onChangeLastRead(commentId) }
    }

    override fun onUserTyping(user: String?, typing: Boolean) {
        PeldavikAndroidUtil.runOnUIThread { view?.onUserTyping(user, typing) }
    }

    /**
     * The params are handed back to the view together with the quota count.
     */
    override fun onCheckQuotaProduct(
        productId: String,
        params: MutableMap<String, String>
    ) {
        if (productId != null) {
            checkQuotaProduct.execute(CheckQuotaProductsObserver(params), productId)
        }
    }

    inner class CheckQuotaProductsObserver(val data: Map<String, String>?) : DisposableObserver<Int>() {
        override fun onNext(t: Int) {
            view?.onSuccessCheckQuotaProduct(t, data)
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onComplete() {}
    }

    /**
     * Shows loading while the call request runs. A success tells the view to start a conference or
     * a single call. An UnknownHostException is shown as a CallException with a fixed message
     * instead of the raw error.
     */
    inner class CallObserver(private val isGroup: Boolean) : DisposableObserver<Boolean>() {
        override fun onStart() {
            view?.onLoading(true)
        }

        override fun onNext(t: Boolean) {
            doStartCall()
            view?.onLoading(false)
        }

        override fun onError(e: Throwable) {
            view?.onLoading(false)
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
     * A 403 does not show an error. It loads the room through getApiRoom and opens the invitation
     * screen instead.
     */
    inner class GetStatusJoinedRoomObserver(private val chatRoom: ChatRoom) : DisposableObserver<String>() {
        override fun onStart() {
        }

        override fun onNext(t: String) {
            view?.onSuccessCheckJoinRequestChatRoom(chatRoom)
        }

        override fun onError(e: Throwable) {
            val error = defaultError(e)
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
     * Unless told not to, the stored unread count becomes the room's count plus one. Example: 4
     * becomes 5, and null becomes 1.
     */
    inner class UpdateRoomObserver(private val isNoNeedToUpdateUnread: Boolean) :
        DisposableObserver<ChatRoom>() {
        override fun onStart() {

        }

        override fun onNext(t: ChatRoom) {
            val room = t.toEntity()
            if (!isNoNeedToUpdateUnread) {
                room.unreadCounts = (t.unreadCount ?: 0) + 1
            }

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

    /**
     * A 404 on a detail load, not an invitation load, also reports the room as deleted, and the
     * error is shown in every case. Only a detail load sets currentChatRoom.
     */
    inner class GetRoomObserver(private val isToInvitationRoom: Boolean) : DisposableObserver<ChatRoom>() {
        override fun onStart() {
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            val error = defaultError(e)
            if (error.code == 404 && !isToInvitationRoom) {
                view?.onFailedLoadRoomDeleted()
            }
            view?.onError(error)
        }

        @SuppressLint("CheckResult")
        override fun onNext(chatRoom: ChatRoom) {
            if (isToInvitationRoom) {
                view?.onSuccessLoadRoomInvitation(chatRoom)
            } else {
                currentChatRoom = chatRoom
                view?.onSuccessLoadRoomDetail(chatRoom)
            }
        }
    }

    inner class GetChannelsObserver(
        private val type: String,
        private val params: GetChannelsRequest,
        private val isRefresh: Boolean = false,
        private val isNeedAll: Boolean? = false
    ) : DisposableObserver<List<Channel>>() {
        override fun onComplete() {
        }

        override fun onStart() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        // Channels from the API are cached locally; channels from any other source are followed by an API fetch.
        @SuppressLint("CheckResult")
        override fun onNext(channels: List<Channel>) {
            // Each API channel is written to the local store, and every successful write posts
            // SubscribeChannels.
            if (type == "api") {
                for (channel in channels) {
                    val entity = channel.toEntity()
                    channelDbPersistence.updateChannel(
                        roomId = channel.dgRoomId.toString(),
                        channelId = channel.id.toString(),
                        payload = entity
                    ).subscribeOn(IoSchedulers.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe({
                            EventBus.getDefault().post(SubscribeChannels())
                        }, { Timber.e(it) })
                }

                // An empty API page ends paging, recomputes the room's unread count from its local
                // channels and tells the view the fetch is complete.
                if (channels.isEmpty()) {
                    channelPage = -1
                    updateUnreadCountRoomByChannels(params.roomId)
                    view?.onCompleteFetchChannelList()
                }

                // The list is handed over only while no PeldavikChatRoom is held.
                if (!::room.isInitialized) {
                    onSuccess(channels)
                }

                if (isRefresh) {
                    view?.onRefreshChannelList(channels)
                    EventBus.getDefault().post(ChannelRefreshed())
                }

                // With isNeedAll, the next page is requested from the API with the same flag until
                // an empty page sets channelPage to -1. Example: pages 1 and 2 have channels, page
                // 3 is empty, and the call after it returns at once.
                if (isNeedAll == true) {
                    onLoadChannels(params.roomId, true, false, "", isRefresh, isNeedAll)
                }
            } else {
                if (channels.isNotEmpty()) {
                    onSuccess(channels)
                }

                // A local page is shown only when it has channels. The follow-up API request uses
                // the same params and page, with isRefresh true and isNeedAll false.
                if (isNeedAll == true) {
                    onLoadChannels(params.roomId, true, false, "", isRefresh, isNeedAll)
                } else {
                    getChannelsAPI.execute(
                        GetChannelsObserver(
                            "api",
                            params,
                            isRefresh = true
                        ), params
                    )
                }
            }
        }

        /**
         * Sorted by the last-read nanosecond timestamp, ascending. sortedBy puts channels without
         * a last-read record first.
         */
        private fun onSuccess(channels: List<Channel>) {
            onSuccessGetChannels(
                channels.sortedBy {
                    it.lastReadRecord?.peldavikCommentUnixNanoTimestamp
                }
            )
        }
    }

    /**
     * Stores each profile, merges all of them into listProfile and removes the in-flight mark
     * under the first returned profile's user id. The view gets the whole merged list.
     */
    inner class GetUsersBadgeObserver : DisposableObserver<List<Profile>>() {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onNext(profiles: List<Profile>) {
            val profileCollections = profiles
            for (i in 0 until profileCollections.size) {
                profileDbPersistence.addOrUpdateProfile(profileCollections[i])
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe({
                    }, { Timber.e(it) })
            }

            listProfile.addOrUpdateProfile(profileCollections)

            if (listLoadBadges.size() != 0) {
                if (profiles.isNotEmpty()) {
                    listLoadBadges.remove(profiles.first().userId.hashCode())
                }
            }

            view?.onSuccessGetUsersBadges(listProfile)
        }
    }

    /**
     * Other screens hear of the join through the two posted events before the view is told.
     */
    inner class JoinRoomObserver(val chatRoom: ChatRoom) :
        DisposableObserver<Boolean>() {
        override fun onStart() {
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onNext(t: Boolean) {
            EventBus.getDefault().post(RoomCreatedEvent())
            EventBus.getDefault().post(AfterJoinRoomEvent())
            view?.onSuccessJoinRoom(chatRoom)
        }
    }

    /**
     * Saves the page to the local participant store under roomId, merges it into the shared
     * participants list and moves the search or member page on, or sets it to -1 after an empty
     * page. The view receives only this page.
     */
    inner class GetRoomParticipantsObserver(
        private val roomId: Long,
        private val isSearchMember: Boolean = false
    ) : DisposableObserver<DataCollection<List<Participant>>>() {
        override fun onStart() {

        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onNext(participantCollections: DataCollection<List<Participant>>) {
            saveToDB(participantCollections.data)
            participants.addOrUpdateParticipant(participantCollections.data)
            if (isSearchMember) {
                searchMemberPage = if (participantCollections.data.isNotEmpty()) {
                    ++searchMemberPage
                } else {
                    -1
                }
            } else {
                memberPage = if (participantCollections.data.isNotEmpty()) {
                    ++memberPage
                } else {
                    -1
                }
            }

            view?.onSuccessLoadParticipantsMentions(participantCollections.data)
        }

        private fun saveToDB(participants: List<Participant>) {
            for (part in participants) {
                val entity = part.toEntity(roomId = roomId)
                roomParticipantDbPersistence.addParticipants(entity, roomId.toString())
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(
                        {
                        },
                        { Timber.e(it) }
                    )
            }
        }
    }

    /**
     * Reports false to the view when the use case emits and true when it errors.
     */
    inner class BlockedParticipantsObserver(val peldavikUserId: String) :
        DisposableObserver<Boolean>() {

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            view?.onSuccessBlockUser(true, peldavikUserId)
        }

        override fun onNext(t: Boolean) {
            view?.onSuccessBlockUser(false, peldavikUserId)
        }
    }

    /**
     * Marks the channel as chat-able and as having the user as participant, and stores it with a
     * null unread count. The view is told only after the write succeeds. On error the join still
     * finishes in the view after onError.
     */
    inner class JoinChannelObserver(
        private val channel: Channel,
        private val toConnectedVoice: Boolean
    ) :
        DisposableObserver<Boolean>() {
        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
            view?.onFinishJoinChannel(channel, toConnectedVoice)
        }

        override fun onNext(t: Boolean) {
            channel.canChat = true
            channel.isParticipant = true
            val entity = channel.toEntity()
            entity.unreadCounts = null

            channelDbPersistence.updateChannel(
                roomId = channel.dgRoomId.toString(),
                channelId = channel.id.toString(),
                payload = entity
            ).subscribeOn(IoSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({
                    view?.onFinishJoinChannel(channel, toConnectedVoice)
                }, { Timber.e(it) })
        }
    }

    /**
     * Only errors are acted on, through onError.
     */
    inner class StartVoiceCallObserver : DisposableObserver<Boolean>() {
        override fun onStart() {

        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onNext(t: Boolean) {
        }
    }
}
