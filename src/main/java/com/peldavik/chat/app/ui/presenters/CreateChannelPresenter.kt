/*
 * Drives a screen that creates, edits and deletes a channel inside a chat room, and lists its
 * participants. onSetData must run first: it stores the room and channel, keeps a copy of the
 * channel as the baseline for detecting edits, and picks create mode when there is no channel or
 * its id is 0. Edits pass through onChangeChannelData, which checks the name and turns the view's
 * buttons on or off. Create, update and delete go through injected use cases whose observers write
 * to the local channel store, post EventBus events and report to the view. Participant pages share
 * one params map and page counter, and subscriptions are disposed in onDestroy.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.ChannelCreatedEvent
import com.peldavik.chat.app.infrastructures.events.ChannelModerationEvent
import com.peldavik.chat.app.infrastructures.events.ChannelUpdatedEvent
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.ValidateName
import com.peldavik.chat.app.misc.isNotCorrectRoomNameFormat
import com.peldavik.chat.app.misc.toEditable
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl
import com.peldavik.chat.app.ui.views.CreateChannelView
import com.peldavik.chat.data.payload.api.channel.CreateChannelBodyRequest
import com.peldavik.chat.data.payload.api.channel.CreateChannelRequest
import com.peldavik.chat.data.payload.api.channel.UpdateChannelBodyRequest
import com.peldavik.chat.data.payload.api.channel.UpdateChannelRequest
import com.peldavik.chat.data.payload.api.participant.AddChatableParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.AddChatableParticipantData
import com.peldavik.chat.data.payload.api.participant.AddChatableParticipantRequest
import com.peldavik.chat.data.payload.api.participant.GetChannelParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsRequest
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.TypeChannelRoom
import com.peldavik.chat.domain.usecase.room.group.channel.CreateRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.UpdateRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.channel.AddChatableChannelParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase
import app.format.addTo
import app.format.orDefault
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * The view is nullable and set to null in onDestroy, so every view call uses a safe call and
 * callbacks that arrive after destroy change no UI.
 */
class CreateChannelPresenter(var view: CreateChannelView.View?) : BasePresenter(), CreateChannelView.Presenter {

    @Inject
    lateinit var compositeDisposable: CompositeDisposable
    @Inject
    @Named("APICreateChannel")
    lateinit var createChannelUseCase: CreateRoomChannelUseCase
    @Inject
    @Named("APIUpdateChannel")
    lateinit var updateChannelUseCase: UpdateRoomChannelUseCase
    @Inject
    @Named("APIDeleteChannel")
    lateinit var deleteApiChannel: DeleteRoomChannelUseCase
    @Inject
    @Named("DBDeleteChannel")
    lateinit var deleteDbChannel: DeleteRoomChannelUseCase
    @Inject
    lateinit var channelDbPersistence: ChannelDbPersistence
    @Inject
    @Named("APIGetRoomParticipants")
    lateinit var getRoomParticipants: GetRoomParticipantsUseCase
    @Inject
    @Named("APIGetChannelParticipants")
    lateinit var getChannelParticipants: GetChannelParticipantsUseCase
    @Inject
    lateinit var addChatableParticipants: AddChatableChannelParticipantsUseCase
    @Inject
    lateinit var userData: UserData
    @Inject
    lateinit var roomAccessManager: RoomChatAccessManagerImpl

    /**
     * One query map is reused by room and channel participant requests; the "invited" key stays
     * set until onGetParticipants removes it.
     */
    private val params = mutableMapOf<String, String>()
    /**
     * One-based index of the next page to fetch; -1 marks that an empty page came back, and
     * non-resetting requests then return early.
     */
    private var page = 1L
    private var room: ChatRoom? = null
    private var roomId = 0L
    private var channel: Channel? = null
    private var channelId = 0L
    /**
     * Copy taken in onSetData that updateUpdateChannelView compares against channel to decide
     * whether edits exist; in update mode its participant total is kept in step with channel's.
     */
    private var tempChanel: Channel? = null
    /**
     * Stays true until onSetData receives a channel with a nonzero id.
     */
    private var isCreateChannel = true
    private val totalParticipants: Int
        get() = participants.size
    /**
     * Built on first access from userData, with each missing field replaced by an empty string.
     */
    private val creator: Participant by lazy {
        Participant(
            id = 0L,
            avatar = userData.avatar ?: "",
            fullName = userData.fullName ?: "",
            userName = userData.userName ?: "",
            dgUserId = userData.dgUserId ?: "",
            peldavikUserId = userData.peldavikUserId ?: "",
            role = "creator",
            canChat = true
        )
    }
    /**
     * Pending member list set by onUpdateMemberChannel: on create, the ids of members with canChat
     * true are sent; on update, every entry is sent as a canChat batch and the list is cleared
     * after the last batch.
     */
    private val participants = mutableListOf<Participant>()

