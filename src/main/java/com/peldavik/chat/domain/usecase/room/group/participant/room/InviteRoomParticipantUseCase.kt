/*
 * Invites participants to a room. It casts the contract to InviteRoomParticipantsRequest and
 * passes its body and roomId to RoomParticipantRepository.invite, returning that Boolean stream
 * unchanged.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.InviteRoomParticipantsRequest
import com.peldavik.chat.data.payload.contracts.InviteRoomParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Only the repository is stored. The disposable container and executors are forwarded to the base
 * constructor.
 */
class InviteRoomParticipantUseCase(
        private val repository: RoomParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, InviteRoomParticipantsRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: InviteRoomParticipantsRequestInterface): Observable<Boolean> {
        // Cast to the concrete class whose fields the next line uses. Any other contract
        // implementation throws ClassCastException here.
        param as InviteRoomParticipantsRequest

        // The request body comes before roomId, as in the room's other write operations (add, ban,
        // kick, reject).
        return repository.invite(param.request, param.roomId)
    }

}
