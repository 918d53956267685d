/*
 * Drives a room-detail screen: it fetches a room by id or unique id, caches it in the local
 * database, then pages through its participants and hands each result to the view. It also handles
 * participant search, mute toggling, join requests, leaving, reporting and local deletion. The
 * inner observers receive use-case results and call back into the presenter, sharing chatRoom,
 * isLoading and memberPage. A room must be loaded before the participant, search, mute-observer or
 * leave-observer paths read chatRoom, and onDestroy must run to drop the view and dispose work.
 */
package com.peldavik.chat.app.ui.presenters

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.RoomDeletedEvent
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.addOrUpdateParticipant
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.ui.views.RoomDetailView
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsRequest
import com.peldavik.chat.data.payload.api.report.ReportRoomRequest
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.usecase.report.room.ReportRoomUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase
import com.peldavik.chat.usecase.CheckRoomJoinStatus
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.chat.usecase.GetRoomByUniqueId
import com.peldavik.chat.usecase.JoinRoom
import com.peldavik.chat.usecase.LeaveRoom
import com.peldavik.chat.usecase.MuteRoom
import com.peldavik.chat.usecase.UnmuteRoom
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.format.addTo
import app.format.dispose
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class RoomDetailPresenter(view: RoomDetailView.View) : BasePresenter(), RoomDetailView.Presenter {

    /**
     * Set only in GetRoomObserver.onNext; reading it before a room has arrived throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatRoom: ChatRoom

    /**
     * Nullable so onDestroy can drop the view; every callback uses a safe call, so results that
     * arrive after destroy are ignored.
     */
    var view: RoomDetailView.View? = null

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var roomParticipantDbPersistence: RoomParticipantDbPersistence

    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence

    @Inject
    @Named("APIGetRoom")
    lateinit var getRoom: GetRoom

    @Inject
    @Named("APIGetRoomParticipants")
    lateinit var getRoomParticipants: GetRoomParticipantsUseCase

    @Inject
    lateinit var joinRoom: JoinRoom

    @Inject
    lateinit var checkRoomJoinStatus: CheckRoomJoinStatus

    @Inject
    lateinit var getRoomByUniqueId: GetRoomByUniqueId

    @Inject
    lateinit var muteRoom: MuteRoom

    @Inject
    lateinit var unmuteRoom: UnmuteRoom

    @Inject
    lateinit var reportRoom: ReportRoomUseCase

    @Inject
    lateinit var leaveRoom: LeaveRoom

    // -1 means every page of participants has been loaded
    private var memberPage = 1
    /**
     * Shared by the room fetch and the participant page fetch; cleared on a participant page
     * success, on a room success and in onError.
     */
    var isLoading: Boolean = false

    init {
        this.view = view
        // Injection has to happen here, before any method touches the lateinit use cases and
        // persistences.
        AppComponent.getComponent().inject(this)
    }

    override fun onGetRoomDetail(id: String) {
        isLoading = true
        getRoom.execute(GetRoomObserver(), id)
    }

    fun onLoadRoomParticipant() {
        // Loads nothing once paging is exhausted or while a fetch is running; for example,
        // memberPage 3 sends page="3".
        if (memberPage != -1) {
            if (isLoading) {
                return
            } else {
                isLoading = true
                val params: MutableMap<String, String> = mutableMapOf()
                params["page"] = memberPage.toString()

                val request = GetRoomParticipantsRequest(chatRoom.id.toString(), params)
                getRoomParticipants.execute(GetRoomParticipantsObserver(), request)
            }
        }
    }

    override fun onSearchParticipants(query: String) {
        // An empty query returns the whole cached list; otherwise the match is a case-insensitive
        // substring, so "an" matches "Anna".
        val filteredParticipants = if (TextUtils.isEmpty(query)) {
            chatRoom.participants
        } else {
            chatRoom.participants
                .filter { participant -> participant.userName.contains(query, true) }
        }
        PeldavikAndroidUtil.runOnUIThread {
            view?.onSuccessSearchParticipants(filteredParticipants)
        }
    }

    override fun onSetMuteRoom(id: String, isMuted: Boolean) {
        // SetMuteRoomObserver receives the same flag so it can write it into the cached room once
        // the server answers.
        if (isMuted) muteRoom.execute(SetMuteRoomObserver(isMuted), id)
        else unmuteRoom.execute(SetMuteRoomObserver(isMuted), id)
        // Runs straight away, without waiting for the server result.
        saveMuteMode(id, isMuted)
    }

    fun onCheckJoinRequestStatus(roomId: String) {
        checkRoomJoinStatus.execute(CheckRoomJoinStatusObserver(), roomId)
    }

    fun onGetRoomByUniqueId(uniqueId: String) {
        isLoading = true
        // Reuses GetRoomObserver, so the result goes down the same caching and participant-loading
        // path as onGetRoomDetail.
        getRoomByUniqueId.execute(GetRoomObserver(), uniqueId)
    }

    override fun onLeaveRoom(id: String) {
        leaveRoom.execute(LeaveRoomObserver(), id)
    }

    override fun onReportRoom(id: Long, message: String) {
        // The second argument is always an empty list here; only the room id and message vary.
        reportRoom.execute(
            ReportRoomObserver(),
            ReportRoomRequest(
                id,
                ArrayList(),
                message
            )
        )
    }

    override fun onSendRequestJoinPrivateRoom(roomId: String) {
        joinRoom.execute(JoinRoomObserver(), roomId)
    }

    override fun onDestroy() {
        view = null
        // Once a CompositeDisposable is disposed, any disposable added to it later is disposed at
        // once, so database writes started after this never run.
        compositeDisposable.dispose()
        joinRoom.dispose()
        checkRoomJoinStatus.dispose()
        getRoomParticipants.dispose()
        getRoomByUniqueId.dispose()
        leaveRoom.dispose()
        muteRoom.dispose()
        unmuteRoom.dispose()
        reportRoom.dispose()
        getRoom.dispose()
    }

    override fun onDeleteRoom(roomId: String) {
        // Removes only the local copy; RoomDeletedEvent is posted only if the delete completes,
        // and errors go to onError.
        val d = roomDbPersistence.deleteRoom(roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { EventBus.getDefault().post(RoomDeletedEvent(roomId)) }
            .subscribe({}, { throwable: Throwable -> onError(throwable) })
        d.addTo(compositeDisposable)
    }

    private fun onSuccessLoadParticipant(data: List<Participant>) {
        // The page is merged into the cached list instead of replacing it, and totalMembers is
        // then recounted from the merged list.
        addOrUpdateParticipant(
            writeTo = chatRoom.participants,
            readFrom = data
        )
        chatRoom.totalMembers = chatRoom.participants.size
        // The view receives only this page's participants, not the merged list.
        view?.onSuccessGetRoomParticipants(data, true)
        // An empty page ends paging. Otherwise the counter advances, for example from 2 to 3 after
        // a non-empty page 2.
        if (data.isEmpty()) {
            memberPage = -1
        } else memberPage += 1
        isLoading = false
    }

    private fun saveMuteMode(id: String, isMuted: Boolean) {
        // Only the room id and the mute flag carry data, the rest are placeholder values
        val chatRoom = com.peldavik.chat.data.payload.db.entities.ChatRoom(
            id.toLong(), "", 0L, "", "", "", "", "", false, false, "", 0, 0, 0, 0, isMuted
        )
        // Every field of the placeholder entity is passed to updateRoom along with the id; the
        // outcome is only logged.
        val d = roomDbPersistence.updateRoom(chatRoom, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Timber.d(it.toString()) }, { Timber.e(it) })
        d.addTo(compositeDisposable)
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
        // Clearing the flag lets a failed room or participant load be tried again.
        isLoading = false
    }

    inner class GetRoomObserver : DisposableObserver<ChatRoom>() {

        override fun onStart() {}

        override fun onComplete() {}

        override fun onNext(chatRoom: ChatRoom) {
            // Must be cleared before onLoadRoomParticipant below, which would otherwise return
            // early because the room fetch left the flag set.
            isLoading = false
            this@RoomDetailPresenter.chatRoom = chatRoom
            // Writes the fetched room into the local database; a failure there is logged and does
            // not reach the view.
            val d = roomDbPersistence.updateRoom(chatRoom.toEntity(), chatRoom.id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { throwable: Throwable -> Timber.e(throwable) })
            d.addTo(compositeDisposable)
            view?.onSuccessGetRoomDetail(chatRoom)
            // Fetches whichever page memberPage points to.
            onLoadRoomParticipant()
        }

        override fun onError(e: Throwable) {
            this@RoomDetailPresenter.onError(e)
        }
    }

    inner class GetRoomParticipantsObserver : DisposableObserver<DataCollection<List<Participant>>>() {

        override fun onStart() {}

        override fun onComplete() {}

        override fun onNext(data: DataCollection<List<Participant>>) {
            onSuccessLoadParticipant(data.data)
        }

        override fun onError(e: Throwable) {
            this@RoomDetailPresenter.onError(e)
        }
    }

    inner class CheckRoomJoinStatusObserver : DisposableObserver<String>() {

        override fun onStart() {
        }

        override fun onComplete() {
        }

        override fun onNext(t: String) {
            // Hands the status string to the view unchanged.
            view?.onSuccessCheckRequestJoinStatus(t)
        }

        override fun onError(e: Throwable) {
            this@RoomDetailPresenter.onError(e)
        }
    }

    inner class SetMuteRoomObserver(
        private val isMuted: Boolean
    ) : DisposableObserver<Boolean>() {

        override fun onStart() {}

        override fun onComplete() {}

        @SuppressLint("CheckResult")
        override fun onNext(t: Boolean) {
            // A false result from the server is reported through onError instead of the success
            // callback.
            if (t) {
                // Built from the cached room, so this write carries the full room data together
                // with the new mute flag.
                val room = chatRoom.toEntity()
                room.isMuted = isMuted
                roomDbPersistence.updateRoom(
                    room,
                    chatRoom.id.toString()
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {},
                        { throwable: Throwable -> this@RoomDetailPresenter.onError(throwable) }
                    )
                // Called as soon as the write is started, not when it finishes.
                view?.onSuccessSetMuteRoom()
            } else {
                this@RoomDetailPresenter.onError(Throwable("Error on set mute room"))
            }
        }

        override fun onError(e: Throwable) {
            this@RoomDetailPresenter.onError(e)
        }
    }

    inner class ReportRoomObserver : DisposableObserver<Boolean>() {

        override fun onComplete() {}

        override fun onNext(t: Boolean) {
            // Called for any boolean the use case emits.
            view?.onSuccessReportRoom()
        }

        override fun onError(e: Throwable) {
            this@RoomDetailPresenter.onError(e)
        }
    }

    inner class LeaveRoomObserver : DisposableObserver<Boolean>() {

        override fun onStart() {}

        override fun onComplete() {}

        @SuppressLint("CheckResult")
        override fun onNext(t: Boolean) {
            if (t) {
                // On success the local room row is deleted; the event and the delayed view
                // callback run only after that delete completes.
                roomDbPersistence
                    .deleteRoom(chatRoom.id.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        EventBus.getDefault().post(RoomDeletedEvent(chatRoom.id.toString()))
                        onFinish(chatRoom.id.toString())
                    }
                    .subscribe(
                        {},
                        { throwable: Throwable -> onError(throwable) }
                    )
            } else {
                // A false result means the leave was refused, so it is shown as an error.
                this@RoomDetailPresenter.onError(Throwable("Error on leave room"))
            }
        }

        private fun onFinish(id: String) {
            // Waits 1.5 seconds off the main thread, then switches to the UI thread. The view is
            // read at that moment, so a view destroyed during the wait gets nothing.
            GlobalScope.launch {
                delay(1500L)
                PeldavikAndroidUtil.runOnUIThread { view?.onSuccessLeaveRoom(id) }
            }
        }

        override fun onError(e: Throwable) {
            this@RoomDetailPresenter.onError(e)
        }
    }

    inner class JoinRoomObserver : DisposableObserver<Boolean>() {

        override fun onStart() {}

        override fun onComplete() {}

        override fun onNext(t: Boolean) {
            // Called for any boolean the use case emits, true or false.
            view?.onSuccessSendRequestJoinPrivateRoom()
        }

        override fun onError(e: Throwable) {
            this@RoomDetailPresenter.onError(e)
        }
    }
}