    init {
        // Injection must come first, because the lateinit fields are read by every other method.
        AppComponent.getComponent().inject(this)
        page = 1L
        params["page"] = page.toString()
    }

    override fun onGetParticipants(query: String, isSearch: Boolean) {
        // Drops the invited filter that onGetInvitedParticipant may have left in params.
        params.remove("invited")
        if (isCreateChannel) {
            // A channel being created has no server id yet, so room members are listed instead;
            // the follow-up page request in the observer then stops at the channel id check, so
            // each call loads one page.
            onGetRoomParticipant(query, isSearch)
        } else {
            // With both flags true the observer receives countParticipant true, so it only records
            // the total and hides loading without passing the list to the view.
            onGetChannelParticipant(query, true, true)
        }
    }

    override fun onGetInvitedParticipant() {
        params[QUERY_PARAMS_INVITE] = true.toString()
        // Starts at page 1 and hands the first page to the view with reset true; each later page
        // is appended until an empty page ends the chain.
        onGetChannelParticipant("", true, false)
    }

    override fun onUpdateChannel() {

        // The button stays disabled until the last canChat batch ends, or immediately below when
        // no batches are pending.
        view?.onEnableUpdateChannel(false)
        onUpdateChannelToServer()
        // In a chatable channel every member can chat, so pending canChat changes are discarded
        // rather than sent.
        if (channel?.isChatable == true) {
            participants.clear()
        }
        if (participants.isNotEmpty()) {
            onUpdateCanChatChannelParticipant()
        } else {
            view?.onEnableUpdateChannel(true)
        }
    }

    override fun onValidateChannelChanges(isParticipant: Boolean) {
        // Leaving the main form with unsaved edits asks for confirmation, leaving without edits
        // closes the screen, and from the participant panel the panel is just hidden.
        if (!isParticipant && didChanges) {
            view?.onShowDialogChangesChannel()
        } else {
            if (!isParticipant && !didChanges) {
                view?.onCloseActivity(false)
            } else {
                view?.onShowParticipant(false, 0L)
            }
        }
    }

    override fun onSetData(room: ChatRoom?, channel: Channel?) {
        this.room = room
        roomId = room?.id ?: 0L

        // The copy is taken before storing, so later in-place changes to channel, such as
        // totalParticipant, do not reach the baseline.
        tempChanel = channel?.copy()
        this.channel = channel

        channelId = channel?.id ?: 0L
        // Create mode when no channel was given or its id is 0.
        isCreateChannel = tempChanel==null || tempChanel?.id == 0L

        if (!isCreateChannel) {
            // Only non-chatable channels have an invited list to load.
            if(channel?.isChatable==false) {
                onGetInvitedParticipant()
            }
            onChangeChannelData(channel)
            // Cleared after the view update so an edit session starts with no pending member
            // changes.
            participants.clear()
        }
    }

    override fun onDeleteChannel() {
        view?.onEnableDeleteChannel(false)
        onLoading()
        // With no channel nothing is sent, so the delete button stays disabled and loading stays
        // shown.
        channel?.let {
            deleteApiChannel.execute(
                DeleteChannelObserver(
                    roomId.toString(),
                    channelId.toString(),
                    true
                ), it
            )
        }
    }

    override fun onChangeChannelData(channel: Channel?, isEmergency: Boolean?) {
        if (channel != null) this.channel = channel

        if (isCreateChannel) {
            // Only the creator exists in a new chatable channel, so the count starts at 1.
            if(this.channel?.isChatable == true){
                this.channel?.totalParticipant = 1
            }
            updateCreateChannelView()
        } else {
            updateUpdateChannelView()
        }
        view?.showErrorValidateName(validateRoomName())
        view?.onUpdateView(channel!!)
        // The participant panel is opened, with 500 as the second argument, only for a non-public
        // channel when isEmergency is true.
        view?.onShowParticipant(
            (channel?.isPublic ?: false).not() && isEmergency == true,
            500
        )
    }

