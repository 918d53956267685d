/*
 * Drives a room member settings screen by loading four paged participant lists (members, join
 * requests, banned, suspended) and by running moderation actions (accept, reject, suspend,
 * unsuspend, kick, ban, unban) through server use cases. Each list has its own page counter and
 * loading flag. A fetch sends the current page, and the matching success handler either advances
 * the counter or sets it to -1 after an empty page, which stops further fetches. Suspend,
 * unsuspend, kick, ban and unban store the room and participant in shared fields before the call,
 * and their observers read back whichever values were stored last. Local writes run on the IO
 * scheduler and report on the main thread, and their subscriptions are collected in the composite
 * disposable that onDestroy clears.
 */
package com.peldavik.chat.app.ui.presenters

import android.annotation.SuppressLint
import android.content.Context

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.RoomInfoUpdatedEvent
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence
import com.peldavik.chat.app.infrastructures.services.UnsuspendWorker
import com.peldavik.chat.app.misc.DateUtil
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.addOrUpdateParticipant
import com.peldavik.chat.app.misc.filter
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.misc.toUpdateRequest
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl
import com.peldavik.chat.app.ui.views.RoomMemberSettingView
import com.peldavik.chat.data.payload.api.participant.AddRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.AddRoomParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.BannedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.BannedRoomParticipantRequest
import com.peldavik.chat.data.payload.api.participant.GetJoinRoomRequestParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsBannedRequest
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsSuspendedRequest
import com.peldavik.chat.data.payload.api.participant.KickRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.KickRoomParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.RejectRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.RejectRoomParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.SuspendedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.SuspendedRoomParticipantRequest
import com.peldavik.chat.data.payload.api.participant.UnBannedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.UnBannedRoomParticipantRequest
import com.peldavik.chat.data.payload.api.participant.UnSuspendedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.UnSuspendedRoomParticipantRequest
import com.peldavik.chat.data.payload.db.entities.RoomParticipant
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.usecase.room.group.participant.room.AddRoomParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.BannedRoomParticipantUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsBannedUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsJoinRequestUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsSuspendedUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.KickRoomParticipantUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.RejectRoomParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.SuspendedRoomParticipantUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.UnBannedRoomParticipantUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.UnSuspendedRoomParticipantUseCase
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.chat.usecase.UpdateRoom

