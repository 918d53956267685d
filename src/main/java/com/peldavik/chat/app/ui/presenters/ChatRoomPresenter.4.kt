package com.peldavik.chat.app.ui.presenters

import android.webkit.MimeTypeMap
import androidx.core.util.Pair
import com.peldavik.chat.app.infrastructures.events.RoomCreatedEvent
import com.peldavik.chat.app.infrastructures.handlers.PeldavikChatRoomEventHandler
import com.peldavik.chat.app.misc.addOrUpdateRoom
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.payload.api.message.DeleteMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.DeleteMessageRequest
import com.peldavik.chat.data.payload.api.message.GetMentionMessageRequest
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Mention
import com.peldavik.chat.domain.usecase.message.GetMentionsMessageUseCase
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikResendCommentHelper
import com.peldavik.sdk.chat.core.event.PeldavikClearCommentsEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentResendEvent
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap
import javax.inject.Inject
import rx.functions.f_2
import timber.log.Timber
import z60.l_2

class ChatRoomPresenter : BasePresenter(), ChatRoomView.Presenter,
    PeldavikChatRoomEventHandler.StateListener {

    private var currentChatRoom: ChatRoom? = null

    @Inject
    lateinit var getMentions: GetMentionsMessageUseCase

    private lateinit var room: PeldavikChatRoom
    private var roomEventHandler: PeldavikChatRoomEventHandler? = null
    private var view: ChatRoomView.View? = null

    private val commentComparatorAsc = f_2<PeldavikComment, PeldavikComment, Int> { lhs, rhs ->
        lhs.time.compareTo(rhs.time)
    }
    private val commentComparatorDesc = f_2<PeldavikComment, PeldavikComment, Int> { lhs, rhs ->
        rhs.time.compareTo(lhs.time)
    }

    private fun onReplyMessageSent(channel: Channel?, comment: PeldavikComment) {
        // With no channel the room id becomes 0 and the name empty, and updateLastMessage then
        // returns without writing.
        updateLastMessage(channel?.dgRoomId ?: 0L, channel?.name ?: "", comment.message, "text", comment.id,
                comment.time.time.toString())
        // Callbacks for comments of a room other than the current one are logged or dropped, not
        // shown.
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

    private fun onChatRoomLoaded(pair: Pair<PeldavikChatRoom, MutableList<PeldavikComment>>) {
        val chatRoom = pair.first
        if (chatRoom != null) {
            room = chatRoom
            roomEventHandler = PeldavikChatRoomEventHandler(chatRoom, this)
            // When only comment1 is unsent (id 0) and comment2 has a server id, the pair is
            // ordered by uniqueId; every other pair is ordered by server id, so two unsent
            // comments compare as equal.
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

            // Each comment is stored in the sorted order.
            pair.second?.forEach {
                PeldavikCore.getDataStore()
                        .addOrUpdate(it)
            }
        }
    }

    // Falls back to a placeholder room with an anonymous member when the room can't be loaded
    private fun onChatRoomLoadFailed(roomId: Long, e: Throwable) {
        // The error is not shown; the view receives a placeholder room holding the requested id
        // and a single member.
        val chatRoom = PeldavikChatRoom()
        val member = PeldavikRoomMember()
        member.email = "noname@noname.peldavik"
        chatRoom.id = roomId
        chatRoom.member = listOf(member)
        room = chatRoom
        view?.onSuccessSetRoom(chatRoom)
    }

    private fun onDirectChatStarted(chatRoom: PeldavikChatRoom) {
        room = chatRoom
        roomEventHandler = PeldavikChatRoomEventHandler(chatRoom, this)
        // A room whose last comment is a system event is stored through the addOrUpdateRoom
        // extension instead of the plain addOrUpdate.
        if (chatRoom.lastComment != null && chatRoom.lastComment.type == PeldavikComment.Type.SYSTEM_EVENT) {
            PeldavikCore.getDataStore().addOrUpdateRoom(chatRoom)
        } else {
            PeldavikCore.getDataStore().addOrUpdate(chatRoom)
        }
        view?.onSuccessFindOrCreateDM()
        // The RoomCreatedEvent is posted only after the room has been stored and the view
        // notified.
        z60.c_2.c().l(RoomCreatedEvent(DirectMessage(room.id)))
        PeldavikApi.getInstance().getChatRoomInfo(chatRoom.id)
                .w(e80.a_2.b())
                .K(m80.a_2.c())
                .J({ roomInfo -> onChatRoomInfoLoaded(roomInfo) }, { e -> onChatRoomInfoFailed(e) })
    }

    private fun onDirectChatFailed(userId: String, tr: Throwable) {
        Timber.e(tr)
        // A failed lookup starts findOrCreateDM again for the same user.
        findOrCreateDM(userId)
    }

    private fun updateLastMessage(roomId: Long, name: String, message: String, type: String,
                          commentId: Long, time: String) {
        // A room id of 0 means no channel is known, so the stored last message is left unchanged.
        if (roomId == 0L) return

        roomDB.updateLastMessageRoom(roomId, name,
                type, message, commentId, time
        )
                .i(j50.a_2.d())
                .f(r40.a_2.a())
                .g(
                        { Timber.i("complete") },
                        { Timber.e(it) }
                )
    }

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

    private fun loadBannedStatus(roomId: String, emitter: io.reactivex.a_2) {
        getDBRoom.execute(UpdateStatusBannedObserver(this), roomId)
        Timber.i("complete")
    }

    private fun updateUnreadCountRoomByChannels(roomId: String) {
        if (currentChatRoom != null) {
            val roomEntity = currentChatRoom?.toEntity()
            // Both fields are cleared on the copy before it is written back through onUpdateRoom.
            roomEntity?.muted = null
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
                    .subscribeOn(j50.a_2.d())
                    .observeOn(r40.a_2.a())
                    .subscribe({ counts -> onUnreadCountUpdated(counts) }, { e -> onUnreadCountFailed(e) })
        }
    }

    fun chatUser(userId: String) {
        rx.c_2.p { findChatRoomWithUser(userId) }
                .K(m80.a_2.c())
                .w(e80.a_2.b())
                .J({ chatRoom -> onChatUserRoomFound(userId, chatRoom) }, { e -> onChatUserFailed(userId, e) })
    }

    fun deleteCommentPersonalChat(roomId: String, comment: PeldavikComment) {
        cancelPendingComment(comment)
        PeldavikResendCommentHelper.cancelPendingComment(comment)
        PeldavikAndroidUtil.runOnBackgroundThread { deleteLocalComment(comment) }
        // The single comment is turned into a list of uniqueIds for the batch delete call.
        rx.c_2.o(Array(1) { comment })
                .s { it.uniqueId }
                .O()
                .m { uniqueIds -> deleteCommentsByUniqueIds(uniqueIds) }
                .K(m80.a_2.c())
                .w(e80.a_2.b())
                .J({ result -> onPersonalCommentDeleted(comment, result) }, { e -> onDeleteCommentFailed(e) })
    }

    fun deleteCommentRoom(roomId: String, channelId: String, comment: PeldavikComment) {
        cancelPendingComment(comment)
        PeldavikResendCommentHelper.cancelPendingComment(comment)
        // The delete request carries both the server id and the uniqueId of the comment.
        val request = DeleteMessageRequest(roomId, channelId, DeleteMessageBodyRequest(comment.id, comment.uniqueId))
        deleteMessage.execute(object : io.reactivex.observers.b_2<Boolean>() {
            override fun onError(e: Throwable) {
                Timber.e(e)
                getView()?.dismissLoading()
                getView()?.showError("Error")
            }

            override fun onNext(t: Boolean) {
                getView()?.dismissLoading()
                getView()?.onCommentDeleted(comment)
                PeldavikCore.getDataStore().delete(comment)
            }

            override fun onComplete() {

            }
        }, request)
    }

    fun downloadFile(comment: PeldavikComment) {
        // Prevents a second download from starting while one is already running for this comment.
        if (comment.isDownloading) return

        val localPath = PeldavikCore.getDataStore().getLocalPath(comment.id)
        // With no stored local path the file is fetched; otherwise the local copy is opened by
        // type.
        if (localPath == null) {
            comment.isDownloading = true
            PeldavikApi.getInstance()
                    .downloadFile(comment.attachmentUri.toString(), comment.attachmentName) { progress ->
                        onDownloadProgress(comment, progress)
                    }
                    .K(m80.a_2.c())
                    .w(e80.a_2.b())
                    .h { file -> saveDownloadedFile(comment, file) }
                    .J({ file -> onDownloadSuccess(comment, file) }, { e -> onDownloadFailed(comment, e) })
        } else {
            when (comment.type) {
                PeldavikComment.Type.IMAGE -> view?.startPhotoViewer(comment)
                PeldavikComment.Type.AUDIO -> comment.playAudio()
                else -> {
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(comment.extension)
                    // Files whose extension maps to no MIME type are not opened.
                    if (mimeType != null) {
                        getView()?.onFileDownloaded(localPath, mimeType)
                    }
                }
            }
        }
    }

    // Forwards the comments one by one, 100 ms apart
    fun forward(forwardComments: List<PeldavikComment>) {
        for (i in 0 until forwardComments.size) {
            // Delays grow by 100 ms per index, so five comments are scheduled at 0, 100, 200, 300
            // and 400 ms, all on the UI thread in list order.
            PeldavikAndroidUtil.runOnUIThread({ forwardComment(forwardComments, i) }, i * 100L)
        }
    }

    override fun getMentions(roomId: String, channelId: String) {
        val request = GetMentionMessageRequest(roomId, channelId)
        getMentions.execute(object : io.reactivex.observers.b_2<List<Mention>>() {
            override fun onNext(t: List<Mention>) {
                getView()?.onSuccessGetMentions(t)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                this@ChatRoomPresenter.onError(e)
            }
        }, request)
    }

    @l_2
    fun handleClearCommentsEvent(event: PeldavikClearCommentsEvent) {
        // Events for other rooms are ignored; matching ones are handled on the UI thread.
        if (event.roomId == room.id) {
            PeldavikAndroidUtil.runOnUIThread { onClearCommentsEvent(event) }
        }
    }

    @l_2
    fun handleDeleteCommentEvent(event: PeldavikCommentDeletedEvent) {
        if (event.peldavikComment.roomId == room.id) {
            PeldavikAndroidUtil.runOnUIThread { onDeleteCommentEvent(event) }
        }
    }

    @l_2
    fun handleRetryCommentEvent(event: PeldavikCommentResendEvent) {
        if (event.peldavikComment.roomId == room.id) {
            PeldavikAndroidUtil.runOnUIThread { onRetryCommentEvent(event) }
        }
    }

    fun loadComments(roomId: Long, count: Int, reload: Boolean?, fromServer: Boolean) {
        // room is lateinit, so a placeholder is created when it was never set; without it the
        // room.id reads below would throw UninitializedPropertyAccessException.
        if (::room.isInitialized) {
            room.id = roomId
        } else {
            room = PeldavikChatRoom()
            room.id = roomId
        }
        // Local comments and the initial room data are emitted from one stream, and only pairs
        // passing hasRoomData reach the view.
        rx.c_2.u(getLocalComments(room.id, count).s { comments -> toRoomData(comments) },
                getInitRoomData(fromServer))
                .l { pair -> hasRoomData(pair) }
                .K(m80.a_2.d())
                .w(e80.a_2.b())
                .J({ pair -> onCommentsLoaded(reload, pair) }, { e -> onLoadCommentsFailed(e) })
    }

    fun loadCommentsAfter(comment: PeldavikComment) {
        // Asks for up to 20 comments after this one; the descending sort followed by the reverse
        // hands them on oldest first.
        PeldavikApi.getInstance().getNextMessagesById(room.id, 20, comment.id)
                .h { nextComment -> onNextCommentLoaded(nextComment) }
                .Q(commentComparatorDesc)
                .h { Collections.reverse(it) }
                .K(m80.a_2.d())
                .w(e80.a_2.b())
                .J({ comments -> onCommentsAfterLoaded(comments) }, { e -> onLoadCommentsAfterFailed(e) })
    }

    fun loadOlderCommentThan(commentQ: PeldavikComment, isAfter: Boolean, roomId: Long?, reload: Boolean?) {
        // A null roomId keeps the current room; if room was never initialized, the room.id reads
        // below then throw.
        if (roomId != null) {
            if (::room.isInitialized) {
                room.id = roomId
            } else {
                room = PeldavikChatRoom()
                room.id = roomId
            }
        }
        // After mode reads every stored comment following commentQ, sorted oldest first; otherwise
        // up to 20 older comments are read, sorted newest first.
        val observableComments = if (isAfter) {
            PeldavikCore.getDataStore().getObservableCommentsAfter(commentQ, room.id)
        } else {
            PeldavikCore.getDataStore().getObservableOlderCommentsThan(commentQ, room.id, 20)
        }
        val comparator = if (isAfter) commentComparatorAsc else commentComparatorDesc
        observableComments
                .m { comments -> flattenComments(comments) }
                .l { olderComment -> isCommentInRange(commentQ, isAfter, reload, olderComment) }
                .Q(comparator)
                .s { comments -> prepareComments(comments) }
                .m { comments -> loadRemoteIfNeeded(isAfter, commentQ, comparator, comments) }
                .K(m80.a_2.d())
                .w(e80.a_2.b())
                .J({ comments -> onOlderCommentsLoaded(isAfter, comments) }, { e -> onLoadOlderCommentsFailed(e) })
    }
}