    override fun onCreateChannel() {
        view?.onEnableCreateChannel(false)
        val name = channel?.name
        // An empty or missing name aborts and re-enables the button; the blank-with-no-type case
        // is only reached by names made of whitespace.
        if (name.isNullOrEmpty() || (name.isBlank() && channel?.type == null)) {
            view?.onEnableCreateChannel(true)
            return
        }
        onLoading()
        // Non-chatable channels send only the ids of members allowed to chat, e.g. 4 pending with
        // 3 canChat true send 3 ids; chatable channels send none and drop the pending list.
        val participantRequest = if(channel?.isChatable == false){
            participants.filter { it.canChat == true }.map { it.peldavikUserId }
        } else {
            participants.clear()
            emptyList()
        }
        createChannelUseCase.execute(
            CreateChannelObserver(), CreateChannelRequest(
                roomId.toString(),
                CreateChannelBodyRequest(
                    name = channel?.name!!,
                    isChatable = channel?.isChatable!!,
                    isPublic = channel?.isPublic!!,
                    type = channel?.type!!,
                    peldavikIds = participantRequest
                )
            )
        )
    }

    override fun onDestroy() {
        // Cleared first so callbacks that are still running touch no UI.
        view = null
        createChannelUseCase.dispose()
        updateChannelUseCase.dispose()
        deleteApiChannel.dispose()
        deleteDbChannel.dispose()
        compositeDisposable.dispose()
        getChannelParticipants.dispose()
        getRoomParticipants.dispose()
        addChatableParticipants.dispose()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        view?.onError(defaultError(throwable))
        onLoading(false)
        // All three action buttons are re-enabled so the user can retry whichever action failed.
        view?.onEnableUpdateChannel(true)
        view?.onEnableCreateChannel(true)
        view?.onEnableDeleteChannel(true)
    }

    override fun getRoomAccess(): RoomChatAccessManagerImpl {
        return roomAccessManager
    }

    override fun onUpdateMemberChannel(participants: List<Participant>) {
        updateMemberUpdateChannel(participants)
        // Passes isEmergency false, so the participant panel is closed while the form is
        // refreshed.
        onChangeChannelData(channel, false)
    }

    private fun updateMemberUpdateChannel(users: List<Participant>) {
        participants.clear()
        participants.addAll(users)
        channel?.let {
            val activeUser = participants.filter { it.canChat == true }
            // Counts only members with canChat true, e.g. 5 users with 3 allowed gives a total of
            // 3.
            it.totalParticipant = activeUser.size.toLong()
        }
    }

    //region UseCase Callbacks:

    inner class CreateChannelObserver : DisposableObserver<Channel>() {
        override fun onComplete() {
            // do nothing
        }

        override fun onError(error: Throwable) {
            this@CreateChannelPresenter.onError(error)
        }

        override fun onNext(channel: Channel) {
            // The created channel is written locally before the view is told, with isUpdate false
            // selecting the created event.
            saveChannelToDb(
                channel,
                false
            )
        }
    }

    inner class UpdateChannelObserver : DisposableObserver<Channel>() {
        override fun onComplete() {
            // do nothing
        }

        override fun onError(error: Throwable) {
            this@CreateChannelPresenter.onError(error)
        }

        override fun onNext(channel: Channel) {
            // Loading is hidden here, before the local write finishes.
            onLoading(false)
            saveChannelToDb(
                channel,
                true
            )
        }
    }

    inner class DeleteChannelObserver(
        private val roomId: String,
        private val channelId: String,
        private val isApi: Boolean
    ) : DisposableObserver<Boolean>() {
        override fun onComplete() {
            // do nothing
        }

        /**
         * The local row is deleted only after the API call succeeds.
         */
        override fun onNext(isSuccess: Boolean) {
            onDelete()
        }

        override fun onError(e: Throwable) {
            this@CreateChannelPresenter.onError(e)
        }

        /**
         * The String roomId and channelId here are this observer's constructor values and shadow
         * the presenter's Long fields.
         */
        private fun onDelete() {
            val disposable = channelDbPersistence.deleteChannel(roomId, channelId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    onLoading(false)
                    EventBus.getDefault().post(
                        ChannelModerationEvent(
                            channel = channel ?: Channel(channelId.toLong()),
                            roomId = roomId,
                            type = "channel_delete"
                        )
                    )
                    view?.onSuccessDeleteChannel()
                }
                .subscribe({
                    Timber.d("Success delete channel")
                }, {
                    Timber.e(it)
                    this@CreateChannelPresenter.onError(it)
                })
            disposable.addTo(compositeDisposable)
        }

    }

