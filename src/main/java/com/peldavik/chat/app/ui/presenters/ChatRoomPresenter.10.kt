package com.peldavik.chat.app.ui.presenters

import android.annotation.SuppressLint
import android.util.SparseArray
import com.peldavik.chat.app.infrastructures.events.AfterJoinRoomEvent
import com.peldavik.chat.app.infrastructures.events.ChannelRefreshed
import com.peldavik.chat.app.infrastructures.events.RoomCreatedEvent
import com.peldavik.chat.app.infrastructures.events.SubscribeChannels
import com.peldavik.chat.app.infrastructures.handlers.PeldavikChatRoomEventHandler
import com.peldavik.chat.app.misc.addOrUpdateParticipant
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.payload.api.channel.GetChannelsRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.data.payload.db.entities.addOrUpdateProfile
import com.peldavik.chat.domain.BlockUser
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ChatRoomPresenter : BasePresenter(), ChatRoomView.Presenter, PeldavikChatRoomEventHandler.StateListener {
    var view: ChatRoomView.View? = null

    private var memberPage = 1
    private var searchMemberPage = 1
    private var channelPage = 1
    private var currentChatRoom: ChatRoom? = null
    private var room: PeldavikChatRoom? = null
    private var participants: MutableList<Participant> = mutableListOf()
    private var listLoadBadges: SparseArray<String> = SparseArray()
    private var listProfile: MutableList<Profile> = mutableListOf()

    inner class GetRoomObserver(private val isToInvitationRoom: Boolean) : DisposableObserver<ChatRoom>() {
        override fun onStart() {
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            val error = defaultError(e)
            // A 404 counts as a deleted room only for a normal room load. onError still runs
            // afterwards in both cases.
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
                // Only a normal load becomes currentChatRoom. Invitation previews leave it
                // unchanged.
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
            // Only the "api" source writes to the local store. Any other source shows its cached
            // list first and then reads from the API, so cached channels are replaced by the fresh
            // result.
            if (type == "api") {
                for (channel in channels) {
                    val entity = channel.toEntity()
                    // Each channel is written on its own, so SubscribeChannels is posted once per
                    // stored channel, not once per batch. A failed write is only logged.
                    channelDbPersistence.updateChannel(
                        channelUniqueId = channel.channelRoomId.toString(),
                        channelId = channel.id.toString(),
                        entityData = entity
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            EventBus.getDefault().post(SubscribeChannels())
                        }, { Timber.e(it) })
                }

                // An empty API page marks the end of paging (channelPage = -1). Unread counts are
                // then recomputed, and the view is told that fetching is complete.
                if (channels.isEmpty()) {
                    channelPage = -1
                    updateUnreadCountRoomByChannels(params.roomId)
                    view?.onCompleteFetchChannelList()
                }

                // The list is handed over only while no PeldavikChatRoom is held.
                if (room == null) {
                    onSuccess(channels)
                }

                if (isRefresh) {
                    view?.onRefreshChannelList(channels)
                    EventBus.getDefault().post(ChannelRefreshed())
                }

                // Asks for the next set again with the same flags, so "load all" repeats until the
                // calls stop returning data.
                if (isNeedAll == true) {
                    onLoadChannels(params.roomId, true, false, "", isRefresh, isNeedAll)
                }
            } else {
                // An empty cache shows nothing, which leaves the last shown list in place until
                // the API answers.
                if (channels.isNotEmpty()) {
                    onSuccess(channels)
                }

                if (isNeedAll == true) {
                    onLoadChannels(params.roomId, true, false, "", isRefresh, isNeedAll)
                } else {
                    // isRefresh is forced to true, so the API result goes to onRefreshChannelList
                    // and ChannelRefreshed is posted.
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

        private fun onSuccess(channels: List<Channel>) {
            onSuccessGetChannels(
                channels.sortedBy {
                    it.latestMessageCreatedAt
                }
            )
        }
    }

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
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, { Timber.e(it) })
            }

            // listProfile keeps growing across calls. The view always gets the whole merged list,
            // not just this batch.
            addOrUpdateProfile(listProfile, profileCollections)

            // Pending badge loads are keyed by userId.hashCode(). Only the first returned
            // profile's entry is removed here.
            if (listLoadBadges.size() != 0) {
                if (profiles.isNotEmpty()) {
                    listLoadBadges.remove(profiles.first().userId.hashCode())
                }
            }

            view?.onSuccessGetUsersBadges(listProfile)
        }
    }

    inner class CheckRoomObserver : DisposableObserver<ChatRoom>() {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onNext(chatRoom: ChatRoom) {
            // A null isJoined is handled as already joined. Only an explicit false shows the
            // invitation.
            if (chatRoom.isJoined == false) {
                view?.onSuccessLoadRoomInvitation(chatRoom)
            } else {
                view?.onAlreadyJoinRoom(chatRoom)
            }
        }
    }

    inner class StatusJoinedRoomByUniqueObserver(private val chatRoom: ChatRoom?) :
        DisposableObserver<StatusRoomJoined>() {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onNext(statusRoom: StatusRoomJoined) {
            view?.onSuccessCheckStatusJoinedRoom(statusRoom, chatRoom)
        }
    }

    inner class StatusJoinedRoomByIdObserver(private val chatRoom: ChatRoom?) :
        DisposableObserver<StatusRoomJoined>() {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            // After the error is reported, the status is checked again by unique id with the same
            // room.
            this@ChatRoomPresenter.onError(e)
            onCheckStatusJoinedRoomByUniqueId(chatRoom)
        }

        override fun onNext(statusRoom: StatusRoomJoined) {
            view?.onSuccessCheckStatusJoinedRoom(statusRoom, chatRoom)
        }
    }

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
            // Both events are posted before the view callback, so subscribers see the join before
            // the screen changes.
            EventBus.getDefault().post(RoomCreatedEvent())
            EventBus.getDefault().post(AfterJoinRoomEvent())
            view?.onSuccessJoinRoom(chatRoom)
        }
    }

    inner class FindOrCreateDirectMessageObserver : DisposableObserver<DirectMessage>() {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onNext(directMessage: DirectMessage) {
            startChatUser(directMessage.targetId)
            view?.onSuccessFindOrCreateDM()
        }
    }

    inner class GetConnectedParticipantsObserver : DisposableObserver<List<Participant>>() {
        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onNext(connectedParticipants: List<Participant>) {
            view?.onSuccessLoadConnectedParticipants(connectedParticipants)
        }
    }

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
            // The rows are written in the background without waiting. The in-memory list is merged
            // right away.
            saveToDB(participantCollections.data)
            addOrUpdateParticipant(participants, participantCollections.data)
            if (isSearchMember) {
                // Each non-empty page moves the counter to the next page, and an empty page sets
                // it to -1. For example, page 1 with 20 members gives 2, and an empty page 3 gives
                // -1.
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

            // The view gets only this page, not the merged participants list.
            view?.onSuccessLoadParticipantsMentions(participantCollections.data)
        }

        private fun saveToDB(participants: List<Participant>) {
            for (part in participants) {
                val entity = part.toEntity(roomId = roomId)
                roomParticipantDbPersistence.addParticipants(entity, roomId.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                        },
                        { Timber.e(it) }
                    )
            }
        }
    }

    inner class BlockedParticipantsObserver(val peldavikUserId: String) :
        DisposableObserver<Boolean>() {

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            // The first argument is true only when the call failed. On success the returned
            // Boolean is ignored.
            view?.onSuccessBlockUser(true, peldavikUserId)
        }

        override fun onNext(t: Boolean) {
            view?.onSuccessBlockUser(false, peldavikUserId)
        }
    }

    inner class CheckBlockedParticipantsObserver(val peldavikUserId: String) :
        DisposableObserver<BlockUser>() {

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onNext(blockUser: BlockUser) {
            view?.onSuccessCheckBlockedUser(blockUser, peldavikUserId)
        }
    }

    inner class GetOnlineParticipantsObserver : DisposableObserver<List<Channel>>() {
        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@ChatRoomPresenter.onError(e)
        }

        override fun onNext(connectedParticipants: List<Channel>) {
            // An empty result sends no callback, so the view keeps whatever it showed before.
            if (connectedParticipants.isNotEmpty()) {
                view?.onSuccessLoadOnlineVoiceChannels(connectedParticipants)
            }
        }
    }

    inner class JoinChannelObserver(
        private val channel: Channel,
        private val toConnectedVoice: Boolean
    ) :
        DisposableObserver<Boolean>() {
        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            // The view is still told the join finished, so the screen can leave its pending state.
            this@ChatRoomPresenter.onError(e)
            view?.onFinishJoinChannel(channel, toConnectedVoice)
        }

        override fun onNext(t: Boolean) {
            // A joined channel is stored as chat-enabled and participating, with its unread counts
            // cleared.
            channel.canChat = true
            channel.participant = true
            val entity = channel.toEntity()
            entity.unreadCounts = null

            channelDbPersistence.updateChannel(
                channelUniqueId = channel.dgRoomId.toString(),
                channelId = channel.id.toString(),
                entityData = entity
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The view is told only after the store write succeeds. If the write fails,
                    // the error is only logged and no callback runs.
                    view?.onFinishJoinChannel(channel, toConnectedVoice)
                }, { Timber.e(it) })
        }
    }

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
