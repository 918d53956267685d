package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.handlers.PeldavikChatRoomEventHandler
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.PeldavikImageUtil
import com.peldavik.chat.app.misc.getCustomTypeFileAttachment
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.payload.api.call.StartConferenceCallRequest
import com.peldavik.chat.data.payload.api.call.StartVoiceCallRequest
import com.peldavik.chat.data.payload.api.message.ReadMentionMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.ReadMentionMessageRequest
import com.peldavik.chat.data.payload.api.message.ReadMessageBodyRequest
import com.peldavik.chat.data.payload.api.message.ReadMessageRequest
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsRequest
import com.peldavik.chat.domain.Channel
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikContact
import com.peldavik.sdk.chat.core.data.model.PeldavikLocation
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil

import io.reactivex.m_2
import io.reactivex.observers.b_2

import java.io.File
import java.io.IOException
import java.util.Date

import org.json.JSONObject

import rx.j_2

import timber.log.Timber

class ChatRoomPresenter : BasePresenter(), ChatRoomView.Presenter, PeldavikChatRoomEventHandler.StateListener {
    private lateinit var room: PeldavikChatRoom
    private var view: ChatRoomView.View? = null
    private var searchMesagePage: Int = 0
    private var searchMemberPage: Int = 0
    private val pendingComments = HashMap<PeldavikComment, j_2>()
    private var isLoadingSearchMessage: Boolean = false
    private var currentChannelId: Long = 0