    inner class GetChannelParticipantsObserver(
        private val countParticipant: Boolean,
        private val reset: Boolean
    ) : DisposableObserver<DataCollection<List<Participant>>>() {

        override fun onComplete() {
            // do nothing
        }

        override fun onError(throwable: Throwable) {
            this@CreateChannelPresenter.onError(throwable)
        }

        override fun onNext(dataCollection: DataCollection<List<Participant>>) {
            // Cleared so the next request in the chain may change the loading indicator again.
            loadData = false
            // An empty page ends paging; otherwise the counter moves to the next page.
            if (dataCollection.data.isEmpty()) {
                page = -1
            } else {
                page++
            }
            val totalParticipant = dataCollection.total.orDefault(1)
            if (!isCreateChannel) {
                tempChanel?.totalParticipant = totalParticipant.toLong()
            }
            // Totals are written on the channel before onUpdateView below, which forces channel
            // non-null.
            channel?.totalParticipant = totalParticipant.toLong()
            if (!countParticipant) {
                view?.onSuccessGetParticipants(dataCollection.data, reset)
                // Keeps requesting the following pages until an empty page sets page to -1
                onGetChannelParticipant("", false, false)
            } else {
                // In count-only mode no further page is requested, so loading ends here.
                onLoading(false)
            }
            view?.onUpdateView(channel!!)
        }

        override fun onStart() {
            // do nothing
        }
    }

    inner class AddChatableParticipantsObserver(
        private val isLast: Boolean
    ) : DisposableObserver<Boolean>() {
        override fun onComplete() {
            // do nothing
        }

        override fun onError(throwable: Throwable) {
            Timber.e(throwable)
            view?.onError(Error(ERROR_UPDATE_CAN_CHAT_PARTICIPANT, "", emptyList()))
            // Only the final batch clears the pending list, hides loading and re-enables the
            // button; earlier batches that fail just report the error code.
            if (isLast) {
                participants.clear()
                onLoading(false)
                view?.onEnableUpdateChannel(true)
            }
        }

        override fun onNext(success: Boolean) {
            if (isLast) {
                participants.clear()
                onLoading(false)
                view?.onEnableUpdateChannel(true)
            }
        }
    }

    //endregion

    private fun updateCreateChannelView() {
        // Needs a non-blank name of at least 3 characters and a non-empty type, e.g. "ab" with a
        // type still leaves the button disabled.
        val canCreate = !channel?.name.isNullOrBlank() && channel?.name.orDefault("").length > 2 && !channel?.type.isNullOrEmpty()
        // True whenever the name is non-empty, since any non-empty name also satisfies one of the
        // two checks.
        didChanges = !channel?.name.isNullOrEmpty() || !channel?.name.isNullOrBlank()
        view?.onEnableCreateChannel(
            didChanges
                    && canCreate && validateRoomName() == ValidateName.AcceptName
        )
    }

    private fun updateUpdateChannelView() {
        val canCreate = !channel?.name.isNullOrBlank() && channel?.name.orDefault("").length > 2 && !channel?.type.isNullOrEmpty()
        // Edits are detected by equality with the copy taken in onSetData.
        didChanges = channel != tempChanel

        // Only a general channel of the text type cannot be deleted.
        val isGeneralChannel = (channel?.isGeneralChannel ?: false) && channel?.type == TypeChannelRoom.TEXT.value

        view?.onEnableUpdateChannel(
            didChanges
                    && canCreate && validateRoomName() == ValidateName.AcceptName
        )
        view?.onEnableDeleteChannel(!isGeneralChannel)
    }

    private fun onLoading(visible: Boolean = true) {
        view?.onShowLoading(visible)
    }

    private fun onGetRoomParticipant(search: String, isSearch: Boolean) {
        if (room == null || room?.id == 0L) {
            defaultError(Exception("Something is wrong"))
            return
        }
        if (isSearch) {
            // A new search restarts from the first page, which also lifts the -1 end marker.
            page = 1
        }
        if (page == -1L) {
            return
        }
        validateLoadData(isSearch)
        params["page"] = page.toString()
        params["username"] = search
        getRoomParticipants.execute(
            GetChannelParticipantsObserver(
                false,
                isSearch
            ),
            GetRoomParticipantsRequest(
                roomId = room?.id.toString(),
                request = params
            )
        )

    }

