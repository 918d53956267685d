/*
 * Declares the chat room screen's contract. The Presenter takes requests on comments, channels,
 * mentions, calls, membership and blocking, and the View holds the screen's room id and receives
 * results through many callbacks. Results mix SDK types (PeldavikChatRoom, PeldavikComment) with
 * domain types (ChatRoom, Channel). Room ids appear as both String and Long, so implementations
 * often convert between them. Many callbacks take nullable values, so View implementations must
 * handle null.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.BlockUser
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Mention
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import java.io.File

interface ChatRoomView {
    interface View : BaseView<Presenter> {
        /**
         * A String, while presenter calls such as updateUnreadCount and onSearchComments take a
         * Long roomId, so feeding this value to them needs a conversion, and String.toLong throws
         * on non-numeric text.
         */
        val chatRoomId: String

        fun onLoading(isLoading: Boolean)
        fun showError(message: String)
        /**
         * scrollToBottom is a nullable Boolean, so implementations see three cases, true, false
         * and null, and must choose what null means.
         */
        fun initRoomData(
            room: PeldavikChatRoom,
            comments: List<PeldavikComment>,
            scrollToBottom: Boolean?
        )

        fun showComments(comments: List<PeldavikComment>)
        fun showCommentsAndScrollToTop(comments: List<PeldavikComment>)
        fun refreshComment(comment: PeldavikComment?)
        fun showDeleteLoading()
        fun dismissLoading()
        fun notifyChatDataChanged()
        fun notifyVoiceDataChanged()
        /**
         * Carries the local File and a url, while Presenter.downloadFile takes only a comment, so
         * any match between a download and its message must go through these two values.
         */
        fun onFileDownloaded(file: File, url: String)
        fun onMemberJoinedRoom(member: PeldavikRoomMember?)
        fun clearCommentsBefore(timestamp: Long)
        fun onFinishActivity()
        fun onRoomChanged(room: PeldavikChatRoom?)
        fun onCompleteFetchChannelList()
        fun showLoadMoreLoading()
        fun onLoadMore(comments: List<PeldavikComment>, localVersion: Boolean)
        /**
         * Errors reach the view in three ways with three types: this takes a Throwable, showError
         * takes a String, and BaseView.onError takes a domain Error.
         */
        fun onLoadCommentsError(throwable: Throwable)
        /**
         * The comment callbacks from here on take a nullable PeldavikComment, so implementations
         * must handle null.
         */
        fun onNewComment(comment: PeldavikComment?)
        fun onSendingComment(comment: PeldavikComment?)
        fun onSuccessSendComment(comment: PeldavikComment?)
        fun onFailedSendComment(comment: PeldavikComment?)
        fun onSuccessGetUsersBadges(profiles: List<Profile>)
        fun startPhotoViewer(peldavikComment: PeldavikComment?)
        /**
         * Has the same shape as onChangeLastRead and onChangeLastDelivered further down; each
         * takes a single Long comment id, so implementations must handle both entry points.
         */
        fun updateLastReadComment(commentId: Long)
        fun updateLastDeliveredComment(commentId: Long)
        fun onSuccessFindOrCreateDM()
        fun onAlreadyJoinRoom(room: ChatRoom?)
        fun onSuccessDeleteAllMessage(roomId: String)
        fun onSuccesDeleteRoom()
        fun onSuccessSetRoom(room: PeldavikChatRoom?)
        fun onSuccessLoadRoomInvitation(room: ChatRoom?)
        fun onSuccessJoinRoom(room: ChatRoom?)
        /**
         * Both arguments are nullable, matching the nullable ChatRoom that
         * onCheckStatusJoinedRoomByUniqueId and onCheckStatusJoinedRoomById accept.
         */
        fun onSuccessCheckStatusJoinedRoom(status: StatusRoomJoined?, room: ChatRoom?)
        fun onSuccessCheckJoinRequestChatRoom(room: ChatRoom?)
        fun onSuccessUpdateRoom(room: ChatRoom?)
        fun onSuccessGetMentions(mentions: List<Mention>)
        fun onSuccessGetRooms(rooms: List<ChatRoom>)
        fun onSuccessCheckFriendStatus(friends: Friends?)
        fun onSuccessGetRoomMember(room: PeldavikChatRoom?)
        fun onSuccessBlockUser(status: Boolean, userId: String)
        fun onStartSingleCall()
        fun onStartConferenceCall()
        /**
         * isLoadMoreData mirrors the flag of the same name on onSearchComments and
         * onFindRemoteMessage; the result is wrapped in DataCollection rather than a bare list.
         */
        fun onSuccessSearchComments(
            result: DataCollection<List<PeldavikComment>>,
            isLoadMoreData: Boolean
        )

        fun onSuccessLoadChannels(channels: List<Channel>)
        /**
         * Success and failure share this one callback through success, so a join started by
         * onJoinChannel has no separate failure method.
         */
        fun onFinishJoinChannel(channel: Channel, success: Boolean)
        fun onSuccessReadMention(roomId: String)
        fun onCommentDeleted(comment: PeldavikComment?)
        fun onDeleteChannel(channelId: Long)
        fun onSuccessLoadLocalParticipants(participants: List<Participant>)
        fun onSuccessLoadParticipantsMentions(participants: List<Participant>)
        /**
         * This and onSuccessFindMessage carry isRemote, making them the only find callbacks with a
         * remote-or-local flag.
         */
        fun onFailedFindMessage(isRemote: Boolean)
        fun onSuccessFindMessage(comment: PeldavikComment, isRemote: Boolean)
        /**
         * notLoaded is a separate list from targetComment, which is non-null here, unlike the
         * nullable comments most callbacks take.
         */
        fun onSuccessGotoMessage(notLoaded: List<PeldavikComment>, targetComment: PeldavikComment)
        fun onSuccessCheckBlockedUser(res: BlockUser?, userId: String)
        fun onSuccessAcceptMessageRoom(success: Boolean)
        fun onSuccessGetDetailChannelById(channel: Channel)
        fun onRestartActivity()
        /**
         * res is an Int and extras is a nullable read-only Map, while onCheckQuotaProduct is given
         * a non-null MutableMap, so null must be handled here.
         */
        fun onSuccessCheckQuotaProduct(res: Int, extras: Map<String, String>?)
        fun onRefreshChannelList(channels: List<Channel>)
        fun onRealtimeStatusChanged(isConnected: Boolean)
        fun onUserTyping(userId: String?, typing: Boolean)
        fun onSuccessLoadConnectedParticipants(participants: List<Participant>)
        fun onFailedLoadRoomDeleted()
        fun onSuccessLoadOnlineVoiceChannels(channels: List<Channel>)
        fun onSuccessLoadRoomDetail(room: ChatRoom?)
        fun onSuccessDelete(comments: List<PeldavikComment>)
        fun onMessageLoaded(comments: List<PeldavikComment>)
        fun onSuccess()
        fun onFailure()
        fun onShowFriendStatus(friends: Friends)
        fun onChatRoomNameChanged()
        fun onChatRoomMembersChanged()
        /**
         * Room and comment ids are Longs here, whereas chatRoomId and most presenter room ids are
         * Strings.
         */
        fun onSuccessLoadGoToMessage(comments: List<PeldavikComment>, roomId: Long, commentId: Long)
        fun onSuccessLoadOnlyMessage(comments: List<PeldavikComment>, roomId: Long, commentId: Long)
        fun setupMessageAdapter()
        fun initChatWithParticipants(room: PeldavikChatRoom)
        fun generateChatRoom(room: PeldavikChatRoom)
        /**
         * type is a free String, so the compiler does not check the set of event kinds.
         */
        fun onParticipantEvent(type: String, participant: Participant)
        fun onChangeLastDelivered(commentId: Long)
        fun onChangeLastRead(commentId: Long)
    }

    interface Presenter : BasePresenter {
        fun chatUser(userId: String)
        fun forward(forwardComments: List<PeldavikComment>?)
        /**
         * comment is nullable, so implementations must handle null; isForMe is the only other
         * input.
         */
        fun deleteCommentPersonalChat(comment: PeldavikComment?, isForMe: Boolean)
        fun downloadFile(comment: PeldavikComment)
        /**
         * Both read methods take a Map of String to String, so the compiler does not check
         * required keys, and a missing key shows up only at run time.
         */
        fun onReadMessage(data: Map<String, String>)
        fun onReadDirectMessage(data: Map<String, String>)
        fun onSearchComments(
            roomId: Long,
            keyword: String,
            isLoadMoreData: Boolean,
            isRemoteSearch: Boolean
        )

        fun onStartCall(isVideoCall: Boolean, roomId: String)
        fun updateStatusBanned(userId: String, isBanned: Boolean)
        fun updateStatusSuspend(userId: String, isSuspend: Boolean)
        fun readMentions(roomId: String, commentId: String, userId: String)
        fun updateUnreadCount(roomId: Long)
        fun onDeleteRoom(roomId: String)
        fun getMentions(roomId: String, keyword: String)
        /**
         * Takes a MutableMap, so the callee may change the caller's map; callers that reuse it
         * should pass a copy.
         */
        fun onGetRooms(extras: MutableMap<String, String>)
        fun onCheckStatusJoinedRoomByUniqueId(room: ChatRoom?)
        fun onCheckStatusJoinedRoomById(room: ChatRoom?)
        fun onCheckJoinRequestChatRoom(room: ChatRoom)
        fun onBlockedUser(userId: String)
        fun onLoadUsersBadges(userIds: List<String>)
        /**
         * unread, isLoadMore and isJoined are nullable Booleans, so null is a third state beside
         * true and false; isRefresh is the only non-null flag.
         */
        fun onLoadChannels(
            keyword: String,
            isRefresh: Boolean,
            unread: Boolean?,
            roomId: String,
            isLoadMore: Boolean?,
            isJoined: Boolean?
        )

        fun onGotoMessage(comment: PeldavikComment, message: Long)
        fun onFindRemoteMessage(
            channelId: Long,
            roomId: Long,
            keyword: String,
            isLoadMoreData: Boolean
        )

        fun onAcceptMessageRoom(roomId: String)
        fun onJoinChannel(channel: Channel, pressJoin: Boolean)
        fun onCheckQuotaProduct(username: String, extras: MutableMap<String, String>)

        fun onLoadVoiceParticipants(channel: Channel)
        fun onLoadRoomDetail(roomId: String, isFirstLoad: Boolean)
        fun onGetDetailChannelById(channelId: String, username: String)
        /**
         * Needs a non-null comment, both ids as Strings and two flags; unlike most comment
         * parameters in this contract, null is not accepted.
         */
        fun onReadMessageRoom(
            roomId: String,
            channelId: String,
            peldavikComment: PeldavikComment,
            addParticipantToChannelForUser: Boolean,
            isRead: Boolean
        )
    }
}
