/*
 * Rejects participants for a room. It narrows the contract to RejectRoomParticipantsRequest and
 * forwards the body and roomId to RoomParticipantRepository.reject, returning that call's Boolean
 * stream unchanged.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.RejectRoomParticipantsRequest
import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Only the repository is a field. The disposable container and executors are passed to the base
 * constructor.
 */
class RejectRoomParticipantsUseCase(
        private val repository: RoomParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, RejectRoomParticipantsRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: RejectRoomParticipantsRequestInterface): Observable<Boolean> {
        // Smart-casts to the concrete request whose fields the next line reads. A param of any
        // other class raises ClassCastException before the repository is reached.
        param as RejectRoomParticipantsRequest

        // Follows the room write-call order of request body first, then roomId.
        return repository.reject(param.request, param.roomId)
    }

}
