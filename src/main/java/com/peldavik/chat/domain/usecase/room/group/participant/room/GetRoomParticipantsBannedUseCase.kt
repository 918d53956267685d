/*
 * Lists the banned participants of a room. It narrows the contract to
 * GetRoomParticipantsBannedRequest and passes roomId and the request body to
 * RoomParticipantRepository.getParticipantsBanned. It returns a plain List of Participant rather
 * than the DataCollection wrapper used by GetRoomParticipantsUseCase.
 */
package com.peldavik.chat.domain.usecase.room.group.participant.room

import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsBannedRequest
import com.peldavik.chat.data.payload.contracts.GetRoomParticipantsBannedRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.domain.Participant
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Stores the repository. The disposable container and executors are consumed only by the
 * ObservableUseCase constructor.
 */
class GetRoomParticipantsBannedUseCase(
        private val repository: RoomParticipantRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<Participant>, GetRoomParticipantsBannedRequestInterface>(
        compositeDisposable,
        threadExecutor,
        postThreadExecutor
) {

    override fun build(param: GetRoomParticipantsBannedRequestInterface): Observable<List<Participant>> {
        // Narrows param so roomId and request can be read from the concrete type. An unexpected
        // implementation raises ClassCastException here.
        param as GetRoomParticipantsBannedRequest

        // Unlike the room's write operations, this query passes roomId before the request body.
        return repository.getParticipantsBanned(param.roomId, param.request)
    }

}