    override fun onReadMessageRoom(
        roomId: String,
        channelId: String,
        comment: PeldavikComment,
        isExitChatRoom: Boolean,
        isRoom: Boolean
    ) {
        // A channel id of "0" sends no read request at all, so the unread count is left as it is.
        if (channelId != "0") {

            val requestRead = ReadMessageRequest(
                roomId = roomId,
                channelId = channelId,
                body = ReadMessageBodyRequest(
                    comment.id.toInt(),
                    comment.uniqueId,
                    comment.time.time * 1000000
                ),
            )
            // Rooms and direct messages use separate endpoints but send the same request body.
            if (isRoom) {
                readMessage.execute(object : b_2<Boolean>() {
                    override fun onNext(result: Boolean) {
                        clearUnreadCount()
                        // The presenter is torn down only after the read succeeds, so a failed
                        // read leaves it alive.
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
                readDirectMessage.execute(object : b_2<Boolean>() {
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

    override fun onSearchComments(id: Long, query: String, isRoom: Boolean, isNewSearch: Boolean) {
        if (isNewSearch) {
            // A page of -1 marks that no more results remain; a new search resets paging to the
            // first page.
            searchMesagePage = 1
        }
        // The loading flag stops a second page request while one is still in flight.
        if (!isLoadingSearchMessage && searchMesagePage != -1) {
            isLoadingSearchMessage = true
            if (isRoom) {
                getRoomMessage(id, query, isNewSearch)
            } else {
                getDirectMessage(id, query, isNewSearch)
            }
        }
    }

    fun onSearchRoomMembers(roomId: String, username: String, isNewSearch: Boolean) {
        if (isNewSearch) {
            searchMemberPage = 1
        }
        // Member search has no in-flight guard, unlike message search.
        if (searchMemberPage != -1) {
            // A LinkedHashMap keeps "page" ahead of "username" in the query order.
            val params: MutableMap<String, String> = LinkedHashMap()
            params["page"] = searchMemberPage.toString()
            params["username"] = username
            val requestParticipant = GetRoomParticipantsRequest(
                roomId = roomId,
                params = params
            )
            getRoomParticipants.execute(
                GetRoomParticipantsObserver(
                    roomId.toLong(),
                    true
                ), requestParticipant
            )
        }
    }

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

    override fun readMentions(roomId: String, channelId: String, peldavikCommentId: String) {
        val request = ReadMentionMessageRequest(
            roomId = roomId,
            channelId = channelId,
            ReadMentionMessageBodyRequest(peldavikCommentId),
        )
        readMention.execute(object : b_2<Boolean>() {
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

    fun resendComment(comment: PeldavikComment, channel: Channel?) {
        // The comment gets a fresh state and timestamp so it is treated as a new send.
        comment.state = 1
        comment.time = Date()
        var replyId: Long? = null
        try {
            // A payload that is not valid JSON is ignored, and the comment resends as a plain
            // message.
            val jsonObject = JSONObject(comment.extraPayload)
            val content = jsonObject.optJSONObject("content")
            if (content != null) {
                // optLong gives 0 when the key is absent, so any payload with a "content" object
                // takes the reply path.
                replyId = content.optLong("replied_comment_id")
            }
        } catch (e: Exception) {
        }
        // Attachments are checked first, so a file comment always goes through resendFile even if
        // it is a reply.
        if (comment.isAttachment) {
            resendFile(comment)
        } else if (replyId != null) {
            sendReplyMessage(comment, channel)
        } else {
            sendComment(comment, channel)
        }
    }

    fun saveDefaultChannel(channel: Channel, resetUnread: Boolean) {
        val entity = channel.toEntity().apply {
            if (resetUnread) {
                unreadCounts = 0
            }
        }
        // The channel id is recorded before the asynchronous write starts, not after it finishes.
        currentChannelId = channel.id

        // This room row carries only the room id and channel id; every other field is an empty or
        // zero placeholder.
        val roomEntity = com.peldavik.chat.data.payload.db.entities.ChatRoom(
            channel.dgRoomId, "", 0L, "", "", "", "", "", false, false, "", 0, 0, 0, 0,
            channelId = channel.id
        )

        channelDbPersistence
            .updateChannel(channel.dgRoomId.toString(), channel.id.toString(), entity)
            .subscribeOn(j50.a_2.d())
            .observeOn(r40.a_2.a())
            .doOnNext { dbRoomV2.insertOrUpdate(roomEntity) }
            .subscribeOn(j50.a_2.d())
            .observeOn(r40.a_2.a())
            .subscribe(
                { /* no-op */ },
                {}
            )
    }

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

    fun sendReplyComment(content: String, originComment: PeldavikComment, channel: Channel?) {
        // Without a loaded room there is no room id to send to, so the reply is dropped silently.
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
        // A missing channel sends 0 for all three ids.
        obj.put("rooms_id", channel?.dgRoomId?.toInt() ?: 0)
        obj.put("channels_id", channel?.id?.toInt() ?: 0)
        obj.put("peldavik_room_id", channel?.channelRoomId?.toInt() ?: 0)
        // The "link" file type is set when the comment is already a LINK or when its text contains
        // any URL.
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


    fun setChatRoom(roomId: Long) {
        roomRepository.getPeldavikRoomWithComments(roomId.toString())
            .K(m80.a_2.c())
            .w(e80.a_2.b())
            .h { result ->
                if (::room.isInitialized) {
                    view?.let {
                        it.setupMessageAdapter()
                    }
                }
            }
            .g { error ->
                Timber.e(error, "Failed to load room %d", roomId)
            }
            .J(
                { result ->
                    view?.let {
                        // A null first element throws here and is routed to the error callback.
                        it.initChatWithParticipants(result.first!!)
                    }
                    isLoadingSearchMessage = false
                },
                { error ->
                    Timber.e(error)
                }
            )
    }


    fun startChatUser(userId: String) {
        PeldavikApi.getInstance().chatUser(userId, null)
            .K(m80.a_2.c())
            .w(e80.a_2.b())
            .J(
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

    override fun updateStatusBanned(roomId: String, isBanned: Boolean) {
        try {
            // Adding to the composite lets the write be disposed together with the presenter.
            compositeDisposable.c(
                m_2.fromCallable {
                    // The stored row is read, one flag is changed, and the whole row is written
                    // back on a background scheduler.
                    val roomDb = dbRoomV2.getRoomById(roomId.toInt())
                    roomDb.isBanned = isBanned
                    return@fromCallable dbRoomV2.insertOrUpdate(roomDb)
                }
                    .subscribeOn(j50.a_2.c())
                    .observeOn(r40.a_2.a())
                    .subscribe { result ->
                    }
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun updateStatusSuspend(roomId: String, isSuspended: Boolean) {
        try {
            compositeDisposable.c(
                m_2.fromCallable {
                    val roomDb = dbRoomV2.getRoomById(roomId.toInt())
                    roomDb.isSuspended = isSuspended
                    return@fromCallable dbRoomV2.insertOrUpdate(roomDb)
                }
                    .subscribeOn(j50.a_2.c())
                    .observeOn(r40.a_2.a())
                    .subscribe { result ->
                    }
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun updateUnreadCount(roomId: Long) {
        dbRoomV2.updateUnreadCountRoom(roomId, true)
            .i(j50.a_2.c())
            .f(r40.a_2.a())
            .g({
            }, { e ->
                Timber.e(e)
            })
    }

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
            // GIFs are copied as they are instead of compressed; other images are compressed
            // first.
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

        // The path points at the copied or compressed file, while the name and size come from the
        // file that was picked.
        var peldavikComment1 = generateFileAttachmentMessage(
            room.id,
            sourceFile.path,
            url,
            file.name,
            file.length().toInt(),
            peldavikComment
        )
        val obj = peldavikComment1.extras ?: JSONObject()
        obj.put("rooms_id", channel?.dgRoomId?.toInt() ?: 0)
        obj.put("channels_id", channel?.id?.toInt() ?: 0)
        obj.put("peldavik_room_id", channel?.channelRoomId?.toInt() ?: 0)
        peldavikComment1.extras = obj
        // Marked as downloading before the view receives it, so the row shows upload progress from
        // the start.
        peldavikComment1.isDownloading = true
        view?.let { it.onSendingComment(peldavikComment1) }

        var type = peldavikComment1.extras ?: JSONObject()

        // This replaces the file_type from the extras: images and videos become "media", files
        // become "doc", anything else "others".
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

        // With isImage false, an image file is logged as an image attachment and any other file as
        // a video; true or null gives the generic label.
        val event =
            if (isImage == false && PeldavikImageUtil.isImage(file)) "file_attachment_image" else if (isImage == false && !PeldavikImageUtil.isImage(
                    file
                )
            ) "file_attachment_video" else "file_attachment"
        // The same rule picks the log label, which falls back to the file name.
        val type2 =
            if (isImage == false && PeldavikImageUtil.isImage(file)) "Photos" else if (isImage == false && !PeldavikImageUtil.isImage(
                    file
                )
            ) "Video" else file.name
        val finalSourceFile = sourceFile
        val finalPeldavikComment = peldavikComment1

        val finalType2 = type2

        val subscription = PeldavikApi.getInstance()
            .sendFileMessage(finalPeldavikComment, finalSourceFile) { percentage ->
                finalPeldavikComment.progress = percentage.toInt()
            }
            .i { finalPeldavikComment.isDownloading = false }
            .h { comment -> commentSuccess(comment) }
            .g { throwable ->
                Timber.e(throwable)
                // The flag is cleared on error as well, so a failed upload does not stay in the
                // downloading state.
                finalPeldavikComment.isDownloading = false
            }
            .K(m80.a_2.c())
            .w(e80.a_2.b())
            .J(
                {
                    Timber.d("%s: %s (%s) channel %s", event, finalType2, finalSourceFile.name, channel?.id)
                },
                { error ->
                    error.printStackTrace()
                }
            )
        // Each in-flight upload is kept under its comment so its subscription can be found again
        // later.
        pendingComments[finalPeldavikComment] = subscription
    }


    fun sendComment(content: String) {
        sendComment(PeldavikComment.generateMessage(room.id, content))
    }

    fun sendComment(content: String, channel: Channel?) {
        // A comment cannot be built without a room id, so nothing is sent until the room is
        // loaded.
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


    private fun deleteAllChannelsByRoom(roomId: String) {
        deleteChannelsDBByRoom.execute(object : b_2<Boolean>() {
            override fun onNext(result: Boolean) {
                Timber.d("Success delete all channels")
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
                this@ChatRoomPresenter.onError(e)
            }
        }, roomId)
    }

}
