package com.peldavik.chat.app.ui.presenters

import android.content.Context
import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter
import com.peldavik.chat.app.infrastructures.handlers.PeldavikChatRoomEventHandler
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence
import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl
import com.peldavik.chat.domain.usecase.dg_product.GetAvailableDGProductUseCase
import com.peldavik.chat.domain.usecase.message.DeleteMessageUseCase
import com.peldavik.chat.domain.usecase.room.dm.AcceptStrangerDMUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelsUseCase
import com.peldavik.chat.usecase.BlockedParticipants
import com.peldavik.chat.usecase.CheckBlockedParticipants
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import s40.b_2
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class ChatRoomPresenter
@Inject constructor() : BasePresenter(), PeldavikChatRoomEventHandler.StateListener,
    ChatRoomView.Presenter {

    // Null while no view is attached. Callbacks use view? and skip the update.
    private var view: ChatRoomView.View? = null

    private lateinit var room: PeldavikChatRoom

    @Inject
    lateinit var checkQuotaProduct: GetAvailableDGProductUseCase

    @Inject
    lateinit var deleteMessage: DeleteMessageUseCase

    @Inject
    lateinit var acceptMessageRoom: AcceptStrangerDMUseCase

    @Inject
    lateinit var appDatabase: AppDatabase


    @Inject
    lateinit var checkBlockedParticipants: CheckBlockedParticipants

    @Inject
    lateinit var deleteChannelsDBByRoom: DeleteRoomChannelsUseCase

    @Inject
    lateinit var channelDbPersistence: ChannelDbPersistence

    // This field and channelParticipantDBRepository have the same type and no qualifier, so the
    // names alone do not make them different sources.
    @Inject
    lateinit var channelParticipantApiRepository: ChannelParticipantRepository

    @Inject
    lateinit var blockedParticipants: BlockedParticipants

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var compositeDisposable: b_2

    @Inject
    lateinit var dbRoomV2: RoomV2RepositoryImpl

    @Inject
    lateinit var channelParticipantDBRepository: ChannelParticipantRepository

    @Inject
    lateinit var callEncrypter: CallEncrypter


    // Looks the participant up in the local store 4 seconds after the room event.
    private fun handleRoomEventForExit(type: String, roomId: Long, participantId: Long) {
        // Each call creates its own Timer, and so its own background thread, for this single task.
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // The lookup runs once, on the timer's thread. Results go through view?, so
                // nothing is shown if the view is gone by then. Errors are only logged.
                roomParticipantDbRepository.getParticipantById(
                    roomId.toString(),
                    participantId.toString()
                )
                    .subscribeOn(j50.a_2.d())
                    .observeOn(r40.a_2.a())
                    .subscribe(
                        { participant -> view?.onParticipantEvent(type, participant) },
                        { e -> Timber.e(e) }
                    )
            }
        }
        timer.schedule(task, 4000)
    }

    fun deleteCommentsForEveryone(comments: List<PeldavikComment>) = deleteComments(comments)

    // room is lateinit and must be set before this runs, or Kotlin throws
    // UninitializedPropertyAccessException.
    private fun loadLocalRoomMember(): List<PeldavikRoomMember> {
        return PeldavikCore.getDataStore()
            .getRoomMembers(room.id)
    }
}
