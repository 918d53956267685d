package com.peldavik.chat.app.ui.presenters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.webkit.MimeTypeMap
import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter
import com.peldavik.chat.app.infrastructures.handlers.PeldavikChatRoomEventHandler
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.payload.api.dm.FindOrCreateDirectMessageRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Participant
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
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.functions.Func2
import s40.b_2
import timber.log.Timber
import z60.c_2

class ChatRoomPresenter(
    var view: ChatRoomView.View?
) : BasePresenter(), ChatRoomView.Presenter, PeldavikChatRoomEventHandler.StateListener {

    companion object {
        private const val VALUE_MEDIA = "media"
        private const val VALUE_DOC = "doc"
        private const val VALUE_OTHERS = "others"
        private const val VALUE_LINK = "link"
        private const val PARAM_FILE_TYPE = "file_type"
    }

    inner class FindOrCreateDirectMessageObserver : io.reactivex.observers.b_2<DirectMessage>() {
        /**
         * The chat is opened with the target id first, then the view is told the DM was found or
         * made.
         */
        override fun onNext(t: DirectMessage) {
            startChatUser(t.targetId)
            view?.onSuccessFindOrCreateDM()
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            // Errors go to the presenter's own onError, not to this observer.
            this@ChatRoomPresenter.onError(e)
        }
    }

    @Inject
    lateinit var getApiRoom: GetRoom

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
    lateinit var compositeDisposable: b_2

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

    @Inject
    lateinit var getChannelsDB: GetRoomChannelsUseCase

    @Inject
    lateinit var deleteChannelsDBByRoom: DeleteRoomChannelsUseCase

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
     * Sorts newest first. For timestamps 100 and 200 the comment at 200 comes first; on equal
     * timestamps the higher id comes first, and only equal ids return 0.
     */
    private val commentComparatorDesc = Func2<PeldavikComment, PeldavikComment, Int> { comment1, comment2 ->
        var result: Int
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
     * Sorts oldest first by timestamp, yet on equal timestamps the higher id still comes first
     * (ids 5 and 7 give 7 then 5), as in the descending comparator.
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

    private lateinit var room: PeldavikChatRoom
    private var currentChatRoom: ChatRoom? = null


    private var isLoadingSearchMessage = false
    private var lastIncomingComment = 0L
    private var currentChannelId = 0L
    private var channelPage = 0
    private var listLoadBadges = SparseArray<String>()

    private fun cleanFailedComments(comments: List<PeldavikComment>): List<PeldavikComment> {
        val cleanComments = ArrayList<PeldavikComment>()
        for (comment in comments) {
            // Comments with id -1 are dropped and every other comment is kept in its original
            // order.
            if (comment.id != -1L) {
                cleanComments.add(comment)
            }
        }
        return cleanComments
    }

    private fun cancelPendingComment(peldavikComment: PeldavikComment) {
        if (pendingComments.containsKey(peldavikComment)) {
            val subscription = pendingComments[peldavikComment]
            // The entry is removed even if it had already unsubscribed, so the map never keeps
            // finished sends.
            if (!subscription!!.isUnsubscribed) {
                subscription.unsubscribe()
            }
            pendingComments.remove(peldavikComment)
        }
    }

    private fun clearUnreadCount() {
        // room is lateinit, so reading it before it is assigned would throw; this call does
        // nothing until then.
        if (::room.isInitialized) {
            room.unreadCount = 0
            room.lastComment = null
            PeldavikCore.getDataStore().addOrUpdate(room)
        }
    }

    private var participants: List<Participant> = ArrayList()

    override fun chatUser(userId: String) {
        Observable.fromCallable { PeldavikCore.getDataStore().getChatRoom(userId) }
            .K(m80.a_2.c())
            .w(e80.a_2.b())
            .J({ peldavikChatRoom ->
                if (peldavikChatRoom == null) {
                    // With no stored room for this user, the DM is looked up or made remotely.
                    findOrCreateDM(userId)
                } else {
                    startChatUser(userId)
                }
            }, { e ->
                Timber.e(e)
                // A failed local lookup falls back to the remote lookup rather than ending the
                // action.
                findOrCreateDM(userId)
            })
    }

    private var listProfile: List<Profile> = ArrayList()

    private var memberPage = 1
    private var searchMemberPage = 1
    private var searchMesagePage = 1

    init {
        // Every injected field is lateinit, so injection must finish before any of them is read.
        AppComponent.getComponent().inject(this)
        val bus = c_2.c()
        bus.registerGracefully(this)
    }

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

    private fun commentFail(throwable: Throwable, comment: PeldavikComment) {
        pendingComments.remove(comment)
        // A comment that is no longer stored is not written back on failure.
        if (!PeldavikCore.getDataStore().isContains(comment)) {
            return
        }
        // The comment stays STATE_PENDING unless mustFailed decides it has failed for good.
        var commentState = PeldavikComment.STATE_PENDING

        if (mustFailed(throwable, comment)) {
            commentState = PeldavikComment.STATE_FAILED
            comment.isDownloading = false
        }
        val savedComment = PeldavikCore.getDataStore().getComment(comment.uniqueId)
        if (savedComment != null) {
            // A stored state above STATE_SENDING wins over this failure, so a comment already past
            // sending is never marked pending or failed.
            if (savedComment.state > PeldavikComment.STATE_SENDING) {
                return
            }
        }
        comment.state = commentState
        PeldavikCore.getDataStore().addOrUpdate(comment)
    }

    private fun findOrCreateDM(userName: String) {
        findOrFindOrCreateDirectMessage.execute(
            FindOrCreateDirectMessageObserver(),
            FindOrCreateDirectMessageRequest(userName)
        )
    }

    override fun forward(forwardComments: List<PeldavikComment>?) {
        // Each message is posted to the main looper on its own and read back by index, so
        // forwarded messages are queued in list order.
        forwardComments?.forEachIndexed { index, _ ->
            Handler(Looper.getMainLooper()).post {
                val forwardComment = forwardComments[index]
                // Attachments reuse the original attachmentUri, so forwarding sends no new upload.
                // Types not listed are forwarded as plain text.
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
                resendComment(comment)
            }
        }
    }


    override fun deleteCommentPersonalChat(comment: PeldavikComment?, isForMe: Boolean) {
        // A null comment throws here. The local copy is deleted only after the server delete
        // succeeds.
        PeldavikApi.getInstance().deleteMessages(listOf(comment!!.uniqueId))
            .K(m80.a_2.c())
            .w(e80.a_2.b())
            .J({ _ ->
                view?.dismissLoading()
                // The view is told before the data store delete, so its list changes even if the
                // local delete has not run yet.
                view?.onCommentDeleted(comment)
                PeldavikCore.getDataStore().delete(comment)
            }, { throwable ->
                Timber.e(throwable)
                view?.dismissLoading()
                view?.showError("Error")
            })
    }

    private fun deleteComments(comment: List<PeldavikComment>) {
        Observable.from(comment)
            .s { it.uniqueId }
            .O()
            .m { uniqueIds -> PeldavikApi.getInstance().deleteMessages(uniqueIds) }
            .K(m80.a_2.c())
            .w(e80.a_2.b())
            .J({ deletedComments ->
                view?.dismissLoading()
                view?.onSuccessDelete(deletedComments)
            }, { throwable ->
                Timber.e(throwable)
                view?.dismissLoading()
                view?.showError("Failed delete")
            })
    }



    override fun downloadFile(comment: PeldavikComment) {
        // Blocks a second download of the same comment while one is running.
        if (comment.isDownloading) {
            return
        }

        // The flag is set and the view refreshed before the request starts so the loading state
        // shows at once.
        comment.isDownloading = true
        view?.notifyChatDataChanged()
        PeldavikApi.getInstance()
            .downloadFile(
                comment.attachmentUri.toString(),
                comment.attachmentName
            ) { progress -> comment.progress = progress.toInt() }
            .h { file ->
                PeldavikFileUtil.notifySystem(context, file)
                // The flag is cleared and the local path stored as soon as the file arrives,
                // before the view is refreshed.
                comment.isDownloading = false
                PeldavikCore.getDataStore()
                    .addOrUpdateLocalPath(comment.roomId, comment.id, file.absolutePath)
            }
            .K(m80.a_2.c())
            .w(e80.a_2.b())
            .J({ file ->
                view?.notifyChatDataChanged()
                // Audio plays right after download. Files and videos open only if a MIME type is
                // known for the extension; other types are just refreshed.
                if (comment.type == PeldavikComment.Type.AUDIO) {
                    comment.playAudio()
                } else if (comment.type == PeldavikComment.Type.FILE || comment.type == PeldavikComment.Type.VIDEO) {
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(comment.extension)
                    if (mimeType != null) {
                        view?.onFileDownloaded(file, mimeType)
                    }
                }
            }, { throwable ->
                Timber.e(throwable)
                // The flag is cleared on failure too, so the user can try the download again.
                comment.isDownloading = false
                view?.showError("Failed download")
            })
    }

    private fun forwardFile(comment: PeldavikComment) {
        // No upload happens here, so progress is set to full before the message is sent.
        comment.progress = 100
        val task = PeldavikApi.getInstance().sendMessage(comment)
            .i { PeldavikCore.getDataStore().addOrUpdate(comment) }
            .h { commentSending -> PeldavikPusherApi.getInstance().markAsRead(comment.roomId, comment.id) }
            .g { throwable -> commentFail(throwable, comment) }
            .K(m80.a_2.c())
            .w(e80.a_2.b())
            .J({ commentSending -> commentSuccess(commentSending) }) { throwable -> commentFail(throwable, comment) }

        // Stored so cancelPendingComment can unsubscribe it. commentSuccess and commentFail remove
        // it again.
        pendingComments.put(comment, task)

    }
}
