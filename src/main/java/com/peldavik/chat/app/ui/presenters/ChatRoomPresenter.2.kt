package com.peldavik.chat.app.ui.presenters

import androidx.core.util.Pair
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.peldavik.chat.app.infrastructures.handlers.PeldavikChatRoomEventHandler
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.payload.api.room.SearchRoomMessageBodyRequest
import com.peldavik.chat.data.payload.api.room.SearchRoomMessageRequest
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatBotExtraPayload
import com.peldavik.chat.domain.DataCollection
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers
import timber.log.Timber

// Presenter of a chat room: loads and searches messages, builds file and reply
// payloads, and handles the results of comment forwarding and deletion.
class ChatRoomPresenter : BasePresenter(), ChatRoomView.Presenter,
    PeldavikChatRoomEventHandler.StateListener {

    private lateinit var roomEventHandler: PeldavikChatRoomEventHandler
    @Inject
    lateinit var roomRepository: RoomRepository

    private lateinit var room: PeldavikChatRoom
    private var view: ChatRoomView.View? = null

    /**
     * Orders comments by id, newest first.
     */
    private val commentComparatorDesc =
        Func2 { sX: PeldavikComment, sY: PeldavikComment -> sY.id.compareTo(sX.id) }

    private val commentComparatorAsc =
        Func2 { sX: PeldavikComment, sY: PeldavikComment -> sX.id.compareTo(sY.id) }

    private fun forwardFileSuccess(original: PeldavikComment, comment: PeldavikComment) {
        // The downloading flag on the source comment is cleared on both success and failure.
        original.isDownloading = false
        commentSuccess(comment)
    }

    private fun forwardFileError(original: PeldavikComment, e: Throwable) {
        original.isDownloading = false
        commentFail(e, original)
    }

    private fun onForwardSent(comment: PeldavikComment) {
        val roomId = comment.roomId
        // The view is told only when the forwarded comment belongs to the room currently shown.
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
        // File replies are sent as custom messages carrying a reply_file_attachment payload. Plain
        // files use file_attachment.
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

    private fun generatePayloadAttachment(url: String, caption: String, fileName: String, size: Int?): String {
        val json = JSONObject()
        // With org.json, putting a null value removes the key, so a null size leaves "size" out of
        // the payload.
        json.put("url", url).put("caption", caption).put("file_name", fileName).put("size", size)
        return json.toString()
    }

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

    private fun getCommentsFromNetwork(
        comment: Long,
        asc: Boolean
    ): Observable<List<PeldavikComment>> {
        val sortById =
            if (asc) commentComparatorAsc else commentComparatorDesc

        // Ascending loads ask for messages after the given id and descending loads for messages
        // before it, 20 per request.
        val request =
            if (asc) PeldavikApi.getInstance().getNextMessagesById(
                room.id,
                20, comment
            ) else
                PeldavikApi.getInstance().getPreviousMessagesById(room.id, 20, comment)
        // Each fetched comment is stored locally and given this room's id before the page is
        // sorted.
        return request.doOnNext { c ->
            PeldavikCore.getDataStore().addOrUpdate(c)
            c.roomId = room.id
        }.toSortedList(sortById).subscribeOn(Schedulers.io())
    }

    private var searchMesagePage = 0
    private var isLoadingSearchMessage = false

    private fun getDirectMessage(roomId: Long, query: String, isReset: Boolean) {
        searchDirectMessage.execute(object :
            io.reactivex.observers.b_2<DataCollection<List<PeldavikComment>>>() {
            override fun onError(e: Throwable) {
                // The loading flag is cleared only on error or completion, not per page.
                isLoadingSearchMessage = false
                view?.onError(e.defaultError())
            }

            override fun onNext(collection: DataCollection<List<PeldavikComment>>) {
                // The page advances on every result. An empty page sets it to -1 to mark that no
                // further results exist.
                searchMesagePage++
                for (c in collection.data) {
                    PeldavikCore.getDataStore().addOrUpdate(c)
                }
                // An empty result marks the search as exhausted with -1.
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

    private fun getInitRoomData(shouldLoadLocale: Boolean): Observable<Pair<PeldavikChatRoom, List<PeldavikComment>?>> {
        // Chooses between the locally stored room and a fresh network fetch. Errors are turned
        // into a fallback value instead of ending the stream.
        return (if (shouldLoadLocale)
            roomRepository.getPeldavikRoomWithComments(room.id.toString())
        else PeldavikApi.getInstance().getChatRoomWithMessages(room.id))
            .doOnNext { roomData ->
                if (!::roomEventHandler.isInitialized) {
                    PeldavikChatRoomEventHandler(roomData.first, this@ChatRoomPresenter)
                } else {
                    roomEventHandler.setChatRoom(roomData.first)
                }

                roomData.second?.sortWith { comment1, comment2 ->
                    getInitRoomDataComparison(comment1, comment2)
                }

                for (c in roomData.second!!) {
                    PeldavikCore.getDataStore().addOrUpdate(c)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .onErrorReturn { throwable -> getInitRoomDataError(throwable) }
    }

    private fun getLocalComments(
        topicId: Long,
        count: Int
    ): Observable<List<PeldavikComment>> {
        // Reads twice the requested count, sorts newest first, then keeps the first count entries.
        // Example: count 20 reads up to 40 and returns the newest 20.
        return PeldavikCore
            .getDataStore()
            .getObservableComments(topicId, count * 2)
            .flatMap { list -> getLocalCommentsObservable(list) }
            .toSortedList(commentComparatorDesc)
            .map { list ->
                if (list.size > count)
                    list.subList(0, count)
                else
                    list
            }
            .subscribeOn(Schedulers.io())
    }

    private fun getRoomMessage(roomId: Long, query: String, isReset: Boolean) {
        searchRoomMessage.execute(object :
            io.reactivex.observers.b_2<DataCollection<List<PeldavikComment>>>() {
            override fun onError(e: Throwable) {
                isLoadingSearchMessage = false
                view?.onError(e.defaultError())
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

    private fun handleDeleteComment(event: PeldavikCommentDeletedEvent) {
        // A hard delete removes the comment from the view. A soft delete only redraws it.
        if (event.isHardDelete) {
            view?.onCommentDeleted(event.peldavikComment)
        } else {
            view?.refreshComment(event.peldavikComment)
        }
    }

    private fun isReplyComment(comment: PeldavikComment): String {
        return try {
            val payload = Gson().fromJson(
                comment.extraPayload, ChatBotExtraPayload::class.java
            )

            // Only custom comments with a reply_text or reply_file_attachment payload are
            // rewritten. Every other comment keeps its payload unchanged.
            if (comment.type == PeldavikComment.Type.CUSTOM && payload.type == "reply_text" || comment.type == PeldavikComment.Type.CUSTOM && payload.type == "reply_file_attachment") {
                val jsonObjectPayload = JsonParser.parseString(comment.extraPayload).asJsonObject
                val replyPayloadObject = jsonObjectPayload.get("content").asJsonObject

                // The replied comment's own reply data is replaced by an empty object, so a reply
                // embeds only one level of the chain.
                replyPayloadObject.addProperty("replied_comment_payload", "{}")
                jsonObjectPayload.add("content", replyPayloadObject)

                return jsonObjectPayload.toString()
            } else {
                comment.extraPayload
            }
        } catch (e: JSONException) {
            comment.extraPayload
        }
    }

    private fun isValidChainingComments(
        originalComments: MutableList<PeldavikComment>,
        comment: PeldavikComment?
    ): List<PeldavikComment> {
        if (comment != null) {
            originalComments.add(comment)


            // Sorted ascending by id so the chain walk below can compare neighbours.
            if (originalComments.size > 1)
                originalComments
                    .sortBy { it.id }
        }

        val cleanComments = cleanFailedComments(originalComments)
        val validComments = ArrayList<PeldavikComment>()
        // Walks the id-sorted list and keeps each comment whose successor points back to it
        // through commentBeforeId, stopping at the first gap. The last element is never added.
        // Example: ids 5, 6, 7 with commentBeforeId 4, 5, 6 give 5 and 6.
        for (i in 0 until cleanComments.size - 1) {
            if (cleanComments[i].id == cleanComments[i + 1].commentBeforeId) {
                validComments.add(cleanComments[i])
            } else {
                break
            }
        }

        // The anchor comment was only added to check the chain, so it is dropped from the result.
        comment?.let {
            validComments.remove(it)
        }

        return validComments
    }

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
        for (i in 0.. (cleanComments.size - 1 - 1)) {
            // Expects a newest-first list where each comment's commentBeforeId equals the next
            // comment's id. The range is empty for lists of zero or one element.
            if (cleanComments[i].commentBeforeId == cleanComments[i + 1].id) {
                validComments.add(cleanComments[i])
            } else {
                break
            }
        }
        return validComments
    }

    private fun onCommentsLoaded(topMostReached: Boolean?, pair: Pair<PeldavikChatRoom, List<PeldavikComment>?>) {
        room.memberCount = loadLocalRoomMember().size
        room.member = loadLocalRoomMember()
        room = pair.first!!
        // A missing comment list is passed to the view as empty.
        view?.initRoomData(pair.first!!, pair.second ?: emptyList(), topMostReached)
        view?.dismissLoading()
    }

    private fun onCommentsLoadError(e: Throwable) {
        view?.onLoadCommentsError(e)
        view?.dismissLoading()
    }

    private fun isOlderCommentMatch(
        c: PeldavikComment,
        newer: Boolean,
        topMostReached: Boolean?,
        comment: PeldavikComment
    ): Boolean {
        // An id of -1 always matches, whatever the direction. Otherwise newer loads take ids above
        // the anchor, older loads take ids below it, and once the top is reached the anchor's own
        // id is included too.
        return c.id == -1L || (if (!newer && topMostReached == true) comment.id <= c.id
        else if (newer) comment.id > c.id
        else comment.id < c.id)
    }

    /**
     * Caps the list at its first 20 entries.
     */
    private fun takeTwentyComments(comments: List<PeldavikComment>): List<PeldavikComment> {
        return if (comments.size > 20) {
            comments.subList(0, 20)
        } else comments

    }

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

        // Cached comments are used only when more than one forms an unbroken chain. Otherwise the
        // page is fetched from the network starting at the anchor id.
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

}
