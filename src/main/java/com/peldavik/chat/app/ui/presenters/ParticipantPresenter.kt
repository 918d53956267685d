/*
 * Presenter that pages through participants matching a username query, either for a room whose
 * channel is being created or for an existing channel. onSetData must be called first: it stores
 * the room and channel and picks the mode, and searches without a valid room, or channel in
 * channel mode, stop early. All searches share one params map and page counter; loadData blocks a
 * second request while one is in flight, and page -1 marks the list as exhausted. A reset restarts
 * at page 1 and raises requestSerial, and each observer compares its captured serial so results of
 * superseded searches are dropped.
 */
package com.peldavik.chat.app.ui.presenters

import app.format.StringUtils2

import app.format.orDefault

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.ui.fragments.participant.ParticipantView
import com.peldavik.chat.data.payload.api.participant.GetChannelParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsRequest
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import javax.inject.Named

class ParticipantPresenter(
    view: ParticipantView.View?
) : BasePresenter(), ParticipantView.Presenter {

    companion object {
        private const val QUERY_PARAMS_USERNAME = "username"
        private const val QUERY_PARAMS_INVITE = "invited"
    }

    private var didChanges: Boolean = false
    private var room: ChatRoom? = null
    private var channel: Channel? = null
    private var view: ParticipantView.View? = view

    @Inject
    @Named("APIGetChannelParticipants")
    lateinit var getChannelParticipants: GetChannelParticipantsUseCase

    @Inject
    @Named("APIGetRoomParticipants")
    lateinit var getRoomParticipants: GetRoomParticipantsUseCase

    private val params = mutableMapOf<String, String>()
    private val participants = mutableListOf<Participant>()
    private var isCreateChannel = true

    private var loadData = false
    /**
     * Next page to request, starting at 1; -1 means the last response was empty, and no more pages
     * are fetched until a reset.
     */
    private var page: Long = 1
    /**
     * Raised on every reset, so a response to an earlier search is ignored.
     */
    private var requestSerial: Long = 0

    init {
        AppComponent.getComponent().inject(this)
    }

    override fun onDestroy() {
        getChannelParticipants.dispose()
        getRoomParticipants.dispose()
    }

    private fun onLoading(isLoading: Boolean = true) {
        view?.onLoading(isLoading)
    }

    override fun onSetData(
        room: ChatRoom?,
        channel: Channel?,
        selectedParticipant: List<Participant>
    ) {
        this.room = room
        this.channel = channel
        // A missing channel or one with id 0 is treated as a channel being created, so searches go
        // to the room endpoint.
        isCreateChannel = channel == null || channel.id == 0L
        participants.clear()
        participants.addAll(selectedParticipant)
    }

    override fun onGetParticipant(query: String, isReset: Boolean) {
        if (isCreateChannel) {
            // The room query drops the invite filter that may be left in the shared params map.
            params.remove(QUERY_PARAMS_INVITE)
            onGetRoomParticipant(query, isReset)
        } else {
            onGetChannelParticipant(query, isReset)
        }
    }

    private fun onGetChannelParticipant(queryText: String, isReset: Boolean) {
        val room = room
        val channel = channel

        if (room == null
            || room.id == 0L
            || channel == null
            || channel.id == 0L
        ) {
            defaultError(Exception("Something is wrong"))
            return
        }

        // A reset also clears the in-flight guard, so a new query can be sent while an older one
        // is pending; the older reply is then ignored through the serial.
        if (isReset) {
            page = 1
            loadData = false
            requestSerial++
        }

        if (page == -1L) {
            return
        }

        if (loadData) {
            return
        }

        loadData = true

        params["page"] = page.toString()
        params[QUERY_PARAMS_USERNAME] = queryText
        val parameters = GetChannelParticipantsRequest(
            StringUtils2.orDefault(room.id.toString(), "0"),
            StringUtils2.orDefault(channel.id.toString(), "0"),
            params
        )
        getChannelParticipants.execute(
            GetChannelParticipantsObserver(isReset) as DisposableObserver<DataCollection<List<Participant>>>,
            parameters
        )
    }

    private fun onGetRoomParticipant(queryText: String, isReset: Boolean) {
        val room = room


        if (room == null
            || room.id == 0L
        ) {
            defaultError(Exception("Something is wrong"))
            return
        }

        if (isReset) {
            page = 1
            loadData = false
            requestSerial++
        }

        if (page == -1L) {
            return
        }

        if (loadData) {
            return
        }

        loadData = true

        params["page"] = page.toString()
        params[QUERY_PARAMS_USERNAME] = queryText
        val parameters = GetRoomParticipantsRequest(
            room.id.toString(),
            params
        )
        // Room results reuse the channel observer, which updates the channel total only when a
        // channel is set.
        getRoomParticipants.execute(
            GetChannelParticipantsObserver(isReset) as DisposableObserver<DataCollection<List<Participant>>>,
            parameters
        )
    }

    inner class GetChannelParticipantsObserver(
        private val reset: Boolean
    ) : DisposableObserver<DataCollection<List<Participant>>?>() {
        /**
         * Captured when the request is made, after any reset increment; for example, a search made
         * at serial 3 is ignored once a reset raises it to 4.
         */
        private val serial = requestSerial

        override fun onComplete() {}

        override fun onStart() {}

        override fun onNext(participants: DataCollection<List<Participant>>) {
            if (serial != requestSerial) return
            loadData = false

            // An empty page stops paging; otherwise the counter advances, so after page 1 returns
            // data the next call requests page 2.
            if (participants.data.isEmpty()) {
                page = -1
            } else {
                page += 1
            }

            onLoading(false)
            val totalParticipant = participants.total.orDefault(1)
            channel?.totalParticipant = totalParticipant.toLong()
            view?.onSuccessGetParticipant(participants, isRefresh = reset)
        }

        override fun onError(e: Throwable) {
            if (serial != requestSerial) return
            // The page is left unchanged, so the next call retries the same page.
            loadData = false
            this@ParticipantPresenter.onError(e)
        }
    }
}
