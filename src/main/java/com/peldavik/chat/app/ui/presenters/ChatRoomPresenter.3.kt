package com.peldavik.chat.app.ui.presenters

import android.net.Uri
import com.peldavik.chat.app.infrastructures.events.RoomDeletedEvent
import com.peldavik.chat.app.infrastructures.handlers.PeldavikChatRoomEventHandler
import com.peldavik.chat.app.misc.getCustomTypeFileAttachment
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.payload.db.channel.UpdateChannelResponse
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.data.payload.db.entities.addOrUpdateProfile
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import java.io.File
import java.util.LinkedHashMap
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ChatRoomPresenter : BasePresenter(), ChatRoomView.Presenter, PeldavikChatRoomEventHandler.StateListener {

    private lateinit var room: PeldavikChatRoom
    private lateinit var roomEventHandler: PeldavikChatRoomEventHandler
    private var view: ChatRoomView.View? = null

    inner class GetConnectedParticipantsObserver :
            DisposableObserver<List<Participant>>() {

        override fun onNext(t: List<Participant>) {
            this@ChatRoomPresenter.getView()?.onSuccessLoadConnectedParticipants(t)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }
    }

    /**
     * Returns 1 when right is later, so newer comments sort first. It never returns 0, so equal
     * times compare as -1 both ways.
     */
    private val commentComparatorDesc = Func2<PeldavikComment, PeldavikComment, Int> {
        left: PeldavikComment, right: PeldavikComment ->
        if (right.time.after(left.time)) 1 else -1
    }
    /**
     * Keeps each send's subscription per comment. Every send path stores its subscription here
     * once it is started.
     */
    private val pendingComments = mutableMapOf<PeldavikComment, Subscription>()
    private var participants: List<Participant>? = null
    private var listProfile: MutableList<Profile> = ArrayList()

    private fun loadUntilCommentResult(presenter: ChatRoomPresenter,
                                       comments: List<PeldavikComment>) {
        // Only an empty result is reported, and on the UI thread. Non-empty results are ignored
        // here.
        if (comments.isEmpty()) {
            PeldavikAndroidUtil.runOnUIThread { onUntilCommentEmpty(presenter) }
        }
    }

    private fun loadUntilCommentChain(presenter: ChatRoomPresenter,
                                      comments: List<PeldavikComment>): Observable<List<PeldavikComment>> {
        // Sorting happens only when the chain check returns something. Otherwise an empty list is
        // emitted instead of the input.
        return if (presenter.isValidChainingComments(comments).isNotEmpty()) {
            Observable.from(comments).toSortedList(presenter.commentComparatorDesc)
        } else {
            Observable.just(ArrayList<PeldavikComment>())
        }
    }

    /**
     * HTTP status 400 or above, unparsable JSON, and any failed attachment count as permanent
     * failures. Other errors, such as network drops, leave the stored state as it was.
     */
    private fun mustFailed(throwable: Throwable, comment: PeldavikComment): Boolean {
        return (throwable is HttpException && throwable.code() >= 400)
                || throwable is JSONException
                || comment.isAttachment
    }

    private fun onMemberAdded(member: PeldavikRoomMember?, presenter: ChatRoomPresenter) {
        if (member != null) {
            presenter.view?.onMemberJoinedRoom(member)
        }
        // The room change is reported even when no member is given.
        presenter.view?.onRoomChanged(presenter.room)
    }

    private fun onParticipantKicked(participant: Participant, presenter: ChatRoomPresenter) {
        // Only the current user being kicked closes the screen.
        if (participant.peldavikUserId == presenter.userData.peldavikUserId) {
            presenter.view?.onFinishActivity()
        }
    }

    private fun onRoomDeleted(roomId: String, presenter: ChatRoomPresenter) {
        // The deletion is broadcast for every room. The screen closes only if it shows that room.
        EventBus.getDefault().post(RoomDeletedEvent(roomId))
        if (presenter.view?.getChatRoomId() == roomId) {
            presenter.view?.onFinishActivity()
        }
    }

    private fun saveFoundRemoteMessage(presenter: ChatRoomPresenter, comment: PeldavikComment) {
        PeldavikCore.getDataStore().addOrUpdate(comment)
        comment.roomId = presenter.room.id
    }

    private fun onFindRemoteMessageResult(presenter: ChatRoomPresenter,
                                          scrollToComment: Boolean,
                                          messageId: Long,
                                          it: List<PeldavikComment>?) {
        when {
            // Only the first result is checked. It must exist, have a time, not be deleted, and
            // match the requested id.
            it.isNullOrEmpty() ||
            it[0].time == null -> view?.onFailedFindMessage(scrollToComment)
            it[0].isDeleted -> view?.onFailedFindMessage(scrollToComment)
            it[0].id != messageId -> view?.onFailedFindMessage(scrollToComment)
            else -> view?.onSuccessFindMessage(it[0], scrollToComment)
        }
    }

    private fun onGotoMessageResult(presenter: ChatRoomPresenter,
                                    targetComment: PeldavikComment, additionalTrial: Long,
                                    it: List<PeldavikComment>) {
        // Older loading resumes from the first returned comment, or from the target itself when
        // nothing came back.
        val targetPosition = if (it.isEmpty()) {
            targetComment
        } else {
            it.first()
        }
        // A page of fewer than 10 means more history may be needed, so another older load runs
        // with additionalTrial passed through.
        if (it.size < 10) {
            presenter.loadOlderCommentThan(targetPosition, false, additionalTrial, false)
        }

        // An empty page still triggers the older load above but never reports success.
        if (it.isNotEmpty()) {
            presenter.view?.onSuccessGotoMessage(it, targetComment)
        }
    }

    private fun onGotoMessageError(presenter: ChatRoomPresenter, throwable: Throwable) {
        Timber.e(throwable)
        view?.onLoadCommentsError(throwable)
        view?.dismissLoading()
    }

    private fun onGotNewComment(comment: PeldavikComment) {
        // Sender match ignores case. Own comments take the background path; others reach the room
        // handler only once it has been set.
        val own = comment.senderEmail.equals(userData.email, true)
        if (own) {
            PeldavikAndroidUtil.runOnBackgroundThread { onGotNewCommentInternal(comment) }
        } else if (::roomEventHandler.isInitialized) {
            roomEventHandler.onGotComment(comment)
        }

        if (comment.roomId == room.id) {
            PeldavikAndroidUtil.runOnUIThread { onGotNewCommentInternal2(comment) }
        }
    }

    private fun onLoadConnectedParticipant(roomId: String) {
        // Insertion order is kept. The room key carries the encrypted room name, not the raw id.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["room"] = callEncrypter.getEncryptedRoomName(roomId)
        getConnectedParticipants.execute(GetConnectedParticipantsObserver(), map)
    }

    private fun onUsersBadgesLoaded(presenter: ChatRoomPresenter, it: List<Profile>) {
        // Merges into the accumulated list, and the view gets the whole list, not just the new
        // profiles.
        addOrUpdateProfile(presenter.listProfile, it)
        presenter.view?.onSuccessGetUsersBadges(presenter.listProfile)
    }

    private fun onVoiceParticipantsLoaded(presenter: ChatRoomPresenter, channel: Channel,
                                          collection: DataCollection) {
        presenter.onLoadConnectedParticipant(channel.channelRoomId.toString())
        // A null participant list is shown as empty.
        presenter.view?.onSuccessLoadLocalParticipants(presenter.participants ?: emptyList())
    }

    private fun onDefaultChannelSaved(presenter: ChatRoomPresenter, channel: Channel,
                                      eRoom: com.peldavik.chat.data.payload.db.entities.ChatRoom,
                                      response: UpdateChannelResponse) {
        presenter.channelDbPersistence.listChannels(channel.dgRoomId.toString(), LinkedHashMap())
                .map {
                    it.first as List<com.peldavik.chat.data.payload.db.entities.Channel>
                }
                .map {
                    // Null unread counts add 0. For example, channels with 3, null and 2 give 5.
                    var total = 0
                    it.forEach {
                        total += it.unreadCounts ?: 0
                    }
                    total
                }
                .doOnNext {
                    // The room is updated on the io thread before the result reaches the
                    // main-thread callback.
                    eRoom.unreadCounts = it ?: 0
                    presenter.onUpdateRoom(eRoom, channel.dgRoomId)
                }
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({
                    onUnreadCountsSaved(it)
                }, { it.printStackTrace() })
    }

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

    private fun resendFile(comment: PeldavikComment) {
        // A remote http(s) attachment is forwarded rather than uploaded again.
        if (comment.attachmentUri.toString().startsWith("http")) {
            forwardFile(comment)
            return
        }
        val file = File(
                comment.attachmentUri.toString())
        // A missing local file fails at once with state -1, and no upload is attempted.
        if (!file.exists()) {
            comment.isDownloading = false
            comment.state = -1
            PeldavikCore.getDataStore().addOrUpdate(comment)
            view?.onFailedSendComment(comment)
            return
        }
        val extras = if (comment.extras != null) {
            comment.extras
        } else {
            JSONObject()
        }
        val type = getCustomTypeFileAttachment(comment)
        // FILE maps to doc, IMAGE and VIDEO to media, and anything else to others. Existing extras
        // are kept and only this key is set.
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
        // The upload reports progress as a Long percentage, stored on the comment as an Int.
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
        pendingComments[comment] = upload
    }

    private fun sendComment(comment: PeldavikComment, channel: Channel? = null) {
        view?.onSendingComment(comment)

        // A LINK type or any URL found in the text tags the message as a link. Existing extras are
        // kept.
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
        // Clearing isDownloading and saving the local path happen only for the open room.
        if (comment.roomId == presenter.room.id) {
            comment.isDownloading = false
            presenter.view?.onSuccessSendComment(comment)
            PeldavikCore.getDataStore().addOrUpdateLocalPath(comment.roomId, comment.id, file.absolutePath)
        }
    }

    private fun sendReplyMessage(comment: PeldavikComment, channel: Channel? = null) {

        // Nothing is sent or shown until the room has been set.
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
}