import app.format.addTo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class RoomMemberSettingPresenter(
    private var view: RoomMemberSettingView.View?
) : BasePresenter(), RoomMemberSettingView.Presenter {

    /**
     * Remote room fetch, used only when onGetRoomMembers is called with fromDb false.
     */
    @Inject
    @Named("APIGetRoom")
    lateinit var getRoom: GetRoom

    /**
     * Member fetch whose result wraps each page in a DataCollection; GetRoomParticipantsObserver
     * passes on only its data list.
     */
    @Inject
    @Named("APIGetRoomParticipants")
    lateinit var getRoomParticipants: GetRoomParticipantsUseCase

    @Inject
    lateinit var getParticipantsBanned: GetRoomParticipantsBannedUseCase

    @Inject
    lateinit var getParticipantsSuspended: GetRoomParticipantsSuspendedUseCase

    @Inject
    lateinit var getParticipantsRequestJoin: GetRoomParticipantsJoinRequestUseCase

    /**
     * Called with the room's update request and its id as text; UpdateRoomObserver handles the
     * result.
     */
    @Inject
    @Named("APIUpdateRoom")
    lateinit var updateRoom: UpdateRoom

    @Inject
    @Named("APISuspendRoomParticipants")
    lateinit var suspendedParticipant: SuspendedRoomParticipantUseCase

    @Inject
    @Named("APIUnSuspendRoomParticipants")
    lateinit var unSuspendedParticipant: UnSuspendedRoomParticipantUseCase

    @Inject
    @Named("APIKickRoomParticipants")
    lateinit var kickParticipant: KickRoomParticipantUseCase

    @Inject
    @Named("APIBanRoomParticipants")
    lateinit var banParticipant: BannedRoomParticipantUseCase

    @Inject
    @Named("APIUnbanRoomParticipants")
    lateinit var unbanParticipant: UnBannedRoomParticipantUseCase

    @Inject
    @Named("APIAddRoomParticipants")
    lateinit var acceptParticipant: AddRoomParticipantsUseCase

    @Inject
    lateinit var rejectParticipant: RejectRoomParticipantsUseCase

    /**
     * Local participant store that every moderation observer writes to once the server call emits.
     */
    @Inject
    lateinit var roomParticipantDbPersistence: RoomParticipantDbPersistence

    /**
     * Local room store, read for the cached room and written after a remote fetch or a successful
     * update.
     */
    @Named("DBRoomRepository")
    @Inject
    lateinit var roomDbRepository: RoomRepository

    @Inject
    lateinit var roomAccessManager: RoomChatAccessManagerImpl

    @Inject
    lateinit var userData: UserData

    /**
     * Last room id given to any fetch or moderation method. The observers convert it with toLong,
     * so it must be numeric text or they throw.
     */
    private var selectedRoom: String? = null

    @Inject
    lateinit var compositeDisposable: CompositeDisposable
    /**
     * Set by suspend, unsuspend, kick, ban and unban. Accept and reject pass the participant to
     * their observers instead and leave this unchanged.
     */
    private var selectedParticipant: Participant? = null
    @Inject
    lateinit var context: Context

    /**
     * Members gathered from every loaded member page and merged by addOrUpdateParticipant;
     * getParticipants filters this list.
     */
    private var participants: MutableList<Participant> = mutableListOf()

    private var page = 0L
    /**
     * Next member page to request, starting at 1. A value of -1 means an empty page was seen, and
     * getRoomMembers returns early until resetPage puts it back to 1.
     */
    private var memberPage: Int = 1
    /**
     * Next join-request page. Once it becomes -1, nothing in this class sets it back, so that list
     * stops loading for the presenter's lifetime.
     */
    private var requestPage: Int = 1
    /**
     * Next banned page, with the same -1 stop as the join-request counter and no reset.
     */
    private var bannedPage: Int = 1
    /**
     * Next suspended page, with the same -1 stop as the join-request counter and no reset.
     */
    private var suspendedPage: Int = 1

    /**
     * Each flag is set before a fetch and cleared on its result, so a second call for the same
     * list made while one is in flight returns without a request.
     */
    var isLoadingMember = false
    var isLoadingRequest = false
    var isLoadingBanned = false
    var isLoadingSuspended = false

    init {
        // Fills every @Inject field from the app-wide component before any method can use them.
        AppComponent.getComponent().inject(this)
    }

    /**
     * Merges the page into the kept member list before handing it to the view, then moves the
     * counter. For example, page 1 returning 20 people sets memberPage to 2, and a later empty
     * page sets it to -1.
     */
    private fun onSuccessLoadParticipant(participantList: List<Participant>) {
        participants.addOrUpdateParticipant(participantList)
        view?.onSuccessGetRoomMembers(participantList.toMutableList())
        if (participantList.isEmpty()) {
            memberPage = -1
        } else {
            memberPage++
        }
        isLoadingMember = false
    }

    /**
     * Unlike members, join requests are not kept in the presenter; the view only receives each
     * page as it arrives.
     */
    private fun onSuccessLoadParticipantRequestJoin(participantList: List<Participant>) {
        view?.onSuccessGetParticipantsRequestJoin(participantList.toMutableList())

        if (participantList.isEmpty()) {
            requestPage = -1
        } else {
            requestPage++
        }
        isLoadingRequest = false
    }

    private fun onSuccessLoadParticipantBanned(participantList: List<Participant>) {
        view?.onSuccessGetParticipantsBanned(participantList.toMutableList())

        if (participantList.isEmpty()) {
            bannedPage = -1
        } else {
            bannedPage++
        }
        isLoadingBanned = false
    }

    private fun onSuccessLoadParticipantSuspended(participantList: List<Participant>) {
        view?.onSuccessGetParticipantsSuspended(participantList.toMutableList())

        if (participantList.isEmpty()) {
            suspendedPage = -1
        } else {
            suspendedPage++
        }
        isLoadingSuspended = false
    }

    /**
     * Records the room even when it returns early, so later moderation observers use this id.
     */
    fun getRoomMembers(roomId: String) {
        selectedRoom = roomId
        if (memberPage == -1) {
            return
        }

        if (isLoadingMember) {
            return
        }

        isLoadingMember = true

        val params = mutableMapOf<String, String>()
        // The page number goes to the server as a string in the query map, for example "1" on the
        // first call.
        params["page"] = memberPage.toString()
        val request = GetRoomParticipantsRequest(roomId, params)

        getRoomParticipants.execute(GetRoomParticipantsObserver(), request)
    }

    /**
     * Works like getRoomMembers but uses its own counter and flag, so member and join-request
     * paging do not block each other.
     */
    fun onGetParticipantsRequestJoin(roomId: String) {
        selectedRoom = roomId
        if (requestPage == -1) return
        if (isLoadingRequest) return

        isLoadingRequest = true
        val params = mutableMapOf<String, String>()
        params["page"] = requestPage.toString()
        val request = GetJoinRoomRequestParticipantsRequest(roomId, params)

        getParticipantsRequestJoin.execute(GetParticipantsRequestJoinObserver(), request)
    }

    /**
     * Sends a one-element id list. The participant and room go to the observer directly, so this
     * call does not touch the shared selected fields.
     */
    fun onAcceptParticipant(participant: Participant, roomId: String) {
        val body = AddRoomParticipantsBodyRequest(listOf(participant.peldavikUserId))
        val request = AddRoomParticipantsRequest(roomId, body)

        acceptParticipant.execute(AddParticipantsObserver(participant, roomId), request)
    }

    /**
     * Also sends a one-element id list and passes the participant and room to its observer.
     */
    fun onRejectParticipant(participant: Participant, roomId: String) {
        val body = RejectRoomParticipantsBodyRequest(listOf(participant.peldavikUserId))
        val request = RejectRoomParticipantsRequest(roomId, body)

        rejectParticipant.execute(RejectParticipantsObserver(participant, roomId), request)
    }

    /**
     * Banned paging, following the same early-return checks as the other lists.
     */
    fun onGetParticipantsBanned(roomId: String) {
        selectedRoom = roomId
        if (bannedPage == -1) return
        if (isLoadingBanned) return

        isLoadingBanned = true

        val params = mutableMapOf<String, String>()
        params["page"] = bannedPage.toString()
        val request = GetRoomParticipantsBannedRequest(roomId, params)

        getParticipantsBanned.execute(GetParticipantsBannedObserver(), request)
    }

    /**
     * Suspended paging, following the same early-return checks as the other lists.
     */
    fun onGetParticipantsSuspended(roomId: String) {
        selectedRoom = roomId
        if (suspendedPage == -1) return
        if (isLoadingSuspended) return

        isLoadingSuspended = true

        val params = mutableMapOf<String, String>()
        params["page"] = suspendedPage.toString()
        val request = GetRoomParticipantsSuspendedRequest(roomId, params)

        getParticipantsSuspended.execute(GetParticipantsSuspendedObserver(), request)
    }

    /**
     * With fromDb true, shows the cached room and starts a member page fetch. With fromDb false,
     * fetches the room from the server and stores it locally, without loading members.
     */
    override fun onGetRoomMembers(roomId: String, fromDb: Boolean) {
        if (fromDb) {
            // The cached room goes to the view; a read failure is only logged, and the view is not
            // told.
            var disposable = roomDbRepository.getRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.onSuccessGetRoom(it)
                }, {
                    Timber.e(it)
                })
            disposable.addTo(compositeDisposable)

            // Starts right after the database subscription and does not wait for the cached room
            // to arrive.
            getRoomMembers(roomId)
        } else {
            // A failure here goes through the shared onError, which also resets member paging.
            getRoom.execute(object : DisposableObserver<ChatRoom>() {
                override fun onComplete() {

                }

                override fun onStart() {

                }

                override fun onError(e: Throwable) {
                    this@RoomMemberSettingPresenter.onError(e)
                }

                override fun onNext(t: ChatRoom) {
                    // The view is updated before the local write starts, so it does not depend on
                    // whether the write succeeds.
                    view?.onUpdateStateTabMember(t)

                    // The fetched room overwrites the local copy under its id, and write failures
                    // are only logged.
                    var disposable = roomDbRepository
                        .updateRoom(t.toEntity(), t.id.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({

                        }, {
                            Timber.e(it)
                        })
                    disposable.addTo(compositeDisposable)
                }
            }, roomId)
        }
    }

    /**
     * The room is converted to an update request and sent with its id.
     */
    override fun onUpdateRoom(chatRoom: ChatRoom) {
        updateRoom.execute(
            UpdateRoomObserver(chatRoom),
            chatRoom.toUpdateRequest(), chatRoom.id.toString()
        )
    }

    /**
     * Suspends on the server and, in the same call, schedules UnsuspendWorker without waiting for
     * the server's answer.
     */
    override fun onSuspendParticipant(roomId: String, participant: Participant) {
        selectedRoom = roomId
        selectedParticipant = participant
        val body = SuspendedRoomParticipantBodyRequest(participant.peldavikUserId)
        val request = SuspendedRoomParticipantRequest(roomId, body)

        suspendedParticipant.execute(SuspendParticipantObserver(), request)
        // roomId.toLong throws NumberFormatException on non-numeric ids. The worker receives the
        // participant's id, while the server request body uses the participant's user id field.
        UnsuspendWorker.init(context, roomId.toLong(), participant.id)
    }

    /**
     * Unsuspends on the server; UnsuspendParticipantObserver writes the local change.
     */
    override fun onUnsuspendParticipant(roomId: String, participant: Participant) {
        selectedRoom = roomId
        selectedParticipant = participant
        val body = UnSuspendedRoomParticipantBodyRequest(participant.peldavikUserId)
        val request = UnSuspendedRoomParticipantRequest(roomId, body)

        unSuspendedParticipant.execute(UnsuspendParticipantObserver(), request)
    }

    /**
     * Kick sends a one-element id list, while ban, unban, suspend and unsuspend send a single id.
     */
    override fun onKickParticipant(roomId: String, participant: Participant) {
        selectedRoom = roomId
        selectedParticipant = participant
        val body = KickRoomParticipantsBodyRequest(listOf(participant.peldavikUserId))
        val request = KickRoomParticipantsRequest(roomId, body)

        kickParticipant.execute(KickParticipantObserver(), request)
    }

    override fun onBanParticipant(roomId: String, participant: Participant) {
        selectedRoom = roomId
        selectedParticipant = participant
        val body = BannedRoomParticipantBodyRequest(participant.peldavikUserId)
        val request = BannedRoomParticipantRequest(roomId, body)

        banParticipant.execute(BanParticipantObserver(), request)
    }

    override fun onUnbanParticipant(roomId: String, participant: Participant) {
        selectedRoom = roomId
        selectedParticipant = participant
        val body = UnBannedRoomParticipantBodyRequest(participant.peldavikUserId)
        val request = UnBannedRoomParticipantRequest(roomId, body)

        unbanParticipant.execute(UnbanParticipantObserver(), request)
    }

    /**
     * The view is dropped first, so callbacks that still arrive reach no screen. Then every use
     * case is disposed, and clear disposes the local-write subscriptions while keeping the
     * container usable.
     */
    override fun onDestroy() {
        this.view = null

        getParticipantsRequestJoin.dispose()
        getParticipantsSuspended.dispose()
        getParticipantsBanned.dispose()
        getRoomParticipants.dispose()
        updateRoom.dispose()
        suspendedParticipant.dispose()
        unSuspendedParticipant.dispose()
        kickParticipant.dispose()
        banParticipant.dispose()
        unbanParticipant.dispose()
        acceptParticipant.dispose()
        rejectParticipant.dispose()

        compositeDisposable.clear()
    }

    /**
     * Shared failure path: it shows the mapped error and always resets member paging, even when
     * the failure came from another list or action. The other three counters stay unchanged.
     */
    override fun onError(t: Throwable) {
        super.onError(t)

        view?.onError(defaultError(t))

        resetPage()
    }

    /**
     * Puts memberPage back at its starting value of 1, so the next member fetch asks for page 1.
     */
    fun resetPage() {
        memberPage = 1
        isLoadingMember = false
    }

    /**
     * Handles the server's answer to onUpdateRoom and mirrors a successful update into the local
     * room store.
     */
    inner class UpdateRoomObserver(private val room: ChatRoom) :
        DisposableObserver<Boolean>() {
        override fun onComplete() {

        }

        override fun onStart() {

        }

        @SuppressLint("CheckResult")
        override fun onNext(t: Boolean) {
            if (t) {
                // The written entity carries null for currentChannelId and isMuted, not the values
                // from the room.
                val entity = room.toEntity()
                entity.currentChannelId = null
                entity.isMuted = null

                // Nothing keeps this subscription, so onDestroy's clear does not cancel it.
                val observable = roomDbRepository.updateRoom(entity, room.id.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                observable.subscribe({
                    // The event is posted before the view is told, so other subscribers receive
                    // the updated room even when the view is already gone.
                    EventBus.getDefault().post(RoomInfoUpdatedEvent(room))
                    view?.onSuccessUpdateRoom()
                }, {
                    this@RoomMemberSettingPresenter.onError(it)
                })
            } else {
                // A false result is sent through the shared error path with this message.
                this@RoomMemberSettingPresenter.onError(Throwable("Error on delete room"))
            }
        }

        override fun onError(e: Throwable) {
            this@RoomMemberSettingPresenter.onError(e)
        }
    }

    /**
     * Keeps the accepted participant and room, so writing locally does not depend on the shared
     * selected fields.
     */
    inner class AddParticipantsObserver(
        private val participant: Participant, private val roomId: String
    ) : DisposableObserver<Boolean>() {
        /**
         * A false result is turned into an error. On true, the participant is written locally as
         * soon as the server call emits.
         */
        override fun onNext(t: Boolean) {
            if (!t) {
                this@RoomMemberSettingPresenter.onError(Throwable("Error on accept participant"))
                return
            }
            // The participant becomes a local entity tied to the numeric room id, and the view
            // hears of it only after the write succeeds.
            val observable = roomParticipantDbPersistence.addParticipants(participant.toEntity(roomId.toLong()), roomId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            var disposable = observable.subscribe({
                        view?.onSuccessAcceptParticipant(participant)
                    }, {
                this@RoomMemberSettingPresenter.onError(it)
            })

            disposable.addTo(compositeDisposable)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@RoomMemberSettingPresenter.onError(e)
        }
    }

    /**
     * Calls the view's reject success for any emitted value, true or false, and writes nothing
     * locally.
     */
    inner class RejectParticipantsObserver(
        private val participant: Participant,
        private val roomId: String
    ) : DisposableObserver<Boolean>() {
        override fun onNext(t: Boolean) {
            view?.onSuccessRejectParticipant(participant)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@RoomMemberSettingPresenter.onError(e)
        }
    }

    /**
     * Delivers join-request pages to onSuccessLoadParticipantRequestJoin.
     */
    inner class GetParticipantsRequestJoinObserver :
        DisposableObserver<List<Participant>>() {
        override fun onComplete() {

        }

        override fun onStart() {

        }

        override fun onError(e: Throwable) {
            // The flag is cleared here because the shared onError only clears the member flag.
            isLoadingRequest = false
            this@RoomMemberSettingPresenter.onError(e)
        }

        override fun onNext(t: List<Participant>) {
            onSuccessLoadParticipantRequestJoin(t)
        }
    }

    /**
     * Delivers suspended pages and clears the suspended flag on failure before the shared error
     * path runs.
     */
    inner class GetParticipantsSuspendedObserver : DisposableObserver<List<Participant>>() {
        override fun onComplete() {

        }

        override fun onStart() {

        }

        override fun onError(e: Throwable) {
            isLoadingSuspended = false
            this@RoomMemberSettingPresenter.onError(e)
        }

        override fun onNext(t: List<Participant>) {
            onSuccessLoadParticipantSuspended(t)
        }
    }

    /**
     * Delivers banned pages and clears the banned flag on failure before the shared error path
     * runs.
     */
    inner class GetParticipantsBannedObserver : DisposableObserver<List<Participant>>() {
        override fun onComplete() {

        }

        override fun onStart() {

        }

        override fun onError(e: Throwable) {
            isLoadingBanned = false
            this@RoomMemberSettingPresenter.onError(e)
        }

        override fun onNext(t: List<Participant>) {
            onSuccessLoadParticipantBanned(t)
        }
    }

    /**
     * Delivers member pages. No flag is cleared in onError because the shared onError calls
     * resetPage, which clears isLoadingMember.
     */
    inner class GetRoomParticipantsObserver :
        DisposableObserver<DataCollection<List<Participant>>>() {
        override fun onComplete() {

        }

        override fun onStart() {

        }

        override fun onError(e: Throwable) {
            this@RoomMemberSettingPresenter.onError(e)
        }

        override fun onNext(t: DataCollection<List<Participant>>) {
            onSuccessLoadParticipant(t.data)
        }
    }

    /**
     * A failed kick shows the error but skips the shared onError, so member paging is not reset.
     */
    inner class KickParticipantObserver : DisposableObserver<Boolean>() {
        override fun onComplete() {

        }

        override fun onStart() {

        }

        override fun onError(e: Throwable) {
            view?.onError(defaultError(e))
        }

        override fun onNext(t: Boolean) {
            // Besides the ids, only peldavikUserId is filled. The other text fields are empty
            // strings and the two trailing values are null.
            val entity = RoomParticipant(
                selectedParticipant!!.id,
                selectedRoom!!.toLong(),
                "",
                "",
                "",
                selectedParticipant!!.peldavikUserId,
                "", null, null
            )
            // The kick is stored locally under the selected room id.
            val observable = roomParticipantDbPersistence.kickParticipants(entity, selectedRoom!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // The view hears of the kick only when the local write completes. A write failure is
            // only logged, and the view is not told.
            var disposable = observable
                .doOnComplete {
                    view?.onSuccessKickParticipant(selectedParticipant!!)
                }
                .subscribe({
                    // success
                }, {
                    Timber.e(it)
                })
            disposable.addTo(compositeDisposable)
        }
    }

    /**
     * A failed ban shows the error without resetting member paging.
     */
    inner class BanParticipantObserver : DisposableObserver<Boolean>() {
        override fun onComplete() {

        }

        override fun onStart() {

        }

        override fun onError(e: Throwable) {
            view?.onError(defaultError(e))
        }

        override fun onNext(t: Boolean) {
            // The date is computed once and used for both the stored entity and the view callback,
            // so the two match.
            val banDate = DateUtil.setBanSuspendDate(Date())
            val entity = RoomParticipant(
                selectedParticipant!!.id,
                selectedRoom!!.toLong(),
                "",
                "",
                "",
                "",
                "",
                banDate,
                ""
            )
            val observable = roomParticipantDbPersistence.banParticipants(entity, selectedRoom!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            var disposable = observable.subscribe({
                // Reads selectedParticipant when the write finishes, which is whatever was
                // selected last, not necessarily the participant this ban was for.
                view?.onSuccessBanParticipant(selectedParticipant!!, banDate)
            }, {
                this@RoomMemberSettingPresenter.onError(it)
            })
            disposable.addTo(compositeDisposable)
        }
    }

    /**
     * Failures from the server go through the shared onError, unlike ban, which only shows the
     * error.
     */
    inner class UnbanParticipantObserver : DisposableObserver<Boolean>() {
        override fun onComplete() {

        }

        override fun onStart() {

        }

        override fun onError(e: Throwable) {
            this@RoomMemberSettingPresenter.onError(e)
        }

        override fun onNext(t: Boolean) {
            // Every text field is empty and both trailing values are null, so the entity carries
            // only the participant and room ids.
            val entity = RoomParticipant(
                selectedParticipant!!.id,
                selectedRoom!!.toLong(),
                "",
                "",
                "",
                "",
                "", null, null
            )
            val observable = roomParticipantDbPersistence.unBanParticipants(entity, selectedRoom!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            var disposable = observable.subscribe({
                view?.onSuccessUnbanParticipant(selectedParticipant!!)
            }, {
                this@RoomMemberSettingPresenter.onError(it)
            })
            disposable.addTo(compositeDisposable)
        }
    }

    /**
     * A failed suspend shows the error without resetting member paging. The worker scheduled in
     * onSuspendParticipant is already queued at that point.
     */
    inner class SuspendParticipantObserver : DisposableObserver<Boolean>() {
        override fun onComplete() {
        }

        override fun onStart() {
        }

        override fun onError(e: Throwable) {
            view?.onError(defaultError(e))
        }

        override fun onNext(t: Boolean) {
            // Computed once and placed in the last position of the entity, and the same value goes
            // to the view.
            val suspendDate = DateUtil.setBanSuspendDate(Date())
            val entity = RoomParticipant(
                selectedParticipant!!.id,
                selectedRoom!!.toLong(),
                "",
                "",
                "",
                "",
                "",
                "", suspendDate
            )
            val observable = roomParticipantDbPersistence.suspendParticipants(
                entity,
                selectedRoom!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            var disposable = observable.subscribe({
                view?.onSuccessSuspendParticipant(selectedParticipant!!, suspendDate)
            }, {
                this@RoomMemberSettingPresenter.onError(it)
            })
            disposable.addTo(compositeDisposable)
        }
    }

    /**
     * Failures go through the shared onError and reset member paging.
     */
    inner class UnsuspendParticipantObserver : DisposableObserver<Boolean>() {
        override fun onComplete() {
        }

        override fun onStart() {
        }

        override fun onError(e: Throwable) {
            this@RoomMemberSettingPresenter.onError(e)
        }

        override fun onNext(t: Boolean) {
            // The last value is null where the suspend observer puts its date.
            val entity = RoomParticipant(
                selectedParticipant!!.id,
                selectedRoom!!.toLong(),
                "",
                "",
                "",
                "",
                "",
                "", null
            )
            // Writes through the same suspendParticipants call that SuspendParticipantObserver
            // uses.
            val observable = roomParticipantDbPersistence.suspendParticipants(
                entity,
                selectedRoom!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            var disposable = observable.subscribe({
                view?.onSuccessUnsuspendParticipant(selectedParticipant!!)
            }, {
                this@RoomMemberSettingPresenter.onError(it)
            })
            disposable.addTo(compositeDisposable)
        }
    }

    /**
     * Returns the injected access manager so the view can check the user's rights in the room.
     */
    override fun getRoomAccess(): RoomChatAccessManagerImpl {
        return roomAccessManager
    }

    /**
     * Filters only the members kept from loaded member pages. Banned, suspended and join-request
     * pages are never added to this list.
     */
    fun getParticipants(type: String): List<Participant> {
        return participants.filter(type)
    }
}
