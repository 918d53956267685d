package com.peldavik.chat.app.ui.presenters

import android.util.SparseArray
import com.peldavik.chat.app.infrastructures.events.ChannelCreatedEvent
import com.peldavik.chat.app.infrastructures.events.ChannelParticipantKickedEvent
import com.peldavik.chat.app.infrastructures.handlers.PeldavikChatRoomEventHandler
import com.peldavik.chat.app.misc.disposeComposite
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersRequest
import com.peldavik.chat.data.payload.api.channel.GetChannelRequest
import com.peldavik.chat.data.payload.api.channel.GetChannelsRequest
import com.peldavik.chat.data.payload.api.channel.JoinChannelRequest
import com.peldavik.chat.data.payload.api.participant.BlockedUserParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsRequest
import com.peldavik.chat.domain.BlockUser
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.friend.FriendCore
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import io.reactivex.observers.DisposableObserver
import rx.Observable
import rx.functions.Func2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChatRoomPresenter : BasePresenter(), ChatRoomView.Presenter, PeldavikChatRoomEventHandler.StateListener {

    companion object

    private var channelPage: Int = 0
    private var memberPage: Int = 0

    private lateinit var room: PeldavikChatRoom
    private lateinit var roomEventHandler: PeldavikChatRoomEventHandler
    private var lastIncomingComment: Long = 0

    /**
     * Equal comments give 0. Otherwise the newer timestamp sorts first, and equal timestamps on
     * different comments give 1.
     */
    private val commentComparatorDesc = Func2<PeldavikComment, PeldavikComment, Int> { commentA: PeldavikComment, commentB: PeldavikComment ->
        if (commentA == commentB) return@Func2 0
        if (commentA.unixNanoTimestamp > commentB.unixNanoTimestamp) -1 else 1
    }

    /**
     * Equal comments give 0. Otherwise the older timestamp sorts first, and equal timestamps on
     * different comments give -1.
     */
    private val commentComparatorAsc = Func2<PeldavikComment, PeldavikComment, Int> { commentA: PeldavikComment, commentB: PeldavikComment ->

        when {
            commentA == commentB -> 0
            commentA.unixNanoTimestamp > commentB.unixNanoTimestamp -> 1
            else -> -1
        }
    }

    override fun onDeleteRoom(roomId: String) {
        roomDbPersistence.deleteRoom(roomId).subscribeOn(j50.a_2.d()).observeOn(r40.a_2.a())
                .doOnComplete {
                    // The channels of the room are cleared only once the room delete completes,
                    // and before the view hears of success.
                    deleteAllChannelsByRoom(roomId)
                }
                .subscribe({
                    view?.onSuccess()
                }, {
                    view?.onFailure()
                })
    }

    fun onCheckFriendStatus(username: String) {
        FriendCore.getInstance().friendRepository.checkFriendStatusByUsername(username)
                .l(j50.a_2.c())
                .i(r40.a_2.a())
                .j({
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

    fun onLoadOnlineParticipant(channels: MutableList<Channel>) {
        getOnlineParticipants.execute(GetOnlineParticipantsObserver(), channels)
    }

    override fun onBlockedUser(peldavikUserId: String) {
        blockedParticipants.execute(BlockedParticipantsObserver(peldavikUserId), BlockedUserParticipantsRequest(peldavikUserId))
    }

    override fun onAcceptMessageRoom(roomId: String) {
        acceptMessageRoom.execute(object : DisposableObserver<Any>() {
            override fun onNext(t: Any) {
                (t as Boolean).let {
                    getView()?.onSuccessAcceptMessageRoom(it)
                }
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                this@ChatRoomPresenter.onError(e)
            }
        }, mapOf(Pair("peldavik_room_id", roomId)))
    }

    private var view: ChatRoomView.View? = null


    private var listLoadBadges: SparseArray<String> = SparseArray()

    fun onCheckBlockedUser(peldavikUserId: String) {
        checkBlockedParticipants.execute(
                CheckBlockedParticipantsObserver(peldavikUserId),
                BlockedUserParticipantsRequest(peldavikUserId))
    }

    override fun onChatRoomNameChanged(roomName: String?) {
        this.room.name = roomName
        // Room state is updated on the calling thread, while the view call is posted to the UI
        // thread.
        PeldavikAndroidUtil.runOnUIThread {
            view?.onChatRoomNameChanged()
        }
    }

    override fun onChatRoomMemberRemoved(member: PeldavikRoomMember?) {
        // The view is notified only when the member was actually present.
        if (room.member.indexOf(member) >= 0) {
            room.member.remove(member)
            PeldavikAndroidUtil.runOnUIThread {
                view?.onChatRoomMembersChanged()
            }
        }
    }

    override fun onChatRoomMemberAdded(member: PeldavikRoomMember?) {
        // This prevents duplicate members and duplicate notifications.
        if (!room.member.contains(member)) {
            room.member.add(member)
            PeldavikAndroidUtil.runOnUIThread {
                view?.onChatRoomMemberAdded(member)
            }
        }
    }

    fun onLoadRoomMembers(roomId: String) {

        // A member page of -1 means no further request is made.
        if (memberPage == -1) {
            return
        }

        val queries = mutableMapOf<String, String>()
        queries["page"] = "$memberPage"

        val request = GetRoomParticipantsRequest(roomId.toString(), queries)

        // The room id must be numeric here. A non-numeric id throws NumberFormatException before
        // any request.
        getRoomParticipants.execute(
                GetRoomParticipantsObserver(roomId.toLong()), request)
    }

    fun loadUntilComment(comment: PeldavikComment) {
        PeldavikCore.getDataStore()
                .getObservableCommentsAfter(comment, room.id)
                .s { comments -> if (comments.contains(comment)) comments else mutableListOf() }
                .h { comments ->
                    if (comments.isEmpty()) {
                        // When the target comment was not in the loaded range, the list was
                        // replaced by an empty one, and the view is told on the UI thread.
                        PeldavikAndroidUtil.runOnUIThread { view?.onMessageLoaded(comments) }
                    }
                }
                .m { Observable.from(it) }
                .Q(commentComparatorDesc)
                .m { comments -> Observable.just(comments.filter { it.roomId == room.id }) }
                .K(m80.a_2.d())
                .w(e80.a_2.b())
                .J({ comments ->
                    view?.onMessageLoaded(comments)
                }, {
                    throwable -> throwable.printStackTrace()
                })
    }

    override fun onJoinChannel(channel: Channel, isDetail: Boolean) {

        val request = JoinChannelRequest(channel.dgRoomId.toString(), channel.id.toString())
        joinChannel.execute(JoinChannelObserver(channel, isDetail), request)
    }

    override fun onLoadChannels(
            roomId: String,
            refresh: Boolean,
            hasGroupChannelChanged: Boolean?,
            originConstant: String?,
            hasMaxChannel: Boolean?,
            hasNewToken: Boolean?) {

        if (hasGroupChannelChanged == true) channelPage = 0

        if (hasGroupChannelChanged == true) {
            // Stored channels for the room are wiped only on a forced refresh that also carries a
            // new token. Otherwise the page reset alone is applied.
            if (refresh && hasNewToken == true) {
                deleteAllChannelsByRoom(roomId)
            }
        }

        val queries = mutableMapOf<String, String>()

        // A page of -1 stops paging. The check comes after the reset above, so a group channel
        // change reopens paging.
        if (channelPage == -1) return

        // The page is raised before it is sent, so after a reset to 0 the first request asks for
        // page 1, then 2, and so on.
        channelPage++

        queries["page"] = "$channelPage"

        val request = GetChannelsRequest(roomId, queries)
        // Without refresh the channels come from the local store, and with refresh from the API.
        // The observer is told the source by its tag.
        if (!refresh) {
            getChannelsDB.execute(GetChannelsObserver("db", request), request)
        } else {
            getChannelsAPI.execute(GetChannelsObserver("api", request, true, hasNewToken), request)
        }
    }

    override fun onGetDetailChannelById(roomId: String, channelId: String) {

        getChannel.execute(object : DisposableObserver<Channel>() {

            override fun onNext(channel: Channel) {
                getView()?.onSuccessGetDetailChannelById(channel)
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                getView()?.onError(defaultError(t))
            }

        }, GetChannelRequest(roomId, channelId))

    }

    override fun onLoadRoomDetail(roomId: String, refresh: Boolean) {
        if (!refresh) {
            getApiRoom.execute(GetRoomObserver(false), roomId)
        } else {
            getDBRoom.execute(GetRoomObserver(false), roomId)
        }
        // Members load whichever source the room came from, and without waiting for the room
        // result.
        onLoadRoomMembers(roomId)
    }

    override fun onLoadUsersBadges(userIds: MutableList<String>) {
        if (userIds.isNotEmpty()) {
            // Badge loads are deduplicated by the hash of the first user id only, so a later list
            // starting with an already seen id is skipped entirely, even if its other ids differ
            // or two ids share a hash.
            if (listLoadBadges.get(userIds.first().hashCode()) == null) {
                // Stored profiles are shown first, and only when there are any. The badge request
                // below then follows.
                profileDbPersistence.getProfilesById(userIds)
                        .K(m80.a_2.c())
                        .w(e80.a_2.b())
                        .I {
                            if (it.isNotEmpty()) {
                                view?.onUsersBadgesLoaded(it)
                            }
                        }

                // The key is stored before the badge request is sent and is never removed, so
                // repeat calls while a request is in flight, or after it fails, do nothing.
                listLoadBadges.put(userIds.first().hashCode(), userIds.first())

                getUsersBadge.execute(GetUsersBadgeObserver(), GetBadgeUsersRequest(userIds))
            }
        }
    }

    override fun onLoadVoiceParticipants(channel: Channel) {
        val queries = mutableMapOf<String, String>()
        // The participants are filtered by the channel's own room while being looked up under the
        // group room id.
        queries["room"] = channel.channelRoomId.toString()

        roomParticipantDbRepository.getParticipants(channel.dgRoomId.toString(), queries)
                .subscribeOn(j50.a_2.c())
                .observeOn(r40.a_2.a())
                .subscribe { participants ->
                    view?.onSuccessLoadVoiceParticipants(channel, participants)
                }
    }

    override fun onCheckJoinRequestChatRoom(chatRoom: ChatRoom) {
        getStatusJoinedRoomUseCase.execute(GetStatusJoinedRoomObserver(chatRoom), chatRoom.id.toString())
    }

    override fun onCheckStatusJoinedRoomById(room: ChatRoom?) {

        val params = mutableMapOf<String, String>()
        // A null room is sent as the text "null".
        params["room_id"] = "${room?.id}"

        statusJoined.execute(StatusJoinedRoomByIdObserver(room), params)
    }

    override fun onCheckStatusJoinedRoomByUniqueId(room: ChatRoom?) {

        val params = mutableMapOf<String, String>()
        params["unique_id"] = "${room?.uniqueId}"

        statusJoined.execute(StatusJoinedRoomByUniqueObserver(room), params)
    }

    override fun onFindRemoteMessage(originId: Long, originPosition: Long, commentUniqueId: String, isShowRoom: Boolean) {
        // Navigation can arrive before any room is loaded, so a placeholder room holding only the
        // id is made. Later uses of room then see this id.
        if (::room.isInitialized) {
            room.id = originId
        } else {
            room = PeldavikChatRoom().apply { id = originId }
        }

        // Fetches up to 10 messages after the given position.
        PeldavikApi.getInstance().getNextMessagesById(room.id, 10, originPosition)
                .h { comment ->
                    comment.roomId = room.id
                }
                .Q(commentComparatorAsc)
                .K(m80.a_2.c())
                .w(e80.a_2.b())
                .J({ comments ->
                    if (isShowRoom) view?.onSuccessLoadGoToMessage(comments, room.id, originPosition)
                    else view?.onSuccessLoadOnlyMessage(comments, room.id, originPosition)
                }, {
                    view?.onFailure()
                })
    }

    override fun onGotoMessage(comment: PeldavikComment, roomId: Long) {
        if (::room.isInitialized) {
            room.id = roomId
        } else {
            room = PeldavikChatRoom().apply { id = roomId }
        }

        // Fetches up to 10 comments older than the target.
        PeldavikCore.getDataStore().getObservableOlderCommentsThan(comment, room.id, 10)
                .m { Observable.from(it) }
                .Q(commentComparatorAsc)
                .K(m80.a_2.d())
                .w(e80.a_2.b())
                .J({
                    // The target comment is appended after the older ones, so it ends up last in
                    // the list given to the view.
                    it?.add(comment)
                    view?.onSuccessLoadGoToMessage(it, roomId, comment.id)
                }, {
                    it.printStackTrace()
                    view?.onFailure()
                })
    }

    override fun onDestroy() {
        // The handler may never have been assigned. Calling detach without this check would throw
        // UninitializedPropertyAccessException.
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
        // Cleared last, so any callback that still arrives finds no view and does nothing.
        view = null
    }

    // Passes the error on to the base presenter, then shows it on the view.
    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
    }

    inner class GetOnlineParticipantsObserver : DisposableObserver<Any>() {

        override fun onNext(item: Any) {
            // This cast is unchecked: the use case must emit a list of Channel. The call resolves
            // to the more specific overload below, so it does not recurse.
            onNext(item as MutableList<Channel>)
        }

        fun onNext(t: MutableList<Channel>) {
            // An empty list is not passed on to the view.
            if (t.isNotEmpty()) {
                getView()?.onSuccessLoadOnlineVoiceChannels(t)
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
            getView()?.onSuccessCheckBlockedUser(t, peldavikUserId)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

    }

    inner class StatusJoinedRoomByIdObserver(private val chatRoom: ChatRoom?) : DisposableObserver<StatusRoomJoined>() {
        override fun onNext(t: StatusRoomJoined) {
            getView()?.onSuccessCheckStatusJoinedRoom(t, chatRoom)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
            // After reporting the failure, the lookup is retried by unique id. That observer does
            // not retry again, so the fallback runs at most once.
            onCheckStatusJoinedRoomByUniqueId(chatRoom)
        }
    }

    inner class StatusJoinedRoomByUniqueObserver(private val chatRoom: ChatRoom?) : DisposableObserver<StatusRoomJoined>() {
        override fun onNext(t: StatusRoomJoined) {
            getView()?.onSuccessCheckStatusJoinedRoom(t, chatRoom)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

    }


    @Subscribe
    fun onCommentReceivedEvent(event: PeldavikCommentReceivedEvent) {
        val comment = event.peldavikComment
        // Only the last comment id is remembered, so an event repeated straight away is dropped,
        // but a repeat after another comment is handled again.
        if (lastIncomingComment == comment.id) {
            return
        }
        lastIncomingComment = comment.id
        onGotNewComment(comment)
    }

    @Subscribe
    fun onChannelCreated(event: ChannelCreatedEvent) {
        val newChannels = mutableListOf<Channel>()
        newChannels.add(event.channel)
        view?.onRefreshChannelList(newChannels)
    }

    @Subscribe
    fun onChannelParticipantKickedEvent(event: ChannelParticipantKickedEvent) {
        // The kicked participant is read from the local store so the view gets the full record. A
        // failure is only printed.
        channelParticipantDBRepository.getParticipantById(event.roomId.toString(), event.channelId.toString(), event.participantId.toString())
                .subscribeOn(j50.a_2.d())
                .observeOn(r40.a_2.a())
                .subscribe({ participant ->
                    view?.onSuccessKickedUserFromChannel(participant)
                }, {
                    it.printStackTrace()
                })
    }

}
