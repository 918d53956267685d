/*
 * Bans participants from a room. A BannedRoomParticipantRequest is unpacked into a call to
 * RoomParticipantRepository.ban, and the Boolean stream from that call is returned without change.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.BannedRoomParticipantRequest
import com.peldavik.chat.data.payload.contracts.BannedRoomParticipantRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the room repository only. The remaining arguments are forwarded to the base constructor.
 */
class BannedRoomParticipantUseCase(
        private val repository: RoomParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, BannedRoomParticipantRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: BannedRoomParticipantRequestInterface): Observable<Boolean> {
        // Required cast to the concrete request class whose fields the next line reads. Any other
        // contract implementation fails here with ClassCastException.
        param as BannedRoomParticipantRequest

        // The request body comes first and roomId second, as in the other room repository calls.
        return repository.ban(param.request, param.roomId)
    }

}