    private fun onGetChannelParticipant(
        search: String,
        isUpdateTotalParticipant: Boolean,
        reset: Boolean
    ) {
        // Both room and channel must have nonzero ids; otherwise no request is sent.
        if (room == null || room?.id == 0L || channel == null || channel?.id == 0L) {
            defaultError(Exception("Something is wrong"))
            return
        }
        if (isUpdateTotalParticipant) {
            page = 1
        }
        if (page == -1L) {
            return
        }
        validateLoadData(isUpdateTotalParticipant)
        params["page"] = page.toString()
        params["username"] = search

        getChannelParticipants.execute(
            GetChannelParticipantsObserver(
                reset,
                isUpdateTotalParticipant
            ),
            GetChannelParticipantsRequest(
                roomId = room?.id.toString().orDefault("0"),
                channelId = channel?.id.toString().orDefault("0"),
                request = params
            )
        )
    }


    private var loadData = false
    /**
     * Shows or hides loading once per request chain; follow-up pages pass false, so the loader
     * shown for the first page is hidden.
     */
    private fun validateLoadData(isLoading: Boolean) {
        if (loadData) {
            return
        }
        loadData = true
        onLoading(isLoading)
    }

    private fun validateRoomName(): ValidateName {
        // The first matching case wins, so format errors hide spaces and length errors, e.g. a
        // well-formed 31-character name without spaces gives ErrorMaxLimitChar.
        return when {
            channel?.name.isNullOrEmpty() -> ValidateName.BlankCharName
            channel?.name.orDefault("").toEditable().isNotCorrectRoomNameFormat() -> ValidateName.FormatName
            channel?.name?.contains(" ") == true -> ValidateName.SpaceInChar
            channel?.name.orDefault("").length > 30 -> ValidateName.ErrorMaxLimitChar
            channel?.name.orDefault("").length < 3 -> ValidateName.ErrorMinLimitChar
            else -> ValidateName.AcceptName
        }
    }

    private var didChanges = false

    private fun saveChannelToDb(channel: Channel, isUpdate: Boolean) {
        // The channel is stored under its dgRoomId and id, with unreadCounts set to null on the
        // entity before writing.
        val disposable = channelDbPersistence.updateChannel(
            channel.dgRoomId.toString(),
            channel.id.toString(),
            channel.toEntity().apply { unreadCounts = null }
        ).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The EventBus event goes out before the view callback; a failed write is only
                // logged, so neither happens.
                if (isUpdate) {
                    EventBus.getDefault().post(ChannelUpdatedEvent(channel))
                    view?.onSuccessUpdateChannel(channel)
                } else {
                    EventBus.getDefault().post(ChannelCreatedEvent(channel))
                    view?.onSuccessCreateChannel(channel)
                }
                view?.onEnableCreateChannel(true)
            }, {
                Timber.e(it)
            })
        disposable.addTo(compositeDisposable)
    }

    private fun onUpdateChannelToServer() {
        // Loading is shown here only when no canChat batches follow, because
        // onUpdateCanChatChannelParticipant shows it otherwise.
        val isEmpty = participants.isEmpty()
        if(isEmpty){
            onLoading()
        }
        val roomId = roomId.toString()
        val channelId = channelId.toString()
        // Only name, visibility and chatable flag are sent; a missing value is sent as an empty
        // name or false.
        val request = UpdateChannelRequest(
            roomId,
            channelId,
            request = UpdateChannelBodyRequest(
                name = channel?.name.orDefault(""),
                isPublic = channel?.isPublic ?: false,
                isChatable = channel?.isChatable ?: false
            )
        )
        updateChannelUseCase.execute(
            UpdateChannelObserver(),
            request
        )
    }

    private fun onUpdateCanChatChannelParticipant() {
        onLoading()
        val users = mutableListOf<AddChatableParticipantData>()
        participants.forEach {
            users.add(
                AddChatableParticipantData(
                    canChat = it.canChat ?: false,
                    usersId = it.peldavikUserId
                )
            )
        }
        // Sent in batches of 10, e.g. 23 members become batches of 10, 10 and 3, and only index 2
        // is marked last.
        users.chunked(10).forEachIndexed { index, data ->
            val isLast = index == users.chunked(10).size - 1
            addChatableParticipants.execute(
                AddChatableParticipantsObserver(isLast),
                AddChatableParticipantRequest(roomId.toString(), channelId.toString(), AddChatableParticipantBodyRequest(data))
            )
        }
    }

    companion object {
        private const val QUERY_PARAMS_USERNAME = "username"
        private const val QUERY_PARAMS_INVITE = "invited"
        const val ERROR_WHITESPACE = 123
        /**
         * Error code attached to the Error shown when a canChat batch fails.
         */
        const val ERROR_UPDATE_CAN_CHAT_PARTICIPANT = 111
    }
}
